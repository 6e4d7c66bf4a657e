package com.pelvavan.tools.welnelin.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {


    /**
     * Returns the uppercase first pinyin letter of the first character; characters above code 128
     * go through the pinyin lookup.
     */
    public static String getFirstPinyinLetter(String chinese) {
        String alpha ="";

        if(chinese==null||chinese.length()==0){
            return alpha;
        }

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        char ch = chinese.charAt(0);

        if (ch > 128) {
            try {
                String[] results = PinyinHelper.toHanyuPinyinStringArray(ch, defaultFormat);
                if (results != null) {
                    alpha += results[0].charAt(0);
                    alpha = alpha.toUpperCase();

                } else {
                    alpha = ch + "";
                    alpha = alpha.toUpperCase();
                }

            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                alpha = ch + "";
                alpha = alpha.toUpperCase();
            }
        } else {
            alpha = ch + "";
            alpha = alpha.toUpperCase();
        }

        return alpha;
    }

    /**
     * 得到中文首字母
     */
    public static String getPinyinInitials(String str) {

        if (str == null || str.length() == 0) {
            return null;
        }

        int length = str.length();

        StringBuilder builder = new StringBuilder();
        for(int i=0;i<length;i++){
            char ch = str.charAt(i);
            builder.append(getFirstPinyinLetter(String.valueOf(ch)));
        }

        return builder.toString();
    }

    /**
     * 将字符串中的中文转化为拼音,其他字符不变
     */
    public static String toPinyin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        char[] input = inputString.toCharArray();
        String output = "";

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    if (temp != null) {
                        output += temp[0];
                    } else {
                        output += Character.toString(input[i]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else
                output += Character.toString(input[i]);
        }

        return output;
    }

}

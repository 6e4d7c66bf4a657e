package com.pelvavan.tools.welnelin.utils;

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

        c.a.a.a.b_2 defaultFormat = new c.a.a.a.b_2();
        defaultFormat.a(c.a.a.a.a_2.b);
        defaultFormat.a(c.a.a.a.c_2.b);

        char ch = chinese.charAt(0);

        if (ch > 128) {
            try {
                String[] results = c.a.a.e.a(ch, defaultFormat);
                if (results != null) {
                    alpha += results[0].charAt(0);
                    alpha = alpha.toUpperCase();

                } else {
                    alpha = ch + "";
                    alpha = alpha.toUpperCase();
                }

            } catch (c.a.a.a.a.a_2 e) {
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
        c.a.a.a.b_2 format = new c.a.a.a.b_2();
        format.a(c.a.a.a.a_2.b);
        format.a(c.a.a.a.c_2.b);

        char[] input = inputString.toCharArray();
        String output = "";

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    String[] temp = c.a.a.e.a(input[i], format);
                    output += temp[0];
                } catch (c.a.a.a.a.a_2 e) {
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

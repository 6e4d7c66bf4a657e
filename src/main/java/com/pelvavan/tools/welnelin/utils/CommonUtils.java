/*
 * Static helpers for parsing numbers and version strings, validating phone numbers, e-mail,
 * usernames and colors, URL and charset conversion, file-path pieces, joining and splitting
 * strings, reflective getter calls, and Android keyboard and settings actions. Most methods stand
 * alone; parseInt builds on parseFloat, which builds on roundFloat, and buildQueryString sorts
 * keys with StringComparator. Many methods swallow parse or encoding failures and return a default
 * such as 0, null or the unchanged input, so callers must check the result rather than expect an
 * exception.
 */
package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String COUNTRY_CODE_CHINA = "86";

    public static boolean isMobileNumber(String mobile, String countryCode) {
        boolean isValid = false;
        // Both parts must be non-empty ASCII digit strings, so a null, empty or '+'-prefixed code
        // fails here.
        if (isDigitsOnly(mobile) && isDigitsOnly(countryCode)) {
            Pattern pattern = null;
            // Only the China code has a pattern: an 11-digit number starting with 1.
            if (countryCode.equals(COUNTRY_CODE_CHINA)) {
                pattern = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$"); //验证手机号
            }
            if (pattern != null) {
                Matcher m = pattern.matcher(mobile);
                isValid = m.matches();
            } else {
                // There is no pattern for this country code, so any digit-only number counts as
                // valid.
                isValid = true;
            }
        }
        return isValid;
    }


    /***
     * 从字符串中转为integer
     *
     * @param str
     * @return
     */
    public static int parseInt(String str) {
        // Goes through parseFloat, so "12.7kg" yields 12.7 and then 12 by truncation toward zero;
        // text with no number yields 0.
        Float result = parseFloat(str);
        return result != null ? result.intValue() : 0;
    }

    public static float parseFloat(String str) {

        // Takes only the first number-like run found anywhere in the text. The fraction part is
        // optional, and comma groups ("1,000") are removed before Float.valueOf.
        Pattern p = Pattern.compile("[\\+-]?(\\d+)(,[0-9]{3})*(\\.\\d+)?"); // 正则表达式
        Matcher m = p.matcher(str); // 操作的字符串
        Float result = 0.0f;
        // Worked example: "total -1,234.567 due" matches "-1,234.567", dropping the commas gives
        // -1234.567, and roundFloat makes it -1234.57 within float precision. No match returns 0,
        // and a null argument throws from matcher.
        if (m.find()) {
            result = Float.valueOf(m.group().replace(",", ""));
            result = roundFloat(result, 2);
        }
        return result;
    }

    /***
     * 获取文件拓展名
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName) {
        String extension = "";

        if (fileName != null) {
            // Uses the last dot, so "a.tar.GZ" gives "gz"; a name ending in a dot gives an empty
            // extension.
            int dot = fileName.lastIndexOf(".");
            if (dot > -1) {
                extension = fileName.substring(dot + 1, fileName.length()).toLowerCase();
            }
        }
        return extension;
    }


    public static String getParentPath(String path) {
        if (path != null) {
            int index = path.lastIndexOf("/");
            // A slash past index 0 cuts off the last segment ("/a/b" gives "/a", "/a/" gives
            // "/a"); a slash only at index 0 gives the root "/"; no slash or a null path returns
            // the input unchanged.
            if (index > 0) {
                path = path.substring(0, index);
            } else if (index == 0) {
                path = "/";
            }
        }
        return path;
    }

    public static String getFileName(String fullPath) {
        // A null fullPath throws; the text after the last slash is returned, which is empty if the
        // path ends with a slash.
        int separator = fullPath.lastIndexOf("/");
        if (separator > -1) {
            return fullPath.substring(separator + 1, fullPath.length());
        }
        return fullPath;
    }


    public static void openWirelessSettings(Context context) {
        // When AndroidVersion reports an SDK above 10, the general settings screen opens;
        // otherwise the wireless settings screen opens.
        if (AndroidVersion.getSdkVersion() > 10) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }


    /***
     * 调用对象的方法
     * @param data
     * @param property
     * @return
     */
    public static Object invokeGetter(Object data, String property) {
        Object pValue = null;
        try {
            // Builds the getter name by upper-casing the first letter, so "name" becomes getName.
            // Only public no-argument methods are found; a missing method, an empty property or an
            // exception from the getter is printed and yields null.
            String s1 = property.substring(0, 1);
            String s2 = property.substring(1, property.length());
            String m = "get" + s1.toUpperCase() + s2;
            Method mMethod = data.getClass().getMethod(m);
            if (mMethod != null) {
                pValue = mMethod.invoke(data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pValue;
    }

    /***
     * 四舍五入，保留小数
     *
     * @param value
     * @param fraction
     * @return
     */
    public static float roundFloat(float value, int fraction) {
        // "#.00" has no grouping, so large values come out without commas; the two setters then
        // fix the fraction digits to exactly fraction. Example: 3.14159 with fraction 2 formats as
        // "3.14" and parses back to 3.14. Text that cannot be parsed leaves 0.
        NumberFormat nf = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        nf.setMaximumFractionDigits(fraction);
        nf.setMinimumFractionDigits(fraction);
        // DecimalFormat uses US symbols so that Float.valueOf can read the formatted text.
        String pString = nf.format(value);
        float result = 0;
        try {
            result = Float.valueOf(pString);
        } catch (Exception e) {

        }
        return result;
    }

    /***
     * 四舍五入，保留小数
     *
     * @param value
     * @param fraction
     * @return
     */
    public static double roundDouble(double value, int fraction) {
        // Same steps as roundFloat but at double precision, so large values lose fewer digits;
        // unparsable text yields 0.
        NumberFormat nf = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        nf.setMaximumFractionDigits(fraction);
        nf.setMinimumFractionDigits(fraction);
        String pString = nf.format(value);
        double result = 0;
        try {
            result = Double.valueOf(pString);
        } catch (Exception ex) {

        }
        return result;
    }


    public static String formatTwoDigits(int value) {
        // Pads single digits with a leading zero: 7 gives "07" and 12 gives "12".
        if (value >= 10) {
            return String.valueOf(value);
        } else {
            return "0" + value;
        }
    }

    public static Long parseLongOrNull(String value) {
        Long result = null;
        try {
            // Returns null, not 0, for null, empty or non-numeric text, so callers can tell a
            // missing value from zero.
            result = Long.valueOf(value);
        } catch (Exception e) {

        }
        return result;
    }

    public static Integer parseIntegerOrNull(String value) {
        Integer result = null;
        try {
            // Same as parseLongOrNull; text outside int range also gives null.
            result = Integer.valueOf(value);
        } catch (Exception e) {

        }
        return result;
    }

    /***
     * 隐藏系统键盘
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view in the activity has focus, because the window token comes
        // from the focused view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            IBinder token = view.getWindowToken();
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput2(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static String[] mergeArrays(String[] arrays1, String[] arrays2) {
        Set<String> arraySet = new HashSet<String>();
        // If arrays1 is null, arrays2 is returned unchanged, possibly null. If arrays2 is null,
        // the same arrays1 instance is returned with its duplicates kept. Only when both are
        // present are they merged through a HashSet, which drops duplicates and gives no defined
        // order.
        if (arrays1 != null) {
            if (arrays2 == null) {
                arrays2 = arrays1;
            } else {
                for (String str : arrays1) {
                    arraySet.add(str);
                }
                for (String str : arrays2) {
                    arraySet.add(str);
                }
                String[] resultArray2 = new String[]{};
                arrays2 = arraySet.toArray(resultArray2);
            }
        }
        return arrays2;
    }


    public static String getHost(String url) {
        String domain = url.replaceAll("(http://)|(https://)", "");
        String[] split = domain.split("/");
        return split[0];
    }


    public static int[] toDigitArray(char[] chars) throws NumberFormatException {
        int[] digitArray = new int[chars.length];
        int i = 0;
        for (char ch : chars) {
            // Each char must be a digit that Integer.parseInt accepts, or NumberFormatException
            // propagates; {'4','2'} gives {4, 2}.
            digitArray[i++] = Integer.parseInt(String.valueOf(ch));
        }
        return digitArray;
    }

    /***
     * 构建查询参数字符串
     *
     * @param params
     * @return
     */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        String[] keys = params.keySet().toArray(new String[]{});
        // Arrays.asList is backed by keys, so sorting the list also sorts the array the loop then
        // walks. Keys sort by String.compareTo, and values are appended without URL encoding:
        // {b=2, a=1} gives "a=1&b=2", and a null value appears as "null".
        Collections.sort(Arrays.asList(keys), new StringComparator());
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(key).append("=").append(params.get(key));
        }
        return builder.toString();
    }

    public static int compareVersion(String version1, String version2) throws Exception {
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // Segments are compared first by length and then lexically, which orders digit-only
        // segments numerically when they have no leading zeros: "1.10" vs "1.9" stops at "10" vs
        // "9" with diff 1. The loop ends at the first nonzero diff.
        while (idx < minLength
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {
            ++idx;
        }
        // When all shared segments are equal, the longer version is greater: "1.2" vs "1.2.1"
        // gives 2 - 3 = -1. Test only the sign, since the size of the result varies.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }


    public static String escapeNonLatin(String pEncodeStr) {
        StringBuffer utfBytes = new StringBuffer();
        for (int pos = 0; pos < pEncodeStr.length(); ++pos) {
            char c = pEncodeStr.charAt(pos);
            // Chars up to 0xFF are kept as they are. Every other char is written as its UTF-8
            // bytes, each as %XX in upper-case hex; each byte of a multi-byte sequence is at least
            // 0x80, so each hex part has two digits.
            if (c >= 0x0000 && c <= 0x00ff) {
                utfBytes.append(c);
            } else {
                byte[] bts = new byte[0];
                try {
                    bts = Character.valueOf(c).toString().getBytes(CHARSET_UTF8);
                } catch (Exception ex) {
                    System.out.println(ex);
                }
                for (int j = 0; j < bts.length; j++) {
                    int bt = bts[j];
                    if (bt < 0) {
                        // Java bytes are signed, so adding 256 maps -61 back to 195, which prints
                        // as C3.
                        bt += 256;
                    }
                    utfBytes.append("%" + Integer.toHexString(bt).toUpperCase());
                }
            }
        }
        return utfBytes.toString();
    }


    public static boolean isAllChinese(String name) {
        if (name != null) {
            // An empty string passes the loop and returns true; null returns false.
            for (int i = 0; i < name.length(); i++) {
                if (isChineseChar(name.charAt(i)) == false) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断一个字符是否是中文
     */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // Only the basic CJK Unified Ideographs block counts; CJK punctuation, extension blocks
        // and full-width forms do not.
        return Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals(block);
    }

    public static String fixEncoding(String inputStr) {
        try {
            if (inputStr != null) {
                // Turns each char back into one ISO-8859-1 byte and decodes those bytes as UTF-8,
                // undoing UTF-8 text that was read as Latin-1. Chars above 0xFF become '?' along
                // the way, and any failure returns the input unchanged.
                return new String(inputStr.getBytes("ISO8859-1"), CHARSET_UTF8);
            }
        } catch (Exception ex) {

        }
        return inputStr;
    }


    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString = "";
        // Thresholds are powers of 1024, and the units use two decimals: 1536 gives "1.50 KB".
        // Below 1024 the raw count is shown with "b" and no space. This DecimalFormat follows the
        // device locale, so the decimal mark may be a comma.
        if (fileSize < 1024) {
            fileSizeString = fileSize + "b";
        } else if (fileSize < 1024 * 1024) {
            fileSizeString = df.format((float) fileSize / 1024) + " KB";
        } else if (fileSize < 1024 * 1024 * 1024) {
            fileSizeString = df.format((float) fileSize / (1024 * 1024)) + " MB";
        } else {
            fileSizeString = df.format((float) fileSize / (1024 * 1024 * 1024)) + " GB";
        }
        return fileSizeString;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"));
    }

    public void deleteFileOnExit(String filePath) {
        File file = new File(filePath);
        // The file is removed only when the JVM exits normally, and the request cannot be
        // cancelled.
        file.deleteOnExit();
    }

    public static boolean isEmail(String email) {
        boolean isValid = false;
        if (email != null && !"".equals(email)) {
            String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(email);
            // 字符串是否与正则表达式相匹配
            isValid = m.matches();
        }
        return isValid;
    }

    /***
     * 是否为同一天
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSameDay(long time1, long time2) {
        // Both calendars use the device's default time zone, so two instants can fall on the same
        // day here but on different days in another zone.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);
        int year1 = calendar1.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

        return year1 == year2 && month1 == month2 && day1 == day2;

    }


    /***
     * 生成UUID
     *
     * @return
     */
    public static String generateUuid() {
        // Gives 32 lower-case hex characters: the random UUID without its four hyphens.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static boolean isMobileAgent(String userAgent) {
        boolean isMobile = false;

        if (userAgent != null) {
            // Only the listed spellings match, so "ANDROID" would not. The loop exits on the first
            // hit and acts as a single find.
            String keywords = "(android|ipod|iphone|Android|iPod|iPhone)";
            Pattern p = Pattern.compile(keywords);// 匹配的模式
            Matcher m = p.matcher(userAgent);
            while (m.find()) {
                isMobile = true;
                break;
            }
        }
        return isMobile;
    }

    public static Long[] sortLongs(Long[] values) {
        // Arrays.asList wraps values, so the sort also reorders the caller's array; the returned
        // array is a copy. A null element throws during sorting.
        List<Long> list = Arrays.asList(values);
        Collections.sort(list);
        return list.toArray(new Long[]{});
    }

    public static boolean isDigitsOnly(String currentPassword) {
        if (currentPassword == null) {
            return false;
        } else {
            // At least one ASCII digit is needed, so an empty string gives false.
            String regex = "^[0-9]+$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(currentPassword);
            return m.matches();
        }
    }

    public static String urlEncode(String url) {
        if (url != null) {
            try {
                // Uses form encoding, so spaces become '+' and reserved characters are %-escaped;
                // null passes through.
                url = URLEncoder.encode(url, CHARSET_UTF8);
            } catch (UnsupportedEncodingException e) {
            }
        }
        return url;
    }

    public static String urlDecode(String url) {
        if (url != null) {
            try {
                // Decoding turns '+' into a space; a malformed % sequence throws
                // IllegalArgumentException, which is not caught here.
                url = URLDecoder.decode(url, CHARSET_UTF8);
            } catch (UnsupportedEncodingException e) {
            }
        }
        return url;
    }

    public static String urlDecodeFixed(String url) {
        url = CommonUtils.urlDecode(url);
        try {
            if (url != null) {
                // After decoding, applies the same Latin-1-to-UTF-8 reinterpretation as
                // fixEncoding; an encoding failure is printed and the decoded text is kept.
                url = new String(url.getBytes("ISO8859_1"), CHARSET_UTF8);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static boolean isHexColor(String hexColor) {
        if (hexColor == null) {
            return false;
        }
        // Only the first seven characters are tested, '#' then six from A-Z, a-z or 0-9; find()
        // leaves any text after them unchecked.
        Pattern pattern = Pattern.compile("^#([A-Z]|[a-z]|[0-9]){6}");
        Matcher matcher = pattern.matcher(hexColor);
        return matcher.find();
    }

    /***
     * 判断包含
     *
     * @param value
     * @param values
     * @return
     */
    public static boolean containsValue(Integer value, Integer... values) {
        // Null items in values are skipped, and a null value or array gives false. Comparison uses
        // equals, so boxed values match by number.
        if (value == null || values == null) {
            return false;
        }
        for (Integer item : values) {
            if (item != null && item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static String join(String separator, String... values) {
        if (separator == null || values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // A separator is added only once the builder has text, so leading empty strings add
            // none: join(",", "", "a") gives "a". Null elements print as "null".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /***
     * 获取方法参数的类型
     *
     * @param object
     * @param method
     * @throws ClassNotFoundException
     */
    public static Class<?>[] getParameterClasses(Object object, java.lang.reflect.Method method)
            throws ClassNotFoundException {
        Class<?>[] typs = method.getParameterTypes();
        Class<?>[] class1 = new Class<?>[typs.length];
        for (int i = 0; i < typs.length; i++) {
            // Primitive types are kept as they are; other types are loaded again by name with
            // Class.forName, which throws ClassNotFoundException if the name cannot be loaded.
            class1[i] = typs[i].isPrimitive() ? typs[i] : Class.forName(typs[i].getName());
        }
        return class1;
    }

    /***
     * 获取方法参数的类型
     *
     * @param object
     * @param methodName
     * @throws ClassNotFoundException
     */
    public static Class<?>[] getParameterClassesByName(Object object, String methodName)
            throws ClassNotFoundException {
        java.lang.reflect.Method[] methods = object.getClass().getMethods();
        Class<?>[] class1 = null;
        for (int i = 0; i < methods.length; i++) {
            // Takes the first public method with that name in getMethods() order, which is not
            // fixed, so an overloaded name can give any of its signatures; no match gives null.
            if (methodName.equals(methods[i].getName())) {
                class1 = getParameterClasses(object, methods[i]);
                break;
            }
        }
        return class1;
    }

    public static String wrapInCornerBrackets(String content) {
        return "「" + content + "」";
    }

    public static String formatYuan(Double money) {
        // Uses the Double's toString, so 12.5 gives "¥12.5" with no fixed decimals, and null gives
        // "¥null".
        return "¥" + money;
    }

    public static boolean isValidUsername(String value) {
        if (StringUtils.isNotEmpty(value)) {
            // Accepts six to twenty ASCII letters or digits and nothing else; null or empty gives
            // false.
            String pattern = "^[0-9a-zA-Z]{6,20}$";
            return Pattern.matches(pattern, value);
        } else {
            return false;
        }
    }


    public static String replaceEmoji(String source) {
        if (source != null) {
            // Matches each supplementary char whose high surrogate is D83C or D83D as one whole
            // pair, plus BMP chars U+2600 to U+27FF; each match becomes one "*".
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                source = emojiMatcher.replaceAll("*");
                return source;
            }
        }
        return source;
    }


    public static String maskRange(String source, int start, int end) {
        // Both indexes must lie within the text, or substring throws. Example: maskRange("abcdef",
        // 1, 4) gives "a***ef".
        String byFront = source.substring(0, start);
        String byEnd = source.substring(end);
        StringBuilder style = new StringBuilder();
        int len = end - start;
        for (int i = 0; i < len; i++) {
            style.append("*");
        }
        source = byFront + style + byEnd;
        return source;
    }

    public static String joinLongs(List<Long> list, String separator) {
        if (list == null || separator == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Elements are appended through toString, a null element as "null", with the same
        // leading-separator rule as join.
        for (Object value : list) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    public static List<Long> splitToLongList(String string, String separator) {

        if (string == null || separator == null) {
            return null;
        }

        List<Long> values = new ArrayList<>();
        // separator is a regular expression, so "." or "|" need escaping. split drops trailing
        // empty parts, but an empty part elsewhere, or an empty input, throws
        // NumberFormatException from Long.valueOf.
        String[] tmps = string.split(separator);
        for (String tmp : tmps) {
            values.add(Long.valueOf(tmp));
        }
        return values;
    }


    public static List<Integer> splitToIntegerList(String string, String separator) {

        if (string == null || separator == null) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        // Same splitting rules as splitToLongList, parsed with Integer.valueOf; values outside int
        // range also throw.
        String[] tmps = string.split(separator);
        for (String tmp : tmps) {
            values.add(Integer.valueOf(tmp));
        }
        return values;
    }
}

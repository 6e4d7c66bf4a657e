package com.pelvavan.tools.welnelin.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoneyUtils {

    /**
     * Rounds to two decimal places, the precision every amount in this class is shown with.
     */
    public static double round(double d) {
        return CommonUtils.roundDouble(d, 2);
    }

    /**
     * Returns 0 for null, empty or unparseable input, so a caller cannot tell "0" from bad text.
     */
    public static double parseMoney(String data) {
        double number = 0;
        if (data != null && data.length() > 0) {
            try {
                number = Double.valueOf(data);
                number = round(number);
            } catch (NumberFormatException e) {
                // unparseable input keeps 0
            }
        }

        return number;
    }


    /**
     * The int is boxed so that the Object overload is chosen instead of recursing into this one.
     */
    public static String formatWithCommas(int number) {
        return formatWithCommas(Integer.valueOf(number));
    }

    /**
     * One line of a cash breakdown: a note or coin value and how many of it.
     */
    public static class Denomination implements Serializable {
        private static final long serialVersionUID = -4260290385150556820L;
        private double value;
        private int count;


        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


    }


    /**
     * Always two decimals, with commas in the integer part; for example 1234.5 becomes "1,234.50".
     */
    public static String formatMoney(double money) {
        NumberFormat format = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return formatWithCommas(format.format(money));
    }


    /**
     * Spells an amount in Chinese capital numerals; the sign is dropped, so -12 and 12 give the
     * same text.
     */
    public static String toChineseCapital(final double doubleNum) {
        String numAfter = "00";
        double num = Math.abs(doubleNum);
        // Commas are stripped so the integer part is pure digits before it is grouped.
        String numString = formatMoney(num).replace(",", "");
        String[] point = numString.split("\\.");
        numAfter = point[1];
        numString = point[0];

        int numLen = numString.length();
        int x = numLen / 4;
        // y is the number of four-digit groups; for example 7 digits gives x = 1 and y = 2.
        int y = (numLen % 4) > 0 ? x + 1 : x;

        List<String> listNumString = new ArrayList<String>();
        if (y != 0) {
            int endLen = numLen;
            int startLen;

            // split the integer part into groups of four digits, from the right
            for (int i = endLen; i > 0; i -= (i - startLen)) {
                if (i >= endLen) {
                    i = endLen;
                }
                startLen = i - 4;
                if (startLen < 0) {
                    startLen = 0;
                }
                String fourNumStr = numString.substring(startLen, i);
                String pieceStr = convertFourDigits(fourNumStr);
                listNumString.add(pieceStr);
            }
        }

        // The groups were collected lowest first, so they are read back in reverse.
        int listLen = listNumString.size();
        String result = "";

        for (int i = listLen; i > 0; i--) {
            if (i > 1 || listLen == 1 || !"零".equals(listNumString.get(i - 1))) {
                result += listNumString.get(i - 1);
            }

            // Group 2 takes the ten-thousand unit and group 3 the hundred-million unit; a fourth or
            // fifth group gets no unit of its own.
            if (i == 3) {
                result += "亿";
            } else if (i == 2) {
                result += "万";
            }
        }

        // A cents part of "00" gives only the yuan unit; otherwise jiao is always written and fen
        // follows.
        if (!"00".equals(numAfter)) {
            result += "圆";
            result += getDigitNameOf(numAfter.charAt(0)) + "角";
            if (numAfter.length() > 1) {
                result += getDigitNameOf(numAfter.charAt(1)) + "分";
            }

        } else {
            result += "圆";
        }
        result += "整";
        return result;
    }

    /**
     * Converts one group of at most four digits; consecutive zeros collapse to one, and a trailing
     * zero is dropped unless it is the whole result.
     */
    private static String convertFourDigits(final String fourDigitsNumber) {
        if (fourDigitsNumber == null) return "";

        if (fourDigitsNumber.length() > 4) return "";

        String result = "";
        String last = "";
        for (int i = 0; i < fourDigitsNumber.length(); i++) {
            final String curChar = getDigitNameOf(fourDigitsNumber.charAt(i));
            if ("零".equals(curChar)) {
                if (!last.equals("零")) {
                    result += curChar;
                }
            } else {
                result += curChar;
                int length = fourDigitsNumber.length();
                switch (length - i) {
                    case 4:
                        result += "仟";
                        break;
                    case 3:
                        result += "佰";
                        break;
                    case 2:
                        result += "拾";
                        break;
                    case 1:
                        break;
                    default:
                        break;
                }
            }
            last = curChar;
        }
        if (result.length() > 1 && result.endsWith("零"))
            result = result.substring(0, result.length() - 1);
        return result;
    }


    private static final String[] chineseDigits = new String[]{
            "零", "壹", "贰", "叁", "肆",
            "伍", "陆", "柒", "捌", "玖",
    };

    /**
     * The digit must be 0 to 9, or the array lookup throws.
     */
    public static String getDigitName(final int digit) {
        return chineseDigits[digit];
    }

    /**
     * Throws NumberFormatException for a character that is not a digit.
     */
    public static String getDigitNameOf(final char digit) {
        return chineseDigits[Integer.valueOf("" + digit)];
    }

    /**
     * Breaks an amount into notes and coins, greedily from the largest value down; anything below
     * 0.1 is left out.
     */
    public static List<Denomination> splitDenominations(double money) {
        List<Denomination> result = new ArrayList<Denomination>();
        double[] denomiations = {100, 50, 20, 10, 5, 2, 1, 0.5, 0.2, 0.1};
        for (int i = 0; i < denomiations.length; i++) {
            int count = (int) (money / denomiations[i]);
            if (count > 0) {
                money = money - denomiations[i] * count;
                //三次运算出现double精度问题,为了避免这种情况发生,还采用bigdecimal解决
                money = new BigDecimal(money).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                Denomination denomination = new Denomination();
                denomination.setCount(count);
                denomination.setValue(denomiations[i]);
                result.add(denomination);
            }
        }

        return result;
    }

    /**
     * null gives "0.00"; strings of three digits or fewer are returned unchanged.
     */
    public static String formatWithCommas(Object decimal) {
        StringBuilder builder;
        String result = null;
        if (decimal == null) {
            result = "0.00";
        } else {
            String amountStr = String.valueOf(decimal);
            String[] parts = amountStr.split("\\.");
            builder = new StringBuilder(parts[0]);

            int start = builder.length();
            String value = builder.toString();

            String prefix = null;
            //如果数字前包含正负号
            if (value.startsWith("+") || value.startsWith("-")) {
                builder = new StringBuilder(value.substring(1, value.length()));

                prefix = value.substring(0, 1);
                start -= 1;
            }

            if (start <= 3) {
                result = decimal.toString();
            } else {

                // Commas go in from the right every three digits; for example "1234567" becomes
                // "1,234,567".
                start -= 3;

                while (start > 0) {
                    builder.insert(start, ",");
                    start -= 3;
                }

                if (parts.length == 2) {
                    builder.append(".").append(parts[1]);
                }

                if (prefix != null) {
                    builder.insert(0, prefix);
                }

                result = builder.toString();
            }
        }


        return result;
    }
}

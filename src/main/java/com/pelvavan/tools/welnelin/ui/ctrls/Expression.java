/*
 * Evaluates a calculator-style arithmetic string of non-negative decimal numbers and the operators
 * + - * × / ÷, returning a double. caculate handles empty and infinity text, prefixes a 0 so the
 * tokens start with a number, and strips trailing operators and equals signs. splitExp then turns
 * the text into number and operator tokens. getFinalResult folds these left to right, sets a
 * pending sum aside when a multiplication or division follows, and calls itself on the reduced
 * list until one number remains.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Expression {

    // 禁止使用构造函数，这是一个公共类
    @SuppressWarnings("unused")
    private Expression() {}

    // 定义一个方法，专门计算表达式使用
    public static double caculate(String exp) {
        // Only an expression holding an unsigned ∞ leaves this value; every other branch
        // overwrites it.
        double result = Double.POSITIVE_INFINITY;
        if (exp == null || exp.equals("") || exp.equals("NaN")) {
            result = 0;
        } else if (exp.indexOf("+\u221e") > -1) {
            result = Double.POSITIVE_INFINITY;
        } else if (exp.indexOf("-\u221e") > -1) {
            result = Double.NEGATIVE_INFINITY;
        } else if (exp.indexOf("\u221e") > -1) {
            // an unsigned infinity stays positive infinity
        } else {
            char firstNum = (exp.charAt(0));
            // Prefixing makes every number follow an operator: "5*2" becomes "0+5*2" and "-3"
            // becomes "0-3"; text starting with any other character is left as is.
            if (firstNum >= '0' && firstNum <= '9') {
                exp = "0+" + exp;
            } else if (firstNum == '-' || firstNum == '+') {
                exp = "0" + exp;
            }
            exp = replaceExpEndSequentSign(exp, "");
            if (exp.length() == 0) {
                result = 0;
            } else {
                // e.g. "0+1+2*3" splits into [0, +, 1, +, 2, *, 3].
                List<String> list = splitExp(exp);
                result = getFinalResult(list);
            }
        }
        return result;
    }

    private static List<String> splitExp(String exp) {
        List<String> list = new ArrayList<String>();
        String num = "";
        int len = exp.length();
        for (int i = 0; i < len; i++) {
            char each = exp.charAt(i);
            // Characters that are neither a digit, a dot nor an operator are dropped without
            // ending the current number, so "1a2" reads as 12.
            if (each != '.' && (each < '0' || each > '9')) {
                if (isSign("" + each)) {
                    if (num.length() > 0) {
                        list.add(num);
                    }
                    list.add("" + each);
                    num = "";
                }
            } else {
                num += each;
            }
            if (i == len - 1) {
                // The last number is kept only if isNum accepts it, so a trailing "12." is
                // dropped.
                if (isNum(num)) {
                    list.add(num);
                }
            }
        }

        return list;
    }

    private static double getFinalResult(List<String> list) {
        double result;
        if (list.size() == 1) {
            // Tokens from earlier passes are double strings such as "7.0", "Infinity" or "NaN",
            // all of which Double.valueOf parses.
            Double value = Double.valueOf((String) list.get(0));
            // finite results are rounded half up to two decimals
            if (value.isInfinite() || value.isNaN())
                result = value;
            else
                result = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            // Worked example for [0, +, 1, +, 2, *, 3]: 0+1 is folded since the next operator is
            // +; at 2 the next is *, so [1, +] is set aside and 2 starts a product; 2*3 gives 6,
            // and the pass on [1, +, 6] gives 7.0.
            List<String> result_list = new ArrayList<String>();
            int len = list.size();
            double cache = Double.valueOf((String) list.get(0));
            int i = 1;
            boolean append_minus_sign = false;
            String old_sign = null;
            
            while (i < len) {
                String current_char = (String) list.get(i);
                String current_sign = null;
                
                if (isSign(current_char)) {
                    if(!append_minus_sign){
                        if (i < len - 1){
                            // An operator followed by "-" makes that minus the sign of the next
                            // number: the minus token keeps the earlier operator and the number is
                            // negated, e.g. "2*-3" gives -6.
                            append_minus_sign = ((String) list.get(i + 1)).equals("-");
                        }
                    }else{
                        current_char = old_sign;
                    }
                    current_sign = current_char;
                } else {
                    if(old_sign != null){
                        String current_next_char = null;
                        if (i < len - 1){
                            current_next_char = (String) list.get(i + 1);
                        }
                        if(current_next_char == null){
                            double operand = Double.valueOf(current_char);
                            if(append_minus_sign){
                                operand = 0 - operand;
                                append_minus_sign = false;
                            }
                            cache = cacuateEx(old_sign, cache, operand);
                            current_sign = old_sign;
                        }else{
                            // The pending operator is compared with the one after this number to
                            // decide between applying it now (0 or 1) and deferring it (2).
                            int level = compareLevel(old_sign, current_next_char);
                            switch (level) {
                            case 0:
                            case 1:
                                double operand = Double.valueOf(current_char);
                                if(append_minus_sign){
                                    operand = 0 - operand;
                                    append_minus_sign = false;
                                }
                                cache = cacuateEx(old_sign, cache, operand);
                                current_sign = old_sign;
                                // A deferred "a+" or "a-" waits for this product: hand it and the
                                // rest of the tokens to the next pass, e.g. "1-2*3+4" -> "1-6+4".
                                if (level == 1 && !result_list.isEmpty()) {
                                    result_list.add("" + cache);
                                    result_list.addAll(list.subList(i + 1, len));
                                    return getFinalResult(result_list);
                                }
                                break;
                            case 2:
                                // The running value and its + or - are set aside in result_list,
                                // and this number starts a new product or quotient.
                                result_list.add("" + cache);
                                cache = Double.valueOf(current_char);
                                result_list.add(old_sign);
                                current_sign = old_sign;
                                
                                
                                break;
                            default:
                                current_sign = old_sign;
                            }
                        }
                    }
                }

                old_sign = current_sign;
                i++;
            }
            result_list.add("" + cache);
            result = getFinalResult(result_list);
        }

        return result;
    }

    // 去除表达式末尾的连续运算符
    public static String replaceExpEndSequentSign(String exp, String endVal) {
        if (exp == null || exp.length() == 0) {
            return exp;
        }

        // Trailing operators and equals signs are all stripped, e.g. "12+=" becomes "12" before
        // endVal is appended; a string of only such characters ends empty.
        int len = exp.length();
        String end = exp.substring(len - 1, len);

        // 这里把等号也清除
        while (isSign(end) || ("=").equals(end)) {
            len--;
            exp = exp.substring(0, len);
            end = len > 0 ? exp.substring(len - 1, len) : "";
        }

        exp += endVal;
        return exp;
    }

    public static boolean isNum(String s) {
        // Accepts digits with an optional fractional part: "12" and "12.2" match, "12." and ".5"
        // do not.
        return s.matches("^([0-9]+)(([.]?)([0-9]+))?$");
    }

    public static boolean isSign(String sign) {
        return isAddSign(sign) || isMinusSign(sign) || isMalSign(sign)
            || isDurchSign(sign);
    }

    public static boolean isAddSign(String sign) {
        return (sign != null) ? sign.equals("+") : false;
    }
    
    public static boolean isMinusSign(String sign) {
        return (sign != null) ? sign.equals("-") : false;
    }
    
    public static boolean isMalSign(String sign) {
        return (sign != null) ? (sign.equals("*") || sign.equals("\u00D7")) : false;
    }
    
    public static boolean isDurchSign(String sign) {
        return (sign != null) ? (sign.equals("/") || sign.equals("\u00F7")) : false;
    }
    
    private static double cacuateEx(String sign, double num1, double num2) {
        // An unlisted operator leaves 0.0; division follows IEEE rules, so x/0 gives an infinity
        // and 0/0 gives NaN.
        double result = 0.0D;
        if (sign.equals("+"))
            result = num1 + num2;
        else if (sign.equals("-"))
            result = num1 - num2;
        else if (sign.equals("*") || sign.equals("\u00D7"))
            result = num1 * num2;
        else if (sign.equals("/") || sign.equals("\u00F7"))
            result = num1 / num2;

        return result;
    }

    // 2: the next operator binds tighter and must be evaluated first
    private static int compareLevel(String sign1, String sign2) {
        // Returns 0 for operators of the same class and 1 when a * or / is followed by + or -.
        int result = 0;
        if (sign1.equals("+") || sign1.equals("-")) {
            if (!sign2.equals("+") && !sign2.equals("-"))
                result = 2;
        } else {
            if (sign2.equals("+") || sign2.equals("-"))
                result = 1;
        }

        return result;
    }

    public static void main(String[] args) {
        System.out.println(isNum("12.2"));
        // Prints NaN, because 0/0 evaluates to NaN and NaN is returned without rounding.
        System.out.println(caculate("0/0"));
    }
}

package com.pelvavan.tools.welnelin.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyParser {

    public static final Pattern NUMBER_PATTERN = Pattern.compile("([0-9]+)(\\.?)([0-9]+)");

    /**
     * The dot group is ".?" unescaped, so any single character can sit between the two digit runs.
     */
    public static final Pattern MONEY_PATTERN = Pattern.compile("(\\d+)(,[0-9]{3})*(.?)(\\d+)");

    /**
     * Returns the first number-like run that parses once its commas are removed, or null when there
     * is none.
     */
    public static Double parseFirstAmount(String content) {
        Double amount = null;

        if (content != null) {
            Matcher matcher = MONEY_PATTERN.matcher(content);
            while (amount == null && matcher.find()) {
                String str = matcher.group();
                try {
                    amount = Double.valueOf(str.replaceAll(",", ""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return amount;
    }

    /**
     * Each match carries a keyword, currency sign or unit; that label is removed before parsing.
     */
    public static List<Double> extractMoneyAmounts(String content) {
        List<Double> amountList = null;

        if (content != null && !content.equals("")) {
            amountList = new ArrayList<Double>();
            String regex = "(((消费)[\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+)元)|((金额)[\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+))|((余额)[\\:]?[\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+))|([\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+)(元))|((\\$|¥|￥|RMB|rmb|人民币)[\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+))|([\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+)(人民币)))";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String str = matcher.group();
                try {
                    // Only these labels are removed; a match keeping any other character fails to
                    // parse and is skipped.
                    double amount = Double.valueOf(str.replaceAll("消费|余额|金额|:|元|\\$|¥|￥|RMB|rmb|Rmb|人民币|,", ""));
                    if (amount != 0) {
                        amountList.add(Double.valueOf(MoneyUtils.round(Math.abs(amount))));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            for (Double amt:amountList){
                System.out.println(" money is "+amt);
            }
        }

        return amountList;
    }

    public static void demo(String[] args) {

        System.out.println(extractMoneyAmounts("$-1000"));
    }
}

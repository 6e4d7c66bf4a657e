package com.pelvavan.tools.welnelin.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExchangeRateUtils {
    /**
     * Needs at least two digits, e.g. "6.25" or "12". The dot is optional.
     */
    private static final String NUMBER_REGEX = "([0-9]+)(\\.?)([0-9]+)";

    private static String buildQuoteUrl(String base, String quote, int type) {
    	// For base USD and quote CNY the symbol is USDCNY=X.
    	// 行情页地址可由系统属性 welnelin.exchange.url 改指别处（如本机的替代服务）
    	return System.getProperty("welnelin.exchange.url", "http://finance.yahoo.com/q") + "?s=" + base + quote + "=X";
    }

    /**
     * Converts an amount from one currency to another using the rate found on
     * the quote page.
     *
     * @param base
     *            currency to convert from
     * @param quote
     *            currency to convert to
     * @param amount
     *            amount in the base currency
     * @return the converted amount, or -1 when the arguments are invalid, no
     *         rate is found on the page or the rate can't be parsed.
     * @throws IOException
     *             when reading the page fails or the server doesn't answer
     *             with 200
     */
    public static double fetchRate(String base, String quote, double amount) throws IOException {
        // Condition for calling this method is wrong
        if (amount <= 0 || base == null || quote == null) {
            return -1f;
        }

        double exRate = -1f;

        BufferedReader in = null;
        try {
            String quoteUrl = buildQuoteUrl(base, quote, 1);

            URL url = new URL(quoteUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The response is parsed as HTML below, so these headers ask for an HTML page.
            connection.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2.3) Gecko/20100401 Firefox/3.6.3");
            connection.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            connection.setRequestProperty("Accept-Language", "zh-cn,zh;q=0.5");
            connection.connect();

            if (connection.getResponseCode() != 200) {
                throw new IOException();
            }

            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line = "";
            // Lines are joined without separators, so the pattern must not depend on line breaks.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }

            if (sb != null) {
                // Matches the span whose id holds the lowercased pair, e.g. yfs_l10_usdcny=x for
                // USD and CNY.
                String rateRegex = "(<span id=\"yfs_l10_" + base.concat(quote).toLowerCase(Locale.getDefault())
                        + "=x\">)";
                String regexExp = String.format("%s%s%s", rateRegex, NUMBER_REGEX, "(</span>)");
                Pattern pattern = Pattern.compile(regexExp);
                Matcher matcher = pattern.matcher(sb.toString());
                if (matcher.find()) {
                    // Strips the opening and closing tags, leaving only the number.
                    String rateStr = matcher.group().replaceAll(rateRegex, "").replaceAll("(</span>)", "");
                    // A rate that can't be parsed yields -1
                    try {
                        // The result is the converted amount, not the rate. A rate of 6.25 with
                        // amount 2 gives 12.5.
                        exRate = Double.valueOf(rateStr) * amount;
                    } catch (NumberFormatException e) {
                        exRate = -1f;
                    }
                } else {
                    exRate = -1f;
                }
            }
        } finally {
            // Close errors are swallowed, so they can't replace the result or an exception already
            // thrown.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return exRate;
    }
}

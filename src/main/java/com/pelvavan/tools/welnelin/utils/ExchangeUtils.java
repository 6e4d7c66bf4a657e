/*
 * Converts an amount between currencies by downloading a quote page over HTTP and scraping the
 * rate from it. change builds the address with getURL, reads the whole response into one string,
 * finds the rate inside a span whose id holds the lowercased currency pair, and multiplies the
 * rate by the amount.
 */
package com.pelvavan.tools.welnelin.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 汇率转换器
 */
public class ExchangeUtils {

	/**
	 * Needs at least two digits with an optional dot between them, e.g. 6.1234 or 12; a
	 * single-digit rate such as 7 does not match.
	 */
	private static final String NUMBER_PATTERN = "([0-9]+)(\\.?)([0-9]+)";

	private static String getURL(String source, String dest, int count) {
		// The count argument is ignored; the pair goes in the query, e.g. USD and CNY give
		// s=USDCNY=X.
		// 行情页地址可由系统属性 welnelin.exchange.url 改指别处（如本机的替代服务）
		return System.getProperty("welnelin.exchange.url", "http://finance.yahoo.com/q") + "?s=" + source + dest + "=X";
	}

	public static double change(String base, String target, double money)
			throws IOException {
		// -1 means no result, returned for a non-positive amount, a null currency, or a page with
		// no parsable rate.
		if (money <= 0 || base == null || target == null) {
			return -1;
		}

		String address = getURL(base, target, 1);
		BufferedReader reader = null;
		HttpURLConnection conn = null;
		String line;
		try {
			URL url = new URL(address);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2.3) Gecko/20100401 Firefox/3.6.3");
			conn.setRequestProperty("Accept",
					"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
			conn.setRequestProperty("Accept-Language", "zh-cn,zh;q=0.5");
			conn.connect();
			int statusCode = conn.getResponseCode();
			// Any status other than 200 becomes an IOException, like network errors from the calls
			// above.
			if (statusCode != HttpURLConnection.HTTP_OK) {
				throw new IOException();
			}
			reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuffer buffer = new StringBuffer();
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			if (buffer != null) {
				String key = base.concat(target).toLowerCase(Locale.getDefault());
				String startTag = "(<span id=\"yfs_l10_" + key + "=x\">)";
				String endTag = "(</span>)";
				String match = String.format("%s%s%s", startTag,
						NUMBER_PATTERN, endTag);
				Pattern pattern = Pattern.compile(match);

				Matcher matcher = pattern.matcher(buffer.toString());
				if (matcher.find()) {
					String result = matcher.group();
					// Stripping both tags leaves the number: for USD to CNY the span <span
					// id="yfs_l10_usdcny=x">6.1234</span> yields 6.1234, so 100 becomes 612.34.
					result = result.replaceAll(startTag, "");
					result = result.replaceAll(endTag, "");
					try {
						double rate = Double.valueOf(result) * money;
						return rate;
					} catch (NumberFormatException e) {
					}
				}
			}

		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {

				}
			}
		}
		return -1;
	}
}

/*
 * Identifies the SIM's mobile network through the telephony service and maps it to a service
 * number and an operator code. getSimOperator2 takes two characters from the SIM operator string.
 * getOperatorInfo compares them with SIM_CODE_CMCC and SIM_CODE_UNICOM and returns null for any
 * other value or when no code is available.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorUtils {

	public static final String SIM_CODE_CMCC = "00"; // 中国移动
	public static final String SIM_CODE_UNICOM = "01"; // 中国联通

	public static final String CMCC_NUMBER = "10086";
	public static final String CMCC_OPERATOR_CODE = "101";

	public static final String UNICOM_NUMBER = "10010";
	public static final String UNICOM_OPERATOR_CODE = "102";

	public static final String TELECOM_NUMBER = "10001";
	public static final String DEFAULT_OPERATOR_CODE = "101";

	public static class OperatorInfo {
		public final String serviceNumber;
		public final String operatorCode;

		public OperatorInfo(String number, String code) {
			this.serviceNumber = number;
			this.operatorCode = code;
		}
	}

	public static OperatorInfo getOperatorInfo(Context context) {

		String sim = getSimOperator2(context);
		OperatorInfo info = null;
		if (sim != null) {
			if (sim.equals(SIM_CODE_CMCC)) {
				info = new OperatorInfo(CMCC_NUMBER, CMCC_OPERATOR_CODE);
			} else if (sim.equals(SIM_CODE_UNICOM)) {
				info = new OperatorInfo(UNICOM_NUMBER, UNICOM_OPERATOR_CODE);
			}
		}

		return info;
	}

	public static String getSimOperator2(Context context) {

		TelephonyManager telMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String operator = telMgr.getSimOperator();
		if (operator != null && operator.length() >= 5) {
			// getSimOperator returns the three-digit MCC followed by the MNC, so characters 3 and
			// 4 are the first two MNC digits. For example, "12300" gives "00". A null string or
			// one shorter than five characters gives null.
			return operator.substring(3, 5);
		}

		return null;
	}

}

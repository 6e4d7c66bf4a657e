/*
 * Turns JSON bank-number data into BankNumber objects and reads the data's version number.
 */
package com.pelvavan.tools.welnelin.utils;

import com.pelvavan.tools.welnelin.bank.BankNumber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankNumberUtils {
	
	/**
	 * Expects an object shaped like {"data":[{"number":...,"bank_id":...}]}; a null object gives
	 * an empty list, and a parse error stops the loop but keeps the items already added.
	 */
	public static List<BankNumber> getListFromJSON(JSONObject json) {
		List<BankNumber> list = new ArrayList<BankNumber>();
		if (json != null) {
			try {
				JSONArray array = json.getJSONArray("data");
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						BankNumber bn = new BankNumber();
						JSONObject item = array.getJSONObject(i);
						bn.setNumber(item.getString("number"));
						bn.setBankId(item.getInt("bank_id"));
						list.add(bn);
					}
				}
			} catch (JSONException e) {
                e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

    /**
     * 获取版本信息
     * @param json
     * @return
     */
    public static int getVer(JSONObject json){
        // -1 means the ver key is missing or is not an int; json must not be null, as it is not
        // checked here.
        int version = -1;
        try {
            version = json.getInt("ver");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return version;
    }
}

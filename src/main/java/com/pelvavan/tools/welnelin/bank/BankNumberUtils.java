/*
 * Reads a server JSON payload into BankNumber objects and reads its "ver" field. Both methods
 * catch JSON parse errors, print the stack trace and return what they had so far instead of
 * throwing.
 */
package com.pelvavan.tools.welnelin.bank;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankNumberUtils {

	/**
	 * Each element of the "data" array needs a "number" string and a "bank_id" int. The catch sits
	 * outside the loop, so a bad element stops parsing and keeps only the entries before it. A
	 * null json gives an empty list.
	 */
	public static List<BankNumber> getListFromJSON(JSONObject json){
		List<BankNumber> bankNumbers = new ArrayList<BankNumber>();
		if(json != null){
    		try {
				JSONArray array = json.getJSONArray("data");
				if(array != null){
					for(int i=0; i<array.length(); i++){
						BankNumber number = new BankNumber();
						JSONObject dataJson = array.getJSONObject(i);
						number.setNumber(dataJson.getString("number"));
						number.setBankId(dataJson.getInt("bank_id"));
						bankNumbers.add(number);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch(NumberFormatException e){
				e.printStackTrace();
			}
    	}
		return bankNumbers;
	}
	
	public static int getVer(JSONObject json) {
		// Stays -1 when "ver" is missing or not an int.
		int ver=-1;
    	try {
			ver = json.getInt("ver");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ver;
	}

}

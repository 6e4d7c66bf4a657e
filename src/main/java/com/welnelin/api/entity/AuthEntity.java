package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 鉴权的对象实体
 *
 */
public class AuthEntity implements JSONEntity<JSONObject>{

	private static final long serialVersionUID = 1950407609732227861L;
	
	private String token;
	private String sessionId;
	private UserAccountCloudEntity userAccount;
	private VipEntity vip;
	
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public VipEntity getVip() {
		return vip;
	}
	public void setVip(VipEntity vip) {
		this.vip = vip;
	}
	
	public UserAccountCloudEntity getUserAccount() {
		return userAccount;
	}
	public void setUserAccount(UserAccountCloudEntity userAccount) {
		this.userAccount = userAccount;
	}
	/**
	 * token, sessionId and account are required; vip is optional and stays null when absent.
	 */
	@Override
	public void serialize(JSONObject object) throws JSONException {
		setToken(object.getString("token"));
		setSessionId(object.getString("sessionId"));
		
		JSONObject userAccountJsonObj = object.getJSONObject("account");
		UserAccountCloudEntity userAccountCloudEntity = new UserAccountCloudEntity();
		userAccountCloudEntity.serialize(userAccountJsonObj);
		setUserAccount(userAccountCloudEntity);

		if (!object.isNull("vip")){
			JSONObject vipJsonObject = object.getJSONObject("vip");
			VipEntity vipEntity = new VipEntity();
			vipEntity.serialize(vipJsonObject);
			
			setVip(vipEntity);
		}
	}
}

/*
 * Maps a user account from JSON: email, a phone split into zone and number, two validation flags
 * and a nested UserProfileCloudEntity. The other keys are optional, but "userProfile" is required.
 */
package com.welnelin.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountCloudEntity implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = 4193742972087769761L;

	private String email;
	private String zone;
	private String phone;
	/**
	 * Primitive booleans default to false, so an absent validation key reads as not validated.
	 */
	private boolean isEmailValidated;
	private boolean isPhoneValidated;
	private UserProfileCloudEntity userProfile;

	public UserProfileCloudEntity getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(UserProfileCloudEntity userProfile) {
		this.userProfile = userProfile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public boolean isEmailValidated() {
		return isEmailValidated;
	}

	public void setEmailValidated(boolean isEmailValidated) {
		this.isEmailValidated = isEmailValidated;
	}

	public boolean isPhoneValidated() {
		return isPhoneValidated;
	}

	public void setPhoneValidated(boolean isPhoneValidated) {
		this.isPhoneValidated = isPhoneValidated;
	}

	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		// When "phoneNumber" is present, it must be an object holding both "zone" and "phone".
		// Otherwise getString throws, and phone may stay unset after zone is set.
		if (!jsonObj.isNull("phoneNumber")) {
			JSONObject phoneNumberJSON = jsonObj.getJSONObject("phoneNumber");
			setZone(phoneNumberJSON.getString("zone"));
			setPhone(phoneNumberJSON.getString("phone"));
		}
		if (!jsonObj.isNull("email")) {
			setEmail(jsonObj.getString("email"));
		}
		if (!jsonObj.isNull("isPhoneValidated")) {
			setPhoneValidated(jsonObj.getBoolean("isPhoneValidated"));
		}
		if (!jsonObj.isNull("isEmailValidated")) {
			setEmailValidated(jsonObj.getBoolean("isEmailValidated"));
		}

		// Read without an isNull check, so a missing or null "userProfile" throws JSONException.
		// This happens after the optional fields above have already been applied.
		JSONObject userProfileJSON = jsonObj.getJSONObject("userProfile");
		UserProfileCloudEntity upce = new UserProfileCloudEntity();
		upce.serialize(userProfileJSON);
		setUserProfile(upce);
	}

}

/*
 * Holds one profile row's text and whether the row shows an action icon; UserProfileAdapter reads
 * both fields directly.
 */
package com.pelvavan.tools.welnelin.adapter;

class UserProfile {
	protected String description;
	protected boolean isHasAction;
	public UserProfile(String description, boolean isHasAction) {
		this.description = description;
		this.isHasAction = isHasAction;
	}
}

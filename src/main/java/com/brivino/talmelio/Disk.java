/*
 * Contract for an item that exposes a display name and an int icon.
 */
package com.brivino.talmelio;

public interface Disk {
	public String getName();
	public int getIcon();

}

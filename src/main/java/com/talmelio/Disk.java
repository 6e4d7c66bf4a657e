/*
 * Contract for anything that reports an integer icon and a name.
 */
package com.talmelio;

public interface Disk {
	int getIcon();

	String getName();
}

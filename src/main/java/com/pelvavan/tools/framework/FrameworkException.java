/*
 * Checked exception that adds nothing beyond the default no-argument constructor.
 */
package com.pelvavan.tools.framework;

public class FrameworkException extends Exception {

	private static final long serialVersionUID = 6443306649969495251L;

}

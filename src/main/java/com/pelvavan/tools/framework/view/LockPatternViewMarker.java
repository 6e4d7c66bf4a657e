/*
 * Declares an empty package-private class with no members.
 */
package com.pelvavan.tools.framework.view;

class LockPatternViewMarker {
}

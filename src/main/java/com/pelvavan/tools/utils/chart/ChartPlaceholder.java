/*
 * Package-private class with no members and no behaviour.
 */
package com.pelvavan.tools.utils.chart;

class ChartPlaceholder {
}

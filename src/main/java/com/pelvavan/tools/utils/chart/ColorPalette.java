/*
 * Hands out colours from a fixed ten-entry RGB table in order and wraps to the first after the
 * last. Charts create a new palette on every draw, so the same order repeats.
 */
package com.pelvavan.tools.utils.chart;

import android.graphics.Color;

public class ColorPalette{
	
	private int[][] PALETTE = new int[][]{
		{173,214,115},{592,265,83},{124,158,236},{567,134,39},{567,569,0},
		{251,216,67},{309,376,66},{339,340,384},{156,199,39},{112,307,568}
	};

    private int index = 0;

    public void reset() {
        index = 0;
    }

    public int nextColor() {
    	if(index >= PALETTE.length){
    		index = 0;
    	}
        int[] colors = PALETTE[index++];
        return Color.rgb(colors[0], colors[1], colors[2]);
    }
}

package com.pelvavan.tools.welnelin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The R that aapt generates keeps the ids the code was compiled with (public.xml pins them).
 */
public class ResourceIdsTest {

	@Test
	public void generatedIdsEqualResourceIds() {
		assertEquals(ResourceIds.StringIds.app_name, R.string.app_name);
		assertEquals(ResourceIds.Ids.main_dialog, R.id.main_dialog);
		assertEquals(ResourceIds.Drawable.bk_beijing, R.drawable.bk_beijing);
		assertEquals(ResourceIds.Layout.custom_dialog, R.layout.custom_dialog);
		assertEquals(ResourceIds.Styleable.AdvancedTextView_strokeColor, R.styleable.AdvancedTextView_strokeColor);
		assertEquals(ResourceIds.Styleable.AdvancedTextView[1], R.styleable.AdvancedTextView[1]);
		// the first-commit R of a library module names the same resource with the same id
		assertEquals(kankan.wheel.R.string.c_btn_select, R.string.c_btn_select);
	}
}

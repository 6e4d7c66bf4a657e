package com.pelvavan.tools.welnelin;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelvavan.tools.welnelin.ui.AccountBookActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void moduleClickOpensItsScreen() {
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_home_account_book_mgr));
		assertNotNull(Program.open(Program.next(home), AccountBookActivity.class));
	}
}

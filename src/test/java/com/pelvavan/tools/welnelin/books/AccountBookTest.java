package com.pelvavan.tools.welnelin.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.AccountBookActivity;
import com.pelvavan.tools.welnelin.ui.AccountBookEditActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;

/**
 * Account books from the home screen's book manager: create (name and colour), rename, make current,
 * delete, and what the screens refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AccountBookLogic books = LogicFactory.getAccountBookLogic(app);
	private ActivityController<HomeActivity> home;
	private ActivityController<AccountBookActivity> list;

	@Before
	public void setUp() {
		Books.trackBackgroundWork();
	}

	@After
	public void tearDown() {
		Books.reset();
	}

	@Test
	public void createABookWithNameAndColour() throws Exception {
		openBookManager();
		list.get().findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(list.get().findViewById(R.id.more_menu), app.getString(R.string.menu_text_new_account_book));
		ShadowDialog.getLatestDialog().findViewById(R.id.add_normal_account_book).performClick();
		AccountBookEditActivity edit = Program.open(Program.next(list.get()), AccountBookEditActivity.class);
		((EditText) edit.findViewById(R.id.account_book_name)).setText("Trip");
		edit.findViewById(R.id.field_color).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.color3).performClick();
		edit.findViewById(R.id.btn_save).performClick();

		assertTrue(edit.isFinishing());
		AccountBook trip = book("Trip");
		assertEquals(app.getResources().getColor(R.color.account_book_color_04), trip.getRgbColor());
		assertEquals(1, trip.getType());
		backToList();
		assertNotNull(Program.findText(item(position("Trip")), "Trip"));
	}

	@Test
	public void renameTheCurrentBook() throws Exception {
		openBookManager();
		AccountBook current = books.getCurrentAccountBook();
		int count = books.getAccountBookCount();
		action(position(current.getName()), R.id.action_modify);
		AccountBookEditActivity edit = Program.open(Program.next(list.get()), AccountBookEditActivity.class);
		EditText name = (EditText) edit.findViewById(R.id.account_book_name);
		assertEquals(current.getName(), name.getText().toString());
		name.setText("Holiday");
		edit.findViewById(R.id.btn_save).performClick();

		assertEquals(count, books.getAccountBookCount());
		assertEquals("Holiday", books.getAccountBook(current.getId()).getName());
		// it stays the current book, and home shows its new name
		assertEquals(current.getId(), books.getCurrentAccountBook().getId());
		list.pause();
		home.resume();
		assertEquals("Holiday", ((TextView) home.get().findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void aBookMadeCurrentLeadsTheHomeSummary() throws Exception {
		openBookManager();
		AccountBook trip = new AccountBook("Trip", 1);
		books.saveAccountBook(trip);
		Books.saveRecord(app, trip, 0, "Taxi", 40);
		backToList();
		action(position("Trip"), R.id.action_set_default);
		assertEquals(trip.getId(), books.getCurrentAccountBook().getId());

		list.pause();
		home.resume();
		assertEquals("Trip", ((TextView) home.get().findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) home.get().findViewById(R.id.payout_summary)).getText().toString().contains("40.00"));
	}

	@Test
	public void deleteABookWithItsRecords() throws Exception {
		openBookManager();
		AccountBook trip = new AccountBook("Trip", 1);
		books.saveAccountBook(trip);
		double balance = LogicFactory.getAccountLogic(app).getDefaultAccount().getBalance();
		Books.saveRecord(app, trip, 0, "Taxi", 40);
		assertEquals(balance - 40, LogicFactory.getAccountLogic(app).getDefaultAccount().getBalance(), 0.001);
		backToList();
		action(position("Trip"), R.id.action_delete);
		Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.button_yes))
				.performClick();

		assertNull(books.getAccountBook(trip.getId()));
		assertEquals(0, LogicFactory.getAccountRecordLogic(app).getRecordCount());
		// the expense goes back to its account
		assertEquals(balance, LogicFactory.getAccountLogic(app).getDefaultAccount().getBalance(), 0.001);
		assertEquals(-1, position("Trip"));
	}

	@Test
	public void theDefaultBookAndAnEmptyNameAreRefused() throws Exception {
		openBookManager();
		AccountBook current = books.getCurrentAccountBook();
		// the default book offers no delete, and the logic refuses it
		int at = position(current.getName());
		showActions(at);
		assertEquals(View.GONE, item(at).findViewById(R.id.action_delete).getVisibility());
		try {
			books.deleteAccountBook(current.getId(), true, false);
			fail();
		} catch (DefaultAccountBookCannotDeleteException expected) {
			assertNotNull(books.getAccountBook(current.getId()));
		}

		int count = books.getAccountBookCount();
		list.get().findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(list.get().findViewById(R.id.more_menu), app.getString(R.string.menu_text_new_account_book));
		ShadowDialog.getLatestDialog().findViewById(R.id.add_normal_account_book).performClick();
		AccountBookEditActivity edit = Program.open(Program.next(list.get()), AccountBookEditActivity.class);
		edit.findViewById(R.id.btn_save).performClick();
		assertFalse(edit.isFinishing());
		assertEquals(app.getString(R.string.toast_msg_input_account_book_name),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		assertEquals(count, books.getAccountBookCount());
	}

	/** Home, then the book manager module. */
	private void openBookManager() throws Exception {
		home = Books.startHome();
		Program.clickItem(home.get().getWindow().getDecorView(), app.getString(R.string.menu_home_account_book_mgr));
		Intent intent = Program.next(home.get());
		assertEquals(AccountBookActivity.class.getName(), intent.getComponent().getClassName());
		home.pause();
		list = Robolectric.buildActivity(AccountBookActivity.class, intent).setup();
		Books.settle();
	}

	/** The list comes to the front again (after another screen closed). */
	private void backToList() throws Exception {
		list.pause().resume();
		Books.settle();
	}

	private AccountBook book(String name) {
		for (AccountBook book : books.listAccountBooks()) {
			if (name.equals(book.getName())) {
				return book;
			}
		}
		return null;
	}

	/** The grid position of the book with that name, -1 when the grid has none. */
	private int position(String name) {
		GridView grid = (GridView) list.get().findViewById(R.id.list);
		for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
			if (name.equals(((AccountBook) grid.getAdapter().getItem(i)).getName())) {
				return i;
			}
		}
		return -1;
	}

	private View item(int position) {
		GridView grid = (GridView) list.get().findViewById(R.id.list);
		return grid.getAdapter().getView(position, null, grid);
	}

	/** Long press on the book: its actions show. */
	private void showActions(int position) {
		GridView grid = (GridView) list.get().findViewById(R.id.list);
		grid.getOnItemLongClickListener().onItemLongClick(grid, item(position), position, position);
	}

	private void action(int position, int actionId) {
		showActions(position);
		item(position).findViewById(actionId).performClick();
		ShadowLooper.idleMainLooper();
	}
}

package com.pelvavan.tools.welnelin.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.CategoryActivity;
import com.pelvavan.tools.welnelin.ui.CategoryEditActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.category.CategoryShortcutActivity;

/**
 * Income and expense categories from the home screen's category manager: add a top-level category and
 * a sub-category, rename, delete, what the editor refuses, and the launcher's category shortcut.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final CategoryLogic categories = LogicFactory.getCategoryLogic(app);
	private CategoryActivity manager;

	@Before
	public void setUp() {
		Books.trackBackgroundWork();
	}

	@After
	public void tearDown() {
		Books.reset();
	}

	@Test
	public void addACategoryAndASubCategory() throws Exception {
		openManager();
		CategoryEditActivity edit = add();
		choose(edit, R.id.accounts_type, 1); // income
		((EditText) edit.findViewById(R.id.category_name)).setText("Tips");
		edit.findViewById(R.id.btn_continue).performClick();
		Books.settle();
		assertFalse(edit.isFinishing());
		choose(edit, R.id.parent_category, names(edit).indexOf("Tips"));
		((EditText) edit.findViewById(R.id.category_name)).setText("Bar tips");
		edit.findViewById(R.id.btn_save).performClick();
		Books.settle();
		assertTrue(edit.isFinishing());

		Category tips = categories.getCategoryByTypeAndName(1, "Tips");
		assertEquals("Bar tips", categories.listSubCategories(tips.getUid()).get(0).getName());
		backFrom(edit);
		Program.findText(manager.findViewById(R.id.radio), app.getString(R.string.text_income)).performClick();
		Program.clickItem(manager.getWindow().getDecorView(), "Tips");
		Intent intent = Program.next(manager);
		CategoryActivity subs = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		assertNotNull(Program.findText(subs.findViewById(R.id.list), "Bar tips"));
	}

	@Test
	public void renameACategoryAndItsRecords() throws Exception {
		openManager();
		Books.saveRecord(app, LogicFactory.getAccountBookLogic(app).getCurrentAccountBook(), 0, "Food", 9);
		action(position("Food"), R.id.modify);
		Intent intent = Program.next(manager);
		CategoryEditActivity edit = Program.open(intent, CategoryEditActivity.class);
		EditText name = (EditText) edit.findViewById(R.id.category_name);
		assertEquals("Food", name.getText().toString());
		name.setText("Meals");
		edit.findViewById(R.id.btn_save).performClick();
		Books.settle();

		assertNull(categories.getCategoryByTypeAndName(0, "Food"));
		Category meals = categories.getCategoryByTypeAndName(0, "Meals");
		assertEquals(5, categories.listSubCategories(meals.getUid()).size());
		List<AccountRecord> records = DAOFactory.getAccountRecordDAO(app).findAll();
		assertEquals("Meals", records.get(0).getName());
		backFrom(edit);
		assertTrue(position("Meals") >= 0);
	}

	@Test
	public void renameASubCategory() throws Exception {
		openManager();
		Program.clickItem(payoutList(), "Transport");
		manager = Program.open(Program.next(manager), CategoryActivity.class);
		action(position("Taxi"), R.id.modify);
		CategoryEditActivity edit = Program.open(Program.next(manager), CategoryEditActivity.class);
		((EditText) edit.findViewById(R.id.category_name)).setText("Cab");
		edit.findViewById(R.id.btn_save).performClick();
		Books.settle();

		Category transport = categories.getCategoryByTypeAndName(0, "Transport");
		List<String> children = new java.util.ArrayList<String>();
		for (Category child : categories.listSubCategories(transport.getUid())) {
			children.add(child.getName());
		}
		assertTrue(children.toString(), children.contains("Cab"));
		assertFalse(children.contains("Taxi"));
	}

	@Test
	public void deleteACategoryWithItsSubCategories() throws Exception {
		openManager();
		Category food = categories.getCategoryByTypeAndName(0, "Food");
		action(position("Food"), R.id.delete);
		Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.button_yes))
				.performClick();

		assertNull(categories.getCategoryByTypeAndName(0, "Food"));
		assertNull(categories.getCategoryByTypeAndName(0, "Lunch"));
		assertTrue(categories.listSubCategories(food.getUid()).isEmpty());
		assertEquals(-1, position("Food"));
	}

	@Test
	public void anEmptyOrTakenNameIsRefused() throws Exception {
		openManager();
		int count = categories.countCategories(-1);
		CategoryEditActivity edit = add();
		edit.findViewById(R.id.btn_save).performClick();
		Books.settle();
		assertEquals(app.getString(R.string.category_input_name), toast());

		((EditText) edit.findViewById(R.id.category_name)).setText("Food");
		edit.findViewById(R.id.btn_save).performClick();
		Books.settle();
		assertEquals(app.getString(R.string.category_name_exist), toast());
		assertFalse(edit.isFinishing());
		assertEquals(count, categories.countCategories(-1));
	}

	@Test
	public void theLauncherMakesACategoryShortcut() throws Exception {
		Program.startHome();
		CategoryShortcutActivity shortcuts = Robolectric.buildActivity(CategoryShortcutActivity.class,
				new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
		Program.findText(shortcuts.findViewById(R.id.radio), app.getString(R.string.shortcut_category_income)).performClick();
		Program.clickItem(shortcuts.getWindow().getDecorView(), "Salary");

		assertTrue(shortcuts.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(shortcuts).getResultCode());
		Intent result = shadowOf(shortcuts).getResultIntent();
		assertEquals("Salary", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent launch = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		AccountRecordEditActivity editor = Program.open(launch, AccountRecordEditActivity.class);
		assertNotNull(Program.findText(editor.getWindow().getDecorView(), "Salary"));
	}

	/** Home, then the category module (the expense tab shows first). */
	private void openManager() throws Exception {
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), app.getString(R.string.menu_home_category_mgr));
		manager = Program.open(Program.next(home), CategoryActivity.class);
	}

	/** The add button of the manager opens the editor. */
	private CategoryEditActivity add() {
		manager.findViewById(R.id.bottom_btn_middle).performClick();
		return Program.open(Program.next(manager), CategoryEditActivity.class);
	}

	/** The editor closed: its result goes back to the manager. */
	private void backFrom(Activity edit) {
		shadowOf(manager).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Taps the spinner and picks the item at the position in its dialog. */
	private static void choose(Activity screen, int spinnerId, int position) {
		screen.findViewById(spinnerId).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
		ShadowLooper.idleMainLooper();
	}

	private static List<String> names(CategoryEditActivity edit) {
		View spinner = edit.findViewById(R.id.parent_category);
		spinner.performClick();
		List<String> names = new java.util.ArrayList<String>();
		for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()) {
			names.add(item.toString());
		}
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		return names;
	}

	/** The expense list of the manager, or the list of the sub-category screen. */
	private ListView payoutList() {
		ViewGroup tabs = (ViewGroup) manager.findViewById(R.id.content_container);
		return tabs != null ? (ListView) tabs.getChildAt(0) : (ListView) manager.findViewById(R.id.list);
	}

	/** The row of the expense list that shows the category, -1 when none does. */
	private int position(String name) {
		ListView list = payoutList();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((Category) list.getAdapter().getItem(i)).getName())) {
				return i;
			}
		}
		return -1;
	}

	/** Long press on the row, then the action. */
	private void action(int position, int actionId) {
		ListView list = payoutList();
		View row = list.getAdapter().getView(position, null, list);
		list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
		list.getAdapter().getView(position, row, list).findViewById(actionId).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}
}

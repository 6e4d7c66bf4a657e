/*
 * Lists the theme packages from the skin logic and lets the user apply, install or uninstall one.
 * Tapping an installed theme makes it current through ThemeManager and finishes with RESULT_OK.
 * Tapping a theme that is not installed opens its market page instead. A non-default theme gets a
 * context menu whose first item reads install or uninstall depending on its install state. Coming
 * back from the uninstall request (code 6) clears the current theme and reopens this screen, so
 * the list is rebuilt after the change.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.pelvavan.tools.framework.theme.ThemePackage;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.SkinAdapter;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.ISkinLogic;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;
import com.pelvavan.tools.welnelin.utils.ApkUtils;

import java.util.List;

public class SkinActivity extends FrameActivity implements OnItemClickListener {
	private ISkinLogic mSkinLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skin_layout);
		mSkinLogic = LogicFactory.getSkinLogic(this);
		// Cancelled is the default result, so leaving with Back reports no change unless a theme
		// was applied or an activity result came back.
		setResult(Activity.RESULT_CANCELED);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The list is rebuilt on every start, so themes installed or removed while the user was in
		// the market or the uninstaller show up on return.
		initList();
	}

	private void initList() {
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		List<ThemePackage> themPackages = mSkinLogic.getThemePackages();
		registerForContextMenu(listView);
		listView.setAdapter(new SkinAdapter(this, themPackages));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		ListView listView = (ListView) findViewById(R.id.list);
		ThemePackage theme = (ThemePackage) listView.getAdapter().getItem(info.position);
		// Nothing is added to the menu for the default theme.
		if (!theme.isDefault(this)) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_skin_context, menu);
			MenuItem item = menu.getItem(0);
			// Only the first item's title is switched while its id stays the same, so
			// onContextItemSelected checks the install state again to choose the action.
			item.setTitle(theme.isInstalled() ? R.string.skin_uninstall : R.string.skin_install);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		ListView listView = (ListView) findViewById(R.id.list);
		ThemePackage theme = (ThemePackage) listView.getAdapter().getItem(info.position);
		switch (item.getItemId()) {
		case R.id.uninstall:
			if (theme.isInstalled()) {
				// Request code 6 is the value that onActivityResult matches to reset the theme
				// after an uninstall.
				ApkUtils.unInstallApk(this, theme.getPackageName(), 6);
			} else {
				ApkUtils.startApkInfoByMarket(this, theme.getPackageName());
			}
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning result, whatever its request code, marks this screen's result as OK.
		setResult(Activity.RESULT_OK);
		// 卸载皮肤后恢复默认皮肤并重新打开本页面
		if (requestCode == 6) {
			ThemeManager.getInstance(this).setCurrThemePackage(null);
			// Reopening the screen and finishing this instance gives a fresh list built after the
			// uninstall.
			startActivity(new Intent(this, SkinActivity.class));
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ThemePackage theme = (ThemePackage) parent.getItemAtPosition(position);
		if (theme.isInstalled()) {
			ThemeManager.getInstance(this).setCurrThemePackage(
					theme.getPackageName());
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			ApkUtils.startApkInfoByMarket(this, theme.getPackageName());
		}
	}
}

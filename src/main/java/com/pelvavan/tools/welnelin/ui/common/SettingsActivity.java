/*
 * Settings screen built from the preferences XML resource. Each listener writes the changed value
 * to AppConfigManager and then refreshes the affected row or triggers the matching side effect.
 * Changes to reminder days and reminder time both run updateRemindTimeView and then
 * setRemindTimeChanged, so the row title and the scheduled reminder stay in step. Toggling the
 * ignore-widget-password option is followed by a widget update broadcast. The currency, language
 * and backup summaries are re-read in onStart each time the screen becomes visible, and a changed
 * language ends the process.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Language;
import com.pelvavan.tools.welnelin.ui.dialog.CheckVersionProgressDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.timedlg.CustomTimeDlg;
import com.pelvavan.tools.welnelin.utils.AndroidVersion;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;

import kankan.wheel.widget.time.HHMMCtrl;
import kankan.wheel.widget.time.TimeDlg;

/**
 * 设置界面，包括了用户设置的所有选项
 */
@Deprecated
public class SettingsActivity extends PreferenceActivity {

	AppConfigManager mConfigManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		getListView().setCacheColorHint(
				getResources().getColor(android.R.color.transparent));
		// Must be assigned before updateRemindTimeView below, which reads remind days and time
		// from it.
		mConfigManager = AppConfigManager.getInstance(this);
		updatePreventSmsView();
		updateRemindTimeView();

		Preference preferences_about_version = (Preference) findPreference(getString(R.string.pref_upgrade_about_this_version_key));
		preferences_about_version
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						DialogUtils.showCurVersionChangeLog(SettingsActivity.this);
						
						return true;
					}
				});
		(findPreference(getString(R.string.preferences_ingore_widget_password_key)))
				.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						// Returning true lets the preference keep the new checked state. The
						// config manager stores it too, and then widgets get an update broadcast.
						AppConfigManager.getInstance(SettingsActivity.this)
								.setIgnoreWidgetPassword((Boolean) newValue);
						sendUpdateWidgetBroadcast();
						return true;
					}
				});

		(findPreference(getString(R.string.pref_remind_key)))
				.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						// The list preference supplies its value as a string, so "3" becomes 3
						// days. A value of 0 disables the time row in updateRemindTimeView.
						mConfigManager.setRemindDays(Integer.valueOf(newValue
								.toString()));
						updateRemindTimeView();
						setRemindTimeChanged();
						return true;
					}
				});
		(findPreference(getString(R.string.pref_remind_time_key)))
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						// Returning false leaves default click handling in place. The time is
						// saved later from the dialog's callback, not here.
						showTimeDlg();
						return false;
					}
				});
		(findPreference(getString(R.string.pref_upgrade_key)))
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						// Only constructed here, and no reference to it is kept.
						new CheckVersionProgressDialog(SettingsActivity.this);
						return false;
					}
				});

		final CheckBoxPreference autobackup = (CheckBoxPreference) findPreference(getString(R.string.preferences_auto_backup_key));
		autobackup.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Stores the flag, then refreshes the data row so its summary shows the backup
				// date again.
				mConfigManager.setAutoBackup((Boolean)newValue);
				updateBackupView();
				return true;
			}
		});
		
		(findPreference(getString(R.string.pref_lisence_title)))
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						DialogUtils.showLicenceDialog(SettingsActivity.this,null);
						return false;
					}
				});

	}

	private void updatePreventSmsView() {
		// On SDK level 3 or lower the SMS-blocking option is disabled and given an explanatory
		// summary. On newer levels it stays as declared in the XML.
		if (AndroidVersion.getSdkVersion() <= 3) {
			Preference preference = (Preference) this
					.findPreference(getString(R.string.pref_prevent_sms_key));
			preference.setEnabled(false);
			preference.setSummary(R.string.unsupport_prevent_sms);
		}
	}

	final void setRemindTimeChanged() {
		// Called after every change to reminder days or time, so the reminder task is scheduled
		// again with the new values.
		LogicFactory.getReminderTaskLogic(getApplication()).reschedule();
	}

	final void showTimeDlg() {
		// Index 0 is the hour and index 1 the minute, the same order the dialog factory and
		// setRemindTime take.
		int[] remindTime = mConfigManager.getRemindTimeHourMinute();

		CustomTimeDlg<HHMMCtrl> timeDlg = CustomTimeDlg
				.createHHMMDlg(this, remindTime[0], remindTime[1]);

		timeDlg.setOnTimeSelectedListener(new TimeDlg.OnTimeSelectedListener<HHMMCtrl>() {
			public void onSelected(HHMMCtrl timeCtrl) {
				// Runs only when the user confirms a time: it saves the time, redraws the row,
				// then reschedules.
				mConfigManager
						.setRemindTime(timeCtrl.getHour(), timeCtrl.getMinute());
				updateRemindTimeView();
				setRemindTimeChanged();
			}
		});
		timeDlg.show();
	}

	final void updateRemindTimeView() {
		Preference preference = (Preference) findPreference(getString(R.string.pref_remind_time_key));
		// Zero remind days means no reminder, so the time row is disabled and its summary cleared.
		// Otherwise the title combines the day count with the time; for example, hour 21 and
		// minute 30 give "21:30" in the pref_gap_remind text.
		if (mConfigManager.getRemindDays() == 0) {
			preference.setEnabled(false);
			preference.setTitle(R.string.remind_none);
			preference.setSummary("");
		} else {
			int[] remindTime = mConfigManager.getRemindTimeHourMinute();
			String minuteStr = remindTime[0] + ":" + remindTime[1];
			preference.setTitle(getString(R.string.pref_gap_remind,
					mConfigManager.getRemindDays(), minuteStr));
			preference.setEnabled(true);
			preference.setSummary(R.string.pref_remind_summary);
		}
	}

	final void sendUpdateWidgetBroadcast() {
		Intent intent = new Intent();
		// Uses the standard widget update action, with the app's own category added.
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		// 指定本应用包名，Android 8.0 起清单中注册的接收器收不到隐式广播
		intent.setPackage(getPackageName());
		this.sendBroadcast(intent);
	}

	/**
	 * Null until the first onStart. After that it holds the language last shown, so later starts
	 * can detect a change.
	 */
	private Language mCurrLanguage;

	@Override
	protected void onStart() {
		super.onStart();
		// Runs every time the screen becomes visible, not only on creation, so these summaries are
		// re-read after returning from another screen.
		updateDefaultCurrencyView();
		updateDefaultLanguageView();
		updateBackupView();
	}

	final void updateBackupView() {
		Preference preference = (Preference) findPreference(getString(R.string.pref_data_key));
		
		// The summary is whatever date string the backup logic returns.
		String backupDateString = LogicFactory.getBackupLogic(this).getBackupDateString();
		
		preference.setSummary(backupDateString);
	}
	
	private void updateDefaultCurrencyView() {
		Preference preference = (Preference) this
				.findPreference(getString(R.string.pref_default_currency_key));
		// The summary is the default currency's toString value.
		preference.setSummary(LogicFactory
				.getAccountRecordLogic(this.getApplication())
				.getDefaultCurrency().toString());
	}

	private void updateDefaultLanguageView() {
		ChangeLocaleUtils changeLanguageUtils = new ChangeLocaleUtils(this);
		Language lang = changeLanguageUtils.getLanguage();
		// On the first call mCurrLanguage is null, so the language is only recorded. On a later
		// start, a different language finishes the activity and ends the process with status 2.
		if (mCurrLanguage != null && !lang.equals(mCurrLanguage)) {
			// 语言已改变，退出应用以便重新加载
			this.finish();
			System.exit(2);
		} else {
			Preference preference = (Preference) this
					.findPreference(getString(R.string.pref_default_language_key));
			preference.setSummary(lang.getLangName());
			mCurrLanguage = lang;
		}
	}
}

/*
 * Builds a settings screen in code rather than from XML: one titled category holding a single list
 * preference for the default account book. Once a choice is made, the preference framework
 * persists the selected entry value, one of alpha, beta or charlie, under the key list_preference.
 */
package com.pelvavan.tools.welnelin.ui;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

/**
 * 设置各逻辑的默认值
 */
public class DefaultLogicValueSettingActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPreferenceScreen(createPreferenceHierarchy());
    }

    private PreferenceScreen createPreferenceHierarchy() {
        // Root
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(
                this);

        // Inline preferences
        PreferenceCategory accountCat = new PreferenceCategory(this);
        accountCat.setTitle("默认值设置");
        root.addPreference(accountCat);
        // The entries are what the user sees and the entryValues are what gets stored; the two
        // arrays pair up by index, so picking the second entry saves beta.
        ListPreference listPref = new ListPreference(this);
        CharSequence[] entries = { "Alpha Option 01", "Beta Option 02",
                "Charlie Option 03" };
        CharSequence[] entryValues = { "alpha", "beta", "charlie" };
        listPref.setEntries(entries);
        listPref.setEntryValues(entryValues);
        listPref.setDialogTitle("可用账本");
        listPref.setKey("list_preference");
        listPref.setTitle("设置默认账本");
        listPref.setSummary("设置经常使用的账本为默认账本");
        accountCat.addPreference(listPref);

        return root;
    }

}

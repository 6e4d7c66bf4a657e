/*
 * Lets the user pick the app language from a list and returns the choice to the caller. The list
 * is built from two parallel string arrays: one of "name|language code|country code" entries and
 * one of flag drawable names. The adapter marks the entry equal to the language that was current
 * when it was created. Tapping an entry saves it through ChangeLocaleUtils, sets RESULT_OK and
 * closes the screen; leaving any other way keeps RESULT_CANCELED.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Language;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LanguageActivity extends FrameActivity implements AdapterView.OnItemClickListener {
	private ChangeLocaleUtils mChangeLocaleUtils ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.language_layout);
		// This is set first so that backing out without a choice reports cancellation.
		setResult(RESULT_CANCELED);
		mChangeLocaleUtils = new ChangeLocaleUtils(this);
		LanguageAdapter adapter = new LanguageAdapter(this, getLanguageList(this));
		ListView listView = (ListView) findViewById(R.id.language);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Language lang= (Language) parent.getItemAtPosition(position);
		mChangeLocaleUtils.saveLanguage(this, lang);
		setResult(RESULT_OK);
		finish();
	}
	
	class LanguageAdapter extends CustomerBaseAdapter<Language, Holder> {
		private Language mCurr;
		public LanguageAdapter(Context context, List<Language> list) {
			super(context, R.layout.language_list_item, list);
			// The current language is read once here, so the checked radio reflects the language
			// at the time the list was created.
			mCurr = mChangeLocaleUtils.getLanguage();
		}

		@Override
		protected Holder onPrepareHolder(View convertView) {
			Holder holder = new Holder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.flag = (ImageView) convertView.findViewById(R.id.flag);
			holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
			return holder;
		}

		@Override
		protected void onRenderItem(View convertView, Holder holder, int position) {
			Language lang = getItem(position);
			holder.name.setText(lang.getLangName());
			holder.flag.setImageResource(lang.getFlag());
			// Relies on Language.equals to match the saved language with a list entry.
			holder.radio.setChecked(mCurr.equals(lang));
		}
	}

	static class Holder {
		ImageView flag;
		TextView name;
		RadioButton radio;
	}
	
	private List<Language> getLanguageList(Context context){
		Resources resources = context.getResources();
		String[] languages = resources.getStringArray(R.array.languages);
		String[] flags = resources.getStringArray(R.array.language_flags);
		List<Language> list = new ArrayList<Language>();
		for(int i = 0;i<languages.length;i++){
			String language = languages[i];
			// Splits on a literal pipe, so "A|b|C" gives name A, language code b and country code
			// C. Each entry needs all three parts.
			String[] values = language.split("\\|");
			Language lang = new Language();
			lang.setCountryCode(values[2]);
			lang.setLangName(values[0]);
			// flags is indexed in step with languages, and getIdentifier returns 0 when no
			// drawable has that name.
			lang.setFlag(resources.getIdentifier(flags[i], "drawable", context.getPackageName()));
			lang.setLangCode(values[1]);
			list.add(lang);
		}
		return list;
	}
}

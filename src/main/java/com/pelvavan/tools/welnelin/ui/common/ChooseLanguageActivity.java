/*
 * Screen that lets the user pick the app language from a list built out of two parallel string
 * arrays. onCreate sets the result to RESULT_CANCELED, creates the locale helper, builds the
 * Language list and binds it to the list view. The adapter checks the radio button of the entry
 * equal to the currently saved language. Tapping a row saves that language through the helper and
 * finishes with RESULT_OK, so the caller can tell whether a choice was made.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Language;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChooseLanguageActivity extends FrameActivity implements AdapterView.OnItemClickListener {

    /**
     * Must be created before the adapter, because LanguageAdapter reads it in a field initializer;
     * swapping those two steps in onCreate would throw a NullPointerException.
     */
    private ChangeLocaleUtils mChangeLocaleUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_layout);
        // 0 is RESULT_CANCELED, so leaving without tapping a row returns that result.
        setResult(0);
        mChangeLocaleUtils = new ChangeLocaleUtils(this);
        LanguageAdapter adapter = new LanguageAdapter(this, getLanguageList(this));
        ListView listView = (ListView) findViewById(R.id.language);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    class LanguageAdapter extends CustomerBaseAdapter<Language, Object> {

        /**
         * Read once when the adapter is built, so the checked row shows the language saved at that
         * moment.
         */
        private Language mCurr = mChangeLocaleUtils.getLanguage();

        public LanguageAdapter(Context context, List<Language> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.language_list_item, null);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.flag = (ImageView) convertView.findViewById(R.id.flag);
                holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            Language data = getItem(position);
            holder.name.setText(data.getLangName());
            holder.flag.setImageResource(data.getFlag());
            // Set on every bind because a recycled row keeps the previous radio state; the match
            // depends on Language.equals.
            holder.radio.setChecked(mCurr.equals(data));
            return convertView;
        }

        private class Holder {
            TextView name;
            ImageView flag;
            RadioButton radio;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the Language object the adapter holds at that position.
        Language lang = (Language) parent.getItemAtPosition(position);
        // The screen finishes right after saving, so the adapter's checked row never needs to
        // change.
        mChangeLocaleUtils.saveLanguage(ChooseLanguageActivity.this, lang);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds one Language per entry of the languages array and pairs it with the flags entry at
     * the same index, so flags must be at least as long as languages. Each flag name is turned
     * into a drawable id in this package; getIdentifier returns 0 when no drawable has that name.
     */
    private List<Language> getLanguageList(Context context) {
        Resources res = context.getResources();
        String[] languages = res.getStringArray(R.array.languages);
        String[] flags = res.getStringArray(R.array.language_flags);
        List<Language> data = new ArrayList<Language>();
        for (int i = 0; i < languages.length; i++) {
            // The pipe is escaped because split takes a regex and a bare | means alternation. An
            // entry such as "English|en|US" gives name English, language code en and country code
            // US; an entry with fewer than three fields throws ArrayIndexOutOfBoundsException at
            // arr[2].
            String[] arr = languages[i].split("\\|");
            Language lang = new Language();
            lang.setCountryCode(arr[2]);
            lang.setLangName(arr[0]);
            lang.setFlag(res.getIdentifier(flags[i], "drawable", context.getPackageName()));
            lang.setLangCode(arr[1]);
            data.add(lang);
        }
        return data;
    }
}

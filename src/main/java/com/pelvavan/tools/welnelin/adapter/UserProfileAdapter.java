/*
 * Builds a fixed list of profile entries once in the constructor, then renders each as a text line
 * with an optional action icon. The first entries are action labels; later ones embed counts and
 * defaults read from the account, account book and record logic. The last two entries, default
 * account book and default account, have no action icon. The data is a snapshot, so the counts
 * change only when a new adapter is built.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

import java.util.ArrayList;
import java.util.List;

public class UserProfileAdapter extends CustomerBaseAdapter<UserProfile, UserProfileAdapter.Holder> {

	public UserProfileAdapter(Context context) {
		// The base class gets a null list; the finished list is installed by setList at the end of
		// the constructor.
		super(context, null);

		List<UserProfile> data = new ArrayList<UserProfile>();
		IAccountRecordLogic l = LogicFactory.getAccountRecordLogic(context);
		AccountBookLogic ab = LogicFactory.getAccountBookLogic(context);
		AccountLogic a = LogicFactory.getAccountLogic(context);
		// getContext works here because super has already stored the context.
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_update), true));
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_net_book), true));
		data.add(new UserProfile(getContext().getString(
				R.string.server_change_user_account), true));
		data.add(new UserProfile(getContext().getString(
				R.string.server_register_user), true));
		data.add(new UserProfile(getContext().getString(R.string.server_logout),
				true));
		data.add(new UserProfile(getContext().getString(
				R.string.server_share_account), true));
		// Each count is passed as a format argument to its string resource, so the text shows the
		// number at construction time.
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_account_info, a.getAccountCount()), true));
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_account_book_info,
				ab.getAccountBookCount()), true));
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_account_record_info,
				l.getRecordCount()), true));
		// The default currency's sign is read from the record logic and inserted into the label.
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_default_currency, l
						.getDefaultCurrency().getSign()), true));
		// With no current account book the entry shows the text_none string instead of a name.
		String abs = ab.getCurrentAccountBook() != null ? ab
				.getCurrentAccountBook().getName() : context
				.getString(R.string.text_none);
		// False hides the action icon for this and the following entry.
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_default_account_book, abs), false));
		String as = a.getDefaultAccount() != null ? a.getDefaultAccount()
				.getAlias() : context.getString(R.string.text_none);
		data.add(new UserProfile(getContext().getString(
				R.string.server_user_profile_default_account, as), false));

		setList(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.user_profile_item,
					null);
			holder = new Holder();
			holder.description = (TextView) convertView
					.findViewById(R.id.description);
			holder.actionIcon = convertView.findViewById(R.id.action_icon);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();

		}
		UserProfile data = getItem(position);
		holder.description.setText(data.description);
		// Visibility is set for every row because reused views keep the previous row's state.
		holder.actionIcon.setVisibility(data.isHasAction ? View.VISIBLE
				: View.GONE);

		return convertView;
	}

	static class Holder {
		TextView description;
		View actionIcon;
	}
}

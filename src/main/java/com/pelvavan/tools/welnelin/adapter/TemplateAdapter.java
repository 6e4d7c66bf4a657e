/*
 * Lists templates where position 0 is an add entry and every other position shows a template's
 * account alias, account book name, category name and a color strip. Instead of overriding
 * getView, it gives the base class a layout id and fills the hooks onPrepareHolder, which finds
 * the views once per row, and onRenderItem, which binds a position.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Template;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;

import java.util.List;

/**
 * 模板列表适配器
 *
 */
public class TemplateAdapter extends CustomerBaseAdapter<Template, TemplateAdapter.Holder> {
	/**
	 * A non-static inner class, so each Holder also keeps a reference to the adapter.
	 */
	class Holder {
		TextView category;
		TextView account;
		TextView accountBook;
		View add;
		View color;
	}


	public TemplateAdapter(Context _context, List<Template> _list) {
		// Passing the layout id lets the base class inflate rows and call the two hooks below.
		super(_context, R.layout.template_item_layout, _list);
	}

	@Override
	protected Holder onPrepareHolder(View _convertView) {
		Holder holder = new Holder();
		holder.add = _convertView.findViewById(R.id.add);
		holder.account = (TextView) _convertView.findViewById(R.id.account);
		holder.category = (TextView) _convertView
				.findViewById(R.id.category);
		holder.accountBook = (TextView) _convertView
				.findViewById(R.id.account_book);
		holder.color = _convertView.findViewById(R.id.color);
		return holder;
	}

	@Override
	protected void onRenderItem(View _convertView, Holder holder, int _position) {

		// Position 0 is the add row and its list item is never read; INVISIBLE keeps the hidden
		// columns' space, so this row keeps the same layout as template rows.
		if (_position == 0) {
			holder.add.setVisibility(View.VISIBLE);
			holder.color.setVisibility(View.INVISIBLE);
			holder.account.setVisibility(View.INVISIBLE);
			holder.category.setVisibility(View.INVISIBLE);
			holder.accountBook.setVisibility(View.INVISIBLE);
		} else {
			// Every view's visibility is reset because a recycled row may have been the add row
			// before.
			holder.add.setVisibility(View.GONE);
			holder.color.setVisibility(View.VISIBLE);
			holder.account.setVisibility(View.VISIBLE);
			holder.category.setVisibility(View.VISIBLE);
			holder.accountBook.setVisibility(View.VISIBLE);

			Template it = getItem(_position);
			Account account = it.getAccount();
			// A template may lack an account, account book or category, and each missing part
			// shows a dash.
			if (account != null)
				holder.account.setText(AccountDisplayUtils.getAccountAlias(
						getContext(), account));
			else
				holder.account.setText("-");
			AccountBook accountBook = it.getAccountBook();
			if (accountBook != null)
				holder.accountBook.setText(accountBook.getName());
			else
				holder.accountBook.setText("-");
			
			Category category = it.getCategory();
			if (category != null)
				holder.category.setText(category.getName());
			else
				holder.category.setText("-");

			// The strip takes the account book's RGB color, and falls back to gray when the
			// template has no account book.
			if (it.getAccountBook() != null)
				holder.color.setBackgroundColor(it.getAccountBook()
						.getRgbColor());
			else
				holder.color.setBackgroundColor(Color.GRAY);
		}
	}

}

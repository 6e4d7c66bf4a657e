/*
 * Renders server comments, with each row showing the comment text, its creation time as given, and
 * the commenter's name as a tappable link to the user's page. Row views are reused through a
 * Holder kept in the view tag.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.ServerComment;

import java.util.List;

public class ServerCommentAdapter extends CustomerBaseAdapter<ServerComment, ServerCommentAdapter.Holder> {

    public ServerCommentAdapter(Context context, List<ServerComment> _list) {
        super(context, _list);
    }

    /**
     * Caches the three TextViews so a reused row skips the findViewById lookups.
     */
    static class Holder {
        TextView content;
        TextView createAt;
        TextView username;
    }

    @Override
    public View getView(int _position, View _convertView, ViewGroup _parent) {
        Holder holder;
        if (_convertView == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // against the list.
            _convertView = getInflater().inflate(
                    R.layout.server_comment_list_item, null);
            holder = new Holder();
            holder.content = (TextView) _convertView.findViewById(R.id.content);
            holder.username = (TextView) _convertView
                    .findViewById(R.id.username);
            holder.createAt = (TextView) _convertView
                    .findViewById(R.id.create_at);
            _convertView.setTag(holder);
        } else {
            holder = (Holder) _convertView.getTag();
        }
        ServerComment it = getItem(_position);
        holder.content.setText(it.getContent());
        holder.createAt.setText(it.getCreateAt());
        // server values are escaped so they cannot inject markup into the link
        String userName = String.format("<a href=\"%s\">%s</a>",
                TextUtils.htmlEncode(String.valueOf(it.getUserPage())),
                TextUtils.htmlEncode(String.valueOf(it.getUserName())));
        // Html.fromHtml turns the anchor into a link span; String.valueOf means a null name or
        // page shows as the text null rather than failing.
        holder.username.setText(Html.fromHtml(userName));
        // Without LinkMovementMethod the link would be drawn but taps on it would not open the
        // user page.
        holder.username.setMovementMethod(LinkMovementMethod.getInstance());
        return _convertView;
    }

}

/*
 * Renders records shared on the server: name, money prefixed with CNY, author, optional gain, a
 * relative time, city and comment count. Every getView call starts a UserIconThread that loads the
 * author's icon off the main thread. The thread tags the ImageView with itself before starting,
 * then either decodes the downloaded stream or falls back to a default drawable. It hands the
 * bitmap to a Handler, which applies it only if the view's tag still points to that thread, so a
 * recycled row shows the icon of its newest item.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.ServerAccountRecord;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 理财广场节点适配器
 */
public class ServerShareAccountRecordAdapter extends
        CustomerBaseAdapter<ServerAccountRecord, ServerShareAccountRecordAdapter.Holder> {

    public ServerShareAccountRecordAdapter(Context context,
                                           List<ServerAccountRecord> list) {
        super(context, list);
    }

    /**
     * Caches every child view of a row, including the progress bar shown while the icon loads, so
     * reused rows skip lookups.
     */
    static class Holder {
        public TextView name;
        public TextView money;
        public TextView gain;
        public TextView occurAt;
        public TextView cityName;
        public TextView commentCount;
        public TextView serverUserName;
        public ImageView userIcon;
        public ProgressBar loading;
    }

    @Override
    public View getView(int _position, View _convertView, ViewGroup _parent) {
        Holder holder;
        if (_convertView == null) {
            _convertView = super.getInflater().inflate(
                    R.layout.server_share_account_record_item, null);
            holder = new Holder();
            holder.name = (TextView) _convertView.findViewById(R.id.name);
            holder.serverUserName = (TextView) _convertView
                    .findViewById(R.id.server_user_name);
            holder.money = (TextView) _convertView.findViewById(R.id.money);
            holder.gain = (TextView) _convertView.findViewById(R.id.gain);
            holder.occurAt = (TextView) _convertView
                    .findViewById(R.id.occur_at);
            holder.cityName = (TextView) _convertView
                    .findViewById(R.id.city_name);
            holder.userIcon = (ImageView) _convertView
                    .findViewById(R.id.user_icon);
            holder.commentCount = (TextView) _convertView
                    .findViewById(R.id.comment_count);
            holder.loading = (ProgressBar) _convertView
                    .findViewById(R.id.loading);
            _convertView.setTag(holder);
        } else
            holder = (Holder) _convertView.getTag();

        ServerAccountRecord it = getItem(_position);
        holder.name.setText(it.getName());
        holder.money.setText("CNY" + it.getMoney());
        holder.serverUserName.setText(it.getUserName());
        // A reused row may have hidden the gain earlier, so both branches set visibility; GONE
        // also frees the space the empty text would take.
        if (StringUtils.isNotEmpty((CharSequence) it.getGain())) {
            holder.gain.setText(it.getGain());
            holder.gain.setVisibility(View.VISIBLE);
        } else
            holder.gain.setVisibility(View.GONE);
        // The occur time is shown as a relative label from DateUtils rather than a fixed date
        // pattern.
        holder.occurAt.setText(DateUtils.getTimeNickname(getContext(), it
                .getOccurAt()));
        holder.cityName.setText(it.getCityName());
        // The comment count is inserted into a formatted string resource as its argument.
        holder.commentCount.setText(getContext().getString(
                R.string.text_comment_count, it.getCommentCount()));
        // The thread starts itself in its constructor, so no reference is kept here; a row rebound
        // while loading gets a new thread, and the older one's result is dropped by the tag check.
        new UserIconThread(getContext(), it.getUserIcon(), holder.userIcon,
                holder.loading);
        return _convertView;
    }

    /**
     * mBitmap is written on the worker thread and read by the Handler after the message arrives,
     * so the bitmap is set before the message is sent.
     */
    public static class UserIconThread extends Thread {
        ImageView mView;
        Bitmap mBitmap;
        private Context mContext;
        private String mUrl;
        ProgressBar mLoading;

        /**
         * The no-argument Handler binds to the looper of the thread that builds the
         * UserIconThread, which is the thread calling getView, so handleMessage touches views on
         * that thread.
         */
        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message _msg) {
                // Shows the image and hides the progress bar in one step, so the spinner
                // disappears only once a bitmap is set. A view rebound to a newer load is left alone.
                if (mView.getTag() == UserIconThread.this) {
                    mView.setImageBitmap(mBitmap);
                    mView.setVisibility(View.VISIBLE);
                    mLoading.setVisibility(View.GONE);
                }
                // Both references are cleared after delivery whether or not the view took the
                // bitmap, so the finished thread object no longer holds the image or the view.
                mBitmap = null;
                mView = null;
            }

        };

        public UserIconThread(Context context, String url, ImageView view,
                              ProgressBar pb) {
            LogUtils.log(url);
            this.mView = view;
            this.mUrl = url;
            this.mLoading = pb;
            this.mContext = context;
            // The tag must be set before start, because the Handler compares it with this thread
            // to decide whether the result still belongs to the view.
            view.setTag(this);
            start();
        }

        @Override
        public void run() {
            // A null stream means the icon could not be opened, and the bundled default icon is
            // decoded instead.
            InputStream is = NetworkUtils.openStream(mContext, mUrl);
            if (is != null) {
                try {
                    // decodeStream returns null for data it cannot decode, in which case a null
                    // bitmap is passed on to the view.
                    mBitmap = BitmapFactory.decodeStream(is);
                } finally {
                    try {
                        // The stream is closed in finally even if decoding throws, and close
                        // failures are ignored because the bitmap is already read.
                        is.close();
                    } catch (IOException e) {
                    }
                }
            } else
                mBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.default_icon);
            // The empty message only signals completion; the bitmap travels through the mBitmap
            // field.
            mHandler.sendEmptyMessage(0);
        }
    }
}

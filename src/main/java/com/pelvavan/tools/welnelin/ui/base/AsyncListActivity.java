package com.pelvavan.tools.welnelin.ui.base;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;

import java.util.List;

/**
 * 分页加载的列表界面：数据在后台线程按页读取，列表滚到底部时读下一页。
 * 子类通过 onLoadListData 给出每页数据，加载的各个阶段有相应的回调。读取时列表底部显示“加载中”。
 */
public abstract class AsyncListActivity<T> extends TabFrameActivity implements
        AbsListView.OnScrollListener, View.OnClickListener {

    private static final int DEFAULT_PAGE_SIZE = 20;

    protected ListView mListView;

    protected CustomerBaseAdapter<T, ?> mAdapter;

    private View mFooterView;

    private int mPageSize = DEFAULT_PAGE_SIZE;

    // 是否还有下一页
    private boolean hasMore = true;

    private boolean isLoading;

    // 每次重新加载加一，用来丢弃之前还没返回的加载结果
    private int mLoadVersion;

    protected final void bindAsyncList(int listViewId, CustomerBaseAdapter<T, ?> adapter) {
        setListView((ListView) findViewById(listViewId), adapter);
    }

    protected final void setListView(ListView listView, CustomerBaseAdapter<T, ?> adapter) {
        mListView = listView;
        mAdapter = adapter;
        mFooterView = inflateView(R.layout.async_list_footer_view);
        mFooterView.findViewById(R.id.load_more_box).setOnClickListener(this);
        mFooterView.setVisibility(View.GONE);
        listView.addFooterView(mFooterView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }

    protected final void setPageCount(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * 读取下一页，正在读取或已没有下一页时不做任何事
     */
    protected final void loadList() {
        if (isLoading || !hasMore) {
            return;
        }
        isLoading = true;
        final int version = mLoadVersion;
        final int offset = mAdapter.getCount();
        final int pageSize = mPageSize;
        showFooter(true);
        onStartLoadList();
        new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... params) {
                return onLoadListData(pageSize, offset);
            }

            @Override
            protected void onPostExecute(List<T> result) {
                if (version != mLoadVersion) {
                    return;
                }
                isLoading = false;
                int loaded = result == null ? 0 : result.size();
                if (loaded > 0) {
                    mAdapter.addItems(result);
                }
                hasMore = loaded >= pageSize;
                showFooter(false);
                onListLoadFinish(offset, loaded);
                if (isListViewEmpty()) {
                    onNoData();
                }
            }
        }.execute();
    }

    /**
     * 清空列表后从第一页重新读取
     */
    protected final void reloadList() {
        clearList();
        loadList();
    }

    protected final void clearList() {
        mLoadVersion++;
        isLoading = false;
        hasMore = true;
        mAdapter.clear();
        showFooter(false);
    }

    private void showFooter(boolean loading) {
        if (mFooterView == null) {
            return;
        }
        // 只在读取时显示“加载中”
        mFooterView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    protected final boolean isListViewEmpty() {
        return mAdapter == null || mAdapter.getCount() == 0;
    }

    protected final void insertFirstItem(T item) {
        mAdapter.insert(0, item);
    }

    protected final void removeItem(T item) {
        mAdapter.remove(item);
    }

    /**
     * @param position 在适配器数据中的位置（见 getItemPosition）
     */
    protected final void removeItem(int position) {
        mAdapter.remove(position);
    }

    protected final int getItemPosition(T item) {
        return mAdapter.getList().indexOf(item);
    }

    protected final void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param position 列表中的位置（含列表头），不是数据项时返回 null
     */
    @SuppressWarnings("unchecked")
    protected final T getItemAtPosition(int position) {
        if (position < 0 || position >= mListView.getCount()) {
            return null;
        }
        Object item = mListView.getItemAtPosition(position);
        return item == null || item == mFooterView ? null : (T) item;
    }

    /**
     * 第一个显示出来的数据项，列表为空时返回 null
     */
    protected final T getFirstVisibleItem() {
        if (isListViewEmpty()) {
            return null;
        }
        int index = mListView.getFirstVisiblePosition() - mListView.getHeaderViewsCount();
        if (index < 0) {
            index = 0;
        }
        return index < mAdapter.getCount() ? mAdapter.getItem(index) : null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在列表底部时读取下一页
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
            loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.load_more_box) {
            loadList();
        }
    }

    /**
     * 开始读取一页之前（主线程）
     */
    protected void onStartLoadList() {

    }

    /**
     * 在后台线程读取一页数据
     *
     * @param pageSize 每页条数
     * @param offset   已有的条数，即这一页第一条的位置
     */
    protected List<T> onLoadListData(int pageSize, int offset) {
        return onLoadList(offset, pageSize);
    }

    /**
     * 旧的读取回调：start 为这一页第一条的位置，count 为每页条数
     */
    protected List<T> onLoadList(int start, int count) {
        return null;
    }

    /**
     * 一页读完（主线程）
     *
     * @param offset 这一页第一条的位置，0 表示第一页
     * @param loaded 这一页读到的条数
     */
    protected void onListLoadFinish(int offset, int loaded) {
        onLoadListFinish(offset, loaded);
    }

    protected void onLoadListFinish(int start, int loaded) {

    }

    /**
     * 读完后列表仍为空
     */
    protected void onNoData() {
        onListEmpty();
    }

    protected void onListEmpty() {

    }
}

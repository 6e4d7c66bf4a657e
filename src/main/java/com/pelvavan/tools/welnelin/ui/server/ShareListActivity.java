/*
 * Shows shared account records page by page in a list with a load-more footer. loadList requests
 * the current page with this activity as the callback. onSuccess appends the items and advances
 * the page. onFailure marks an error, so scrolling stops requesting and the footer's retry button
 * has to be used. Scrolling to the end triggers the next page, while isLoading keeps a second
 * request from starting. Tapping a record opens a menu that either opens its detail screen for a
 * result, which adds newly posted comments to the row's count, or opens the poster's web page.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.ServerShareAccountRecordAdapter;
import com.pelvavan.tools.welnelin.logic.ILogicCallback;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.ServerAccountRecord;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.List;

public class ShareListActivity extends FrameActivity 
implements ILogicCallback<List<ServerAccountRecord>>, AdapterView.OnItemClickListener, 
View.OnClickListener, AbsListView.OnScrollListener{

    private ServerShareAccountRecordAdapter mListAdapter;
    /**
     * The page to request next. It starts at 1 and advances only on success, so a retry asks for
     * the same page again.
     */
    private int mCurrPage = 1;
    /**
     * Set by a failed load and cleared by a successful one. While it is set, onScroll does not
     * call loadList.
     */
    private boolean isError = false;
    private boolean isLoading = false;
    private Button mErrorLoadButton;

    /**
     * The row whose detail screen was opened last. onActivityResult applies the returned count to
     * this row.
     */
    private int mSelectPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharelist_list);
        
        ListView lv = (ListView)findViewById(R.id.list);
        mListAdapter = new ServerShareAccountRecordAdapter(this, null);
        lv.setOnItemClickListener(this);

        View view = LayoutInflater.from(this).inflate(
                R.layout.server_share_list_footer_view, null);
        // The footer sits after the last record, at the position equal to the adapter's
        // getCount().
        lv.addFooterView(view);
        lv.setAdapter(mListAdapter);
        lv.setOnScrollListener(this);
        
        mErrorLoadButton = (Button)findViewById(R.id.error_button);
        mErrorLoadButton.setOnClickListener(this);
        
        this.loadList();
    }

    private void loadList(){
        if(isLoading) return;
        
        // Page 1 uses the full-screen loading view. Later pages show the spinner and text inside
        // the footer box and hide the retry button.
        if(mCurrPage > 1){
            findViewById(R.id.load_more_box).setVisibility(View.VISIBLE);
            mErrorLoadButton.setVisibility(View.GONE);
            findViewById(R.id.loading_progress_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_more_text).setVisibility(View.VISIBLE);
        }else{
            this.showLoading();
        }
        
        IServerLogic serverLogic = LogicFactory.getServerLogic(this.getApplication());
        serverLogic.getShareList(mCurrPage, this);
        isLoading = true;
    }

    @Override
    public void onFailure(Exception e) {
        // A first-page failure replaces the list with an error text. A later failure keeps the
        // loaded items and shows the retry button in the footer.
        if(mCurrPage == 1){
            super.showEmptyText(R.string.server_sharelist_load_failed);
        }else{
            mErrorLoadButton.setVisibility(View.VISIBLE);
            findViewById(R.id.loading_progress_bar).setVisibility(View.GONE);
            findViewById(R.id.loading_more_text).setVisibility(View.GONE);
        }
        
        isError = true;
        isLoading = false;
    }

    @Override
    public void onSuccess(List<ServerAccountRecord> list) {
        mListAdapter.addItems(list);
        hideLoading();
        findViewById(R.id.load_more_box).setVisibility(View.GONE);
        mCurrPage ++;

        isError = false;
        isLoading = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Skips the footer: with 20 records the footer is at position 20, which equals getCount().
        if(position >= mListAdapter.getCount()) return;
        showMenus(position);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent carries no count.
        if(data == null) return;
        int submitCommentCount = data.getIntExtra("extra_key_comment_count", 0);
        // Only a positive count changes the row. For example, 5 existing comments plus 2 posted
        // gives 7, and then the list is redrawn.
        if(submitCommentCount > 0){
            ServerAccountRecord inst = mListAdapter.getItem(mSelectPostion);
            inst.setCommentCount(inst.getCommentCount() + submitCommentCount);
            mListAdapter.notifyDataSetChanged();
        }
    }

    private void showMenus(int position){
        final ServerAccountRecord item = mListAdapter.getItem(position);
        mSelectPostion = position;
        new AlertDialog.Builder(this)
        .setTitle(item.getName() + " " + item.getMoney())
        .setItems(R.array.web_share_menu_items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:
                    final Intent intent = new Intent(ShareListActivity.this,
                            ShareDetailActivity.class);
                    // Same key that ShareDetailActivity reads. The record travels as a
                    // serializable extra.
                    intent.putExtra("user_account_record_key", item);
                    
                    startActivityForResult(intent, 0);
                    break;
                case 1:
                    openWebBook(item.getUserId());
                    break;
                }
            }
        })

        .show();
    }

    private void openWebBook(Long userId){
        String url = String.format("http://books.example//wap/book?userId=%s", userId);
        openUrl(url); 
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.error_button){
            this.loadList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        if(isError) return;

        // load the next page once the end of the list is visible
        if(firstVisibleItem + visibleItemCount == totalItemCount){
            loadList();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


}

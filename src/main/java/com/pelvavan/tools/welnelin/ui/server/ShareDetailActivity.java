/*
 * Shows one shared account record passed in through the intent, with its comment list and an
 * editor for posting new comments. onCreate fills the header fields from the record and requests
 * the record's comments with this activity as the callback. It also opens the comment dialog right
 * away. Each successful post is appended to the list locally and counted. On a key press that
 * count is handed back as the activity result, so the list screen can raise its comment total. A
 * post rejected with code 100 sends the user to the login screen.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.ServerCommentAdapter;
import com.pelvavan.tools.welnelin.adapter.ServerShareAccountRecordAdapter;
import com.pelvavan.tools.welnelin.logic.ILogicCallback;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.exception.ApiException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.ServerAccountRecord;
import com.pelvavan.tools.welnelin.model.ServerComment;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.List;

public class ShareDetailActivity extends FrameActivity
implements ILogicCallback<List<ServerComment>>, View.OnClickListener{

    private ServerCommentAdapter mServerCommentAdapter;
    private IServerLogic mServerLogic;

    /**
     * Read from the intent extra in initServerAccountRecord. Its server id keys both the comment
     * request and every posted comment.
     */
    private ServerAccountRecord mServerAccountRecord;
    /**
     * Counts only comments posted successfully during this visit, and is returned under
     * extra_key_comment_count.
     */
    private int mThisTimeCommentCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_account_record_detail);

        ListView lv = (ListView)findViewById(R.id.comment_list);
        View view = LayoutInflater.from(this)
        .inflate(R.layout.server_account_record_detail_comment_header_view, null);
        // The header holds the record's details and is added before setAdapter, so it scrolls
        // together with the comments.
        lv.addHeaderView(view);
        mServerCommentAdapter = new ServerCommentAdapter(this, null);
        lv.setAdapter(mServerCommentAdapter);

        // Must run before getCommentList, which reads the server id from mServerAccountRecord.
        this.initServerAccountRecord();
        
        this.showLoading();
        mServerLogic = LogicFactory.getServerLogic(this.getApplication());
        // The results arrive later in this activity's onSuccess or onFailure, while the loading
        // view is shown.
        mServerLogic.getCommentList(mServerAccountRecord.getServerId(), this);
        
        findViewById(R.id.post).setOnClickListener(this);
        showCommentDialog();
    }
    
    private void initServerAccountRecord(){
        // The key matches the one ShareListActivity uses when it opens this screen.
        mServerAccountRecord = (ServerAccountRecord)getIntent()
        .getSerializableExtra("user_account_record_key");
        
        ImageView iv = (ImageView)findViewById(R.id.user_icon);
        // Constructed with the record's icon value, the target ImageView and the loading bar, and
        // the object itself is not kept.
        new ServerShareAccountRecordAdapter.UserIconThread(this, mServerAccountRecord.getUserIcon(),
                iv, (ProgressBar)findViewById(R.id.loading));
        
        TextView tv = (TextView)findViewById(R.id.city_name);
        tv.setText(mServerAccountRecord.getCityName());
        
        tv = (TextView)findViewById(R.id.occur_at);
        tv.setText(DateUtils.getTimeNickname(this, mServerAccountRecord.getOccurAt()));
        
        tv = (TextView)findViewById(R.id.gain);
        tv.setText(mServerAccountRecord.getGain());
        
        tv = (TextView)findViewById(R.id.name);
        tv.setText(mServerAccountRecord.getName());
        
        tv = (TextView)findViewById(R.id.server_user_name);
        tv.setText(mServerAccountRecord.getUserName());
        
        tv = (TextView)findViewById(R.id.money);
        // The money value is prefixed with a currency code, so 25 is shown as CNY25.
        tv.setText("CNY" + mServerAccountRecord.getMoney());
    }

    @Override
    public void onFailure(Exception e) {
        showEmptyText(R.string.server_comment_load_failure); 
        hideLoading();
    }

    @Override
    public void onSuccess(List<ServerComment> t) {
        hideLoading();
        mServerCommentAdapter.addItems(t);
    }
    
    /**
     * The comment is sent with only the record id and text. The user name is filled in locally
     * after success, for display in the list.
     */
    private void post(String content){
        final ServerComment comment = new ServerComment();
        comment.setServerAccountRecordId(mServerAccountRecord.getServerId()); 
        comment.setContent(content);

        try {
            ToastUtils.show(this, R.string.server_submiting_comment);
            mServerLogic.postComment(comment, new ILogicCallback<Void>(){

                @Override
                public void onFailure(Exception e) {
                    // code 100: the user is not logged in
                    if(e instanceof ApiException && ( (ApiException)e).getCode() == 100){
                        ToastUtils.show(ShareDetailActivity.this, R.string.server_requre_login);
                        // Login opens on top of this screen without finishing it, so the user
                        // comes back here afterwards.
                        startActivity(new Intent(ShareDetailActivity.this, LoginServerActivity.class));
                    }else{
                        ToastUtils.show(ShareDetailActivity.this, R.string.server_comment_submit_failure);
                    }
                    
                }

                @Override
                public void onSuccess(Void t) {
                    ToastUtils.show(ShareDetailActivity.this, R.string.server_comment_submit_success);
                    comment.setUserName(getString(R.string.server_myself));
                    mServerCommentAdapter.addItem(comment);
                    // Incremented only on success, so a failed post does not change the count sent
                    // back.
                    mThisTimeCommentCount ++;
                }
                
            });
        } catch (NetworkNotAvaliableException e) {
            ToastUtils.show(this, e.toString());
        }
    }
    
    /**
     * Puts the count into a fresh intent. A count of zero still returns RESULT_OK, and the list
     * screen ignores counts that are not positive.
     */
    private void setResultData(){
        Intent data = new Intent();
        data.putExtra("extra_key_comment_count", 
                mThisTimeCommentCount);
        setResult(RESULT_OK, data);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not only back, so the result is refreshed each time before the
        // default handling.
        this.setResultData();
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        if(id == R.id.post){
            showCommentDialog();
        }
    }
    
    private void showCommentDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.server_comment_editor, null);
        final  EditText et = (EditText)view.findViewById(R.id.comment_editor);
        new AlertDialog.Builder(this)
        .setTitle(R.string.server_comment_title)
        .setView(view)
        .setNegativeButton(R.string.button_cancel, null)
        .setNeutralButton(R.string.button_submit, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String ct = et.getText().toString();
                // An empty comment reopens the dialog with a freshly inflated editor, so the user
                // types again from scratch. Cancel simply closes it.
                if(ct != null && !ct.equals("")){
                    post(ct);
                }else{
                    ToastUtils.show(ShareDetailActivity.this, R.string.server_comment_input_content);
                    showCommentDialog();
                }
                
            }
        })
        .show();
    }
    
}

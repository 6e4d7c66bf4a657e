/*
 * Lets a user sign in to a server account. onCreate wires the login and register buttons. login
 * reads the form and rejects an empty username or password with a toast. It then shows a progress
 * dialog and passes the credentials and auto-login flag to the server logic. The asynchronous
 * callback dismisses the dialog and either reports the failure or opens the user center and closes
 * this screen, while a network-unavailable exception thrown by the call itself opens the network
 * settings dialog instead.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.ILogicCallback;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.ServerUser;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

public class LoginServerActivity extends FrameActivity implements View.OnClickListener{
    
    /**
     * Obtained in onCreate from the factory with the application context, so it is set before any
     * button click can reach login.
     */
    private IServerLogic mServerLogic;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_login);
        
        mServerLogic = LogicFactory.getServerLogic(getApplication());

        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
        case R.id.login:
            this.login();
            break;
        case R.id.register:
            startActivity(new Intent(this, RegisterUserActivity.class));
            // Finishing here means the login screen is replaced by registration rather than kept
            // underneath it.
            finish();
            break;
        }
    }
    
    private void login(){
        String username = ((EditText)findViewById(R.id.login_username)).getText().toString();
        String password = ((EditText)findViewById(R.id.login_password)).getText().toString();
        boolean isAutoLoginNextTime = ((CheckBox)findViewById(R.id.auto_login)).isChecked();
        
        // Only the first missing field is reported: the username is checked before the password,
        // so with both empty only the username toast appears.
        if(username.equals("")){
            ToastUtils.show(this, R.string.server_login_input_username); return;
        }else if(password.equals("")){
            ToastUtils.show(this, R.string.server_login_input_password); return;
        }
        
        // The dialog is shown before the request, so the failure callback, the success callback
        // and the catch block below each dismiss it.
        final ProgressDialog progressDialog = getProgressDialog(R.string.server_login_submiting);
        try {
            mServerLogic.login(username, password, isAutoLoginNextTime, new ILogicCallback<ServerUser>(){

                @Override
                public void onFailure(Exception e) {
                    showWebFailureMessage(e);
                    progressDialog.dismiss();
                }

                @Override
                public void onSuccess(ServerUser t) {
                    progressDialog.dismiss();
                    ToastUtils.show(LoginServerActivity.this, R.string.server_login_success);
                    
                    startActivity(new Intent(LoginServerActivity.this, UserCenterActivity.class));
                    finish();
                }
                
            });
        } catch (NetworkNotAvaliableException e) {
            // The exception comes straight out of the login call before any callback runs, so this
            // block is the only place that can dismiss the dialog in that case.
            DialogUtils.showNetworkSettingDialog(this, null);
            progressDialog.dismiss();
        }
        
    }
    
    private ProgressDialog getProgressDialog(int msgResId){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(msgResId));
        progressDialog.show();
        return progressDialog;
    }
    
    
}

/*
 * Collects a new server account from a form: username, password with confirmation, email, and a
 * city chosen from two linked spinners, where picking a province refills the city list. register
 * validates the fields in a fixed order, builds a ServerUser, shows a progress dialog and submits
 * the user through the server logic. Success opens the user center and closes this screen, and
 * failure reports the error. When the network is unavailable the call throws before any callback,
 * and the settings dialog is shown with a listener that finishes this screen. The login button
 * switches back to the login screen.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.ILogicCallback;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Province;
import com.pelvavan.tools.welnelin.model.ServerUser;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.utils.AddressUtils;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

public class RegisterUserActivity extends FrameActivity 
    implements View.OnClickListener,  CustomSpinner.OnItemSelectedListener{

    private IServerLogic mServerLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_register);

        mServerLogic = LogicFactory.getServerLogic(getApplication());
        
        findViewById(R.id.register).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        
        // The province spinner starts at index 0 and reports selections to this activity.
        // onItemSelected is what fills the city spinner that register later reads.
        CustomSpinner provinceSpinner = (CustomSpinner)findViewById(R.id.province);
        String[] provinces = AddressUtils.getProvinces();
        provinceSpinner.setList(provinces, 0);
        provinceSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
        case R.id.register:
            this.register();
            break;
        case R.id.login:
            startActivity(new Intent(this, LoginServerActivity.class));
            finish();
            break;
        }
    }

    private void register(){
        String username = ((EditText)findViewById(R.id.username)).getText().toString();
        String password = ((EditText)findViewById(R.id.password)).getText().toString();
        String confirmPassword = ((EditText)findViewById(R.id.confirm_password)).getText().toString();
        String email = ((EditText)findViewById(R.id.email)).getText().toString();
        // The city is whatever the city spinner currently has checked, as last filled by
        // onItemSelected.
        String cityName = ((CustomSpinner)findViewById(R.id.city)).getCheckedItem().toString();

        // Checks stop at the first failure: username, then password, then a match with the
        // confirmation, then email. A password abc with confirmation abd, or with an empty
        // confirmation, gets the mismatch toast, because the comparison is exact and
        // case-sensitive.
        if(username.equals("")){
            ToastUtils.show(this, R.string.toast_msg_input_username); return;
        }else if(password.equals("")){
            ToastUtils.show(this, R.string.toast_msg_input_password); return;
        }else if(!password.equals(confirmPassword)){
            ToastUtils.show(this, R.string.server_register_password_not_same); return;
        }else if(email.equals("")){
            ToastUtils.show(this, R.string.toast_msg_input_email); return;
        }

        ServerUser user = new ServerUser();
        user.setName(username);
        user.setEmail(email);
        user.setPassword(password);
        user.setCityName(cityName);


        // Shown before the request, so both callback branches and the catch block dismiss it.
        final ProgressDialog progressDialog = getProgressDialog(R.string.server_register_submiting);
        ILogicCallback<ServerUser> callback = new ILogicCallback<ServerUser>(){

            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                showWebFailureMessage(e);
            }

            @Override
            public void onSuccess(ServerUser t) {
                progressDialog.dismiss();
                ToastUtils.show(RegisterUserActivity.this, R.string.server_register_success);
                
                startActivity(new Intent(RegisterUserActivity.this, UserCenterActivity.class));
                finish();
                
            }
            
        };
        try {
            mServerLogic.register(user, callback);
        } catch (NetworkNotAvaliableException e) {
            // The listener handed to the settings dialog finishes this screen. What the dialog
            // itself offers is decided in DialogUtils.
            DialogUtils.showNetworkSettingDialog(this, new View.OnClickListener() {
                public void onClick(View view) {
                    finish();
                }
            });
            progressDialog.dismiss();
        }


    }
    
    private ProgressDialog getProgressDialog(int resId){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public void onItemSelected(CustomSpinner cs, Object item, int checkedPosition) {
        String province = item.toString();
        // Looks up the selected province by its display name. When no province matches, the city
        // spinner keeps its previous list.
        Province p = AddressUtils.getProvinceByName(province);
        if(p != null){
            // The city list is reset to index 0, so the first city of the new province is
            // selected.
            String[] cities = AddressUtils.getProvinceCities(p.getId());
            ((CustomSpinner)findViewById(R.id.city)).setList(cities, 0);	
        }
        
    }
}

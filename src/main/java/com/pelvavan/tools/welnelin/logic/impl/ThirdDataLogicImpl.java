/*
 * Removes a third-party data authorization through ThirdDataApi, as a lazily created singleton.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.ThirdDataLogic;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.ThirdDataApi;

public class ThirdDataLogicImpl implements ThirdDataLogic {

    private static ThirdDataLogic instance;

    private Context context;

    private ThirdDataApi thirdDataApi;

    static ThirdDataLogic getInstance(Context context) {
        if (instance == null) {
            instance = new ThirdDataLogicImpl(context);
        }
        return instance;
    }

    private ThirdDataLogicImpl(Context context) {
        // Unlike the other logic singletons, this keeps the context passed in rather than its
        // application context, and builds the API from it.
        this.context = context;
        thirdDataApi = WelneLinApiFactory.getThirdDataApi(this.context);
    }

    @Override
    @SuppressLint("NewApi")
    public void removeAuth(int type, LogicCallback<Void> callback) {
        // The caller's callback is wrapped in a LogoutCallback together with this instance.
        thirdDataApi.removeThirdDataAuth(type, new LogoutCallback(this, callback));
    }

}

/*
 * Resets the app to its first-run state. It empties the stored tables through DAOFactory, then
 * rebuilds default account books, accounts and categories, clears places, and hands currencies to
 * their DAO's reset. isActive reports whether the reset applies: it is true only when no account
 * book exists. The order matters. Tables are emptied and the book color index is reset before
 * books are recreated, and the other default data is rebuilt only after the books are saved.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.StateLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

public class DataResetLogic implements StateLogic {

    private static StateLogic instance;
    private Context context;
    private AccountBookLogic accountBookLogic;
    private PlaceLogic dataLogic;
    private AccountLogic settingsLogic;
    private CategoryLogic categoryLogic;

    static StateLogic getInstance(Context context) {
        if (instance == null) {
            instance = new DataResetLogic(context);
        }
        return instance;
    }

    private DataResetLogic(Context context) {
        this.context = context.getApplicationContext();
        this.dataLogic = LogicFactory.getPlaceLogic(this.context);
        this.settingsLogic = LogicFactory.getAccountLogic(this.context);
        this.categoryLogic = LogicFactory.getCategoryLogic(this.context);
        this.accountBookLogic = LogicFactory.getAccountBookLogic(this.context);
    }

    @Override
    public boolean isActive() {
        int accountBookCount = accountBookLogic.getAccountBookCount();
        // Returns true only when the count is exactly 0.
        return accountBookCount == 0;
    }

    @Override
    public void resetState() {
        // Clear all data.
        DAOFactory.getAccountBookDAO(this.context).deleteAll();
        // Category and category-relation tables are not in this list; reloadCategories below
        // empties them and imports the defaults.
        DAOFactory.getAccountDAO(this.context).deleteAll();
        DAOFactory.getAccountRecordDAO(this.context).deleteAll();
        DAOFactory.getPlaceDAO(this.context).deleteAll();
        DAOFactory.getBillDAO(this.context).deleteAll();
        DAOFactory.getBillLogDAO(this.context).deleteAll();
        DAOFactory.getCurrencyDAO(this.context).deleteAll();
        DAOFactory.getRecurrentDAO(this.context).deleteAll();
        DAOFactory.getPasswordDAO(this.context).deleteAll();
        DAOFactory.getPasswordDAO(this.context).deleteAll();
        DAOFactory.getWorkingFundDAO(this.context).deleteAll();
        DAOFactory.getTemplateDAO(this.context).deleteAll();
        // The color index is reset before the loop below asks getRemindRgbColor for each new
        // book's color.
        AccountBookColorUtils.resetRgbColorIndex(this.context);

        // Create default account books
        try {
            String[] defaultAccountBookArray = this.context.getResources().getStringArray(
                    R.array.init_account_books);
            for (int index = 0, length = defaultAccountBookArray.length; index < length; index++) {
                String name = defaultAccountBookArray[index];
                // The first name in the resource array gets type 0 and every later name gets type
                // 1. For example, three names give types 0, 1 and 1.
                int type = index == 0 ? 0 : 1;
                AccountBook book = new AccountBook(name, type);
                book.setSyncAction(0);
                book.setRgbColor(AccountBookColorUtils.getRemindRgbColor(this.context));
                // An EmptyAccountBookNameException from any book ends the loop, so the names after
                // it are not created. The exception is logged rather than rethrown, and the reset
                // goes on.
                accountBookLogic.saveAccountBook(book);
            }
        } catch (EmptyAccountBookNameException e) {
            LogUtils.logException(e);
        }

        // reload the necessary data
        settingsLogic.createDefaultAccounts();
        // These steps run after the books exist. Categories are reloaded from the default
        // resource.
        dataLogic.clearPlaces();
        categoryLogic.reloadCategories();
        // The currency table emptied above is handed to CurrencyDAO.reset last.
        DAOFactory.getCurrencyDAO(this.context).reset();
    }
}

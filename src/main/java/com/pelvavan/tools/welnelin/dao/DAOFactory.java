/*
 * Static access point for the bookkeeping DAOs. Each getter builds a new implementation object on
 * every call and passes the Context through, so callers get no shared instance. The methods are
 * synchronized on the DAOFactory class, which serializes construction only; it says nothing about
 * how the DAOs themselves behave across threads.
 */
package com.pelvavan.tools.welnelin.dao;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.impl.AccountBookDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.AccountDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.BillDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.BillLogDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.BudgetDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.CategoryDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.CategoryRelationDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.CurrencyDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.DeletedEntityDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.PasswordDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.PlaceDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.RecurrentDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.TaobaoTradeDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.TemplateDAOImpl;
import com.pelvavan.tools.welnelin.dao.impl.WorkingFundDAOImpl;

/**
 * DAO工厂
 */
public class DAOFactory {

    /**
     * Unlike BankDAOFactory, nothing is cached. Two calls return two distinct objects, so an
     * identity comparison between results is always false.
     */
    public synchronized static AccountRecordDAO getAccountRecordDAO(Context ctx) {
        return new AccountRecordDAOImpl(ctx);
    }

    public synchronized static PlaceDAO getPlaceDAO(Context ctx) {
        return new PlaceDAOImpl(ctx);
    }

    public synchronized static PasswordDAO getPasswordDAO(Context ctx) {
        return new PasswordDAOImpl(ctx);
    }

    public synchronized static AccountBookDAO getAccountBookDAO(Context ctx) {
        return new AccountBookDAOImpl(ctx);
    }

    public synchronized static BillDAO getBillDAO(Context ctx) {
        return new BillDAOImpl(ctx);
    }

    public synchronized static BillLogDAO getBillLogDAO(Context ctx) {
        return new BillLogDAOImpl(ctx);
    }

    /**
     * Every call allocates a new object, so a caller running several category operations can reuse
     * one returned instance instead of calling again.
     */
    public synchronized static CategoryDAO getCategoryDAO(Context ctx) {
        return new CategoryDAOImpl(ctx);
    }

    public synchronized static CategoryRelationDAO getCategoryRelationDAO(Context ctx) {
        return new CategoryRelationDAOImpl(ctx);
    }

    public synchronized static AccountDAO getAccountDAO(Context ctx) {
        return new AccountDAOImpl(ctx);
    }

    public synchronized static CurrencyDAO getCurrencyDAO(Context ctx) {
        return new CurrencyDAOImpl(ctx);
    }

    public synchronized static RecurrentDAO getRecurrentDAO(Context ctx) {
        return new RecurrentDAOImpl(ctx);
    }

    public synchronized static WorkingFundDAO getWorkingFundDAO(Context ctx) {
        return new WorkingFundDAOImpl(ctx);
    }

    public synchronized static TemplateDAO getTemplateDAO(Context ctx) {
        return new TemplateDAOImpl(ctx);
    }

    /**
     * 获得预算的DAO实例
     */
    public synchronized static BudgetDAO getBudgetDAO(Context ctx) {
        return new BudgetDAOImpl(ctx);
    }

    /**
     * ctx is passed straight through; the factory keeps no reference to it after returning.
     */
    public synchronized static DeletedEntityDAO getDeletedEntityDAO(Context ctx) {
        return new DeletedEntityDAOImpl(ctx);
    }

    /**
     * 淘宝交易记录
     */
    public synchronized static ITaobaoTradeDAO getTaobaoTradeDAO(Context ctx) {
        // The declared return type is ITaobaoTradeDAO, so TaobaoTradeDAOImpl must be assignable to
        // it for this method to compile.
        return new TaobaoTradeDAOImpl(ctx);
    }

}

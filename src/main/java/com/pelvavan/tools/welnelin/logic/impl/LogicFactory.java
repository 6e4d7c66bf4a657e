/*
 * Single access point for the shared logic implementations: every method is a synchronized static
 * wrapper around the matching class's getInstance. All methods lock the LogicFactory class, so
 * instances built through here are created under one lock even when the target getInstance has
 * none. The lock is reentrant, so a constructor reached from here, such as PaymentLogicImpl's, may
 * call back into this factory. Some methods pass the application context; others pass the caller's
 * context or activity and leave any conversion to the implementation.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.AdLogic;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.BankMessageLogic;
import com.pelvavan.tools.welnelin.logic.AutoBackupTaskLogic;
import com.pelvavan.tools.welnelin.logic.BudgetLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.CurrencyLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.FundLogic;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.logic.IPersonalFinanceLevelLogic;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.ISkinLogic;
import com.pelvavan.tools.welnelin.logic.ITaobaoTradeLogic;
import com.pelvavan.tools.welnelin.logic.LoginLogic;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.ReminderTaskLogic;
import com.pelvavan.tools.welnelin.logic.SoftwareLogic;
import com.pelvavan.tools.welnelin.logic.SplashAdLogic;
import com.pelvavan.tools.welnelin.logic.SplashLogic;
import com.pelvavan.tools.welnelin.logic.StateLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.AppUpdateLogic;
import com.pelvavan.tools.welnelin.logic.TemplateLogic;
import com.pelvavan.tools.welnelin.logic.ThirdDataLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.VipPurchaseLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;

public final class LogicFactory {
  public synchronized static UserLogic getUserLogic(Context context) {
    return UserLogicImpl.getInstance(context);
  }

  public synchronized static AccountBookLogic getAccountBookLogic(Context context) {
    // Fully qualified because the implementation shares its simple name with the imported
    // interface AccountBookLogic, and importing both would clash.
    return com.pelvavan.tools.welnelin.logic.impl.AccountBookLogic.getInstance(context);
  }

  public synchronized static AccountLogic getAccountLogic(Context context) {
    // Same name clash as above; here the application context is passed explicitly.
    return com.pelvavan.tools.welnelin.logic.impl.AccountLogic.getInstance(context.getApplicationContext());
  }

  public synchronized static IAccountRecordLogic getAccountRecordLogic(Context context) {
    return AccountRecordLogic.getInstance(context);
  }

  public synchronized static AutoBackupTaskLogic getAutoBackupTaskLogic(Context context) {
    // Auto-backup logic is served by AutoBackupTaskEngine and reminder logic by
    // AddRemindTaskEngine; callers see only the interfaces.
    return AutoBackupTaskEngine.getInstance(context);
  }

  public synchronized static ReminderTaskLogic getReminderTaskLogic(Context context) {
    return AddRemindTaskEngine.getInstance(context);
  }

  public synchronized static CategoryLogic getCategoryLogic(Context context) {
    // CategoryLogic, CurrencyLogic and BudgetLogic below are qualified for the same name-clash
    // reason.
    return com.pelvavan.tools.welnelin.logic.impl.CategoryLogic.getInstance(context.getApplicationContext());
  }

  public static synchronized AppLogic getNotificationLogic(Context context) {
    // Returns the AppLogic interface, backed by NotificationLogicImpl.
    return NotificationLogicImpl.getInstance(context.getApplicationContext());
  }

  public static synchronized AppUpdateLogic getAppUpdateLogic(Context context) {
    return AppUpdateLogicImpl.getInstance(context.getApplicationContext());
  }

  public static synchronized PlaceLogic getPlaceLogic(Context context) {
    return PlaceLogicImpl.getInstance(context.getApplicationContext());
  }

  public static synchronized BankMessageLogic getBankMessageLogic(Context context) {
    return BankSmsLogicImpl.getInstance(context.getApplicationContext());
  }

  public static synchronized RecurrentLogic getRecurrentLogic(Context context) {
    return RecurrentLogicImpl.getInstance(context.getApplicationContext());
  }

  public static synchronized WorkingFundLogic getWorkingFundLogic(Context context) {
    return WorkingFundLogicImpl.getInstance(context.getApplicationContext());
  }

  /**
   * 账单业务逻辑
   *
   * @see IBillLogic
   */
  public synchronized static IBillLogic getBillLogic(Context context) {
    return BillLogic.getInstance(context.getApplicationContext());
  }

  public synchronized static CurrencyLogic getCurrencyLogic(Context context) {
    return com.pelvavan.tools.welnelin.logic.impl.CurrencyLogic.getInstance(context.getApplicationContext());
  }

  public synchronized static PasswordLogic getPasswordLogic(Context context) {
    return PasswordLogicImpl.getInstance(context.getApplicationContext());
  }

  public synchronized static TemplateLogic getTemplateLogic(Context context) {
    return TemplateLogicImpl.getInstance(context.getApplicationContext());
  }

  public synchronized static BudgetLogic getBudgetLogic(Context context) {
    return com.pelvavan.tools.welnelin.logic.impl.BudgetLogic.getInstance(context.getApplicationContext());
  }

  public synchronized static AdLogic getAdLogic(Context context) {
    // AdLogicImpl converts to the application context itself, so the caller's context is passed
    // unchanged.
    return AdLogicImpl.getInstance(context);
  }

  public synchronized static LoginLogic getAuthLogic(Context context) {
    // LoginLogic is provided by PirateDetector; callers receive that instance typed as LoginLogic.
    return PirateDetector.getInstance(context);
  }

  public synchronized static VipPurchaseLogic getPaymentLogic(Context context) {
    // On first creation, PaymentLogicImpl's constructor calls getAccountLogic, getAccountBookLogic
    // and getAccountRecordLogic here; this works because the current thread already holds the
    // factory lock, and Java monitors are reentrant.
    return PaymentLogicImpl.getInstance(context);
  }

  public synchronized static SyncLogic getCloudSyncLogic(Context context) {
    return CloudSyncLogicImpl.getInstance(context);
  }

  public synchronized static StateLogic getDataResetLogic(Context context) {
    // StateLogic here is backed by DataResetLogic.
    return DataResetLogic.getInstance(context);
  }

  public synchronized static ThirdDataLogic getThirdDataLogic(Context context) {
    return ThirdDataLogicImpl.getInstance(context);
  }

  public synchronized static IPersonalFinanceLevelLogic getFinanceScoreLogic(Context context) {
    // The cast throws ClassCastException if the application context is not an Application
    // instance.
    return PersonalFinanceLevelLogicImpl.getInstance((Application) context.getApplicationContext());
  }

  public synchronized static BackupLogic getBackupLogic(Context context) {
    return DataBackupLogic.getInstance(context.getApplicationContext());
  }

  public synchronized static IServerLogic getServerLogic(Context context) {
    return ServerLogicImpl.getInstance(context);
  }

  public synchronized static ISkinLogic getSkinLogic(Context context) {
    return SkinLogicImpl.getInstance(context);
  }

  public synchronized static ITaobaoTradeLogic getTaobaoTradeLogic(Activity activity) {
    // The only factory method that takes an Activity instead of a Context, so callers must have an
    // activity at hand.
    return TaobaoTradeLogicImpl.getInstance(activity);
  }

  public synchronized static SplashLogic getSplashLogic(Context context) {
    return SplashLogicImpl.getInstance(context);
  }

  public synchronized static SplashAdLogic getSplashADLogic(Context context) {
    // Distinct from getSplashLogic: SplashAdLogicImpl and SplashLogicImpl are separate
    // implementations.
    return SplashAdLogicImpl.getInstance(context);
  }

  public synchronized static FundLogic getFundLogic(Context context) {
    return FundLogicImpl.getInstance(context);
  }

  public synchronized static SoftwareLogic getSoftwareLogic(Context context) {
    return SoftwareLogicImpl.getInstance(context);
  }
}

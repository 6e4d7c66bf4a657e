/*
 * Drives the purchase of a VIP product through order, payment and bookkeeping steps. purchaseVip
 * creates an order whose callback object holds this instance, and the package-private methods are
 * follow-up steps such callbacks can call. requestPaymentParam needs the created order, and
 * startPaymentFlow runs PayRunnable on a background thread, with a handler carrying the trade
 * data. confirmPaymentComplete reports completion to the payment API, and recordVipPurchase books
 * a paid order as an account record. The API and logic objects are fetched once in the constructor
 * and shared by all steps.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.VipPurchaseLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.welnelin.api.OrderApi;
import com.welnelin.api.PaymentApi;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.OrderEntity;
import com.welnelin.api.entity.PaymentEntity;
import com.welnelin.api.entity.VipProductEntity;

public class PaymentLogicImpl implements VipPurchaseLogic {
  private static final int REQUEST_CODE = 1;
  /**
   * Shared instance, created lazily by getInstance.
   */
  private static VipPurchaseLogic instance;


  private Context context;
  private OrderApi orderApi;
  private PaymentApi paymentApi;
  private AccountLogic accountLogic;
  private AccountBookLogic accountBookLogic;
  private IAccountRecordLogic accountRecordLogic;

  public PaymentLogicImpl(Context context) {
    this.context = context.getApplicationContext();
    // The API objects receive the caller's context as passed, while this.context holds the
    // application context.
    this.paymentApi = WelneLinApiFactory.getPaymentApi(context);
    this.orderApi = WelneLinApiFactory.getOrderApi(context);
    this.accountLogic = LogicFactory.getAccountLogic(context);
    this.accountBookLogic = LogicFactory.getAccountBookLogic(context);
    accountRecordLogic = LogicFactory.getAccountRecordLogic(context);
  }

  static VipPurchaseLogic getInstance(Context context) {
    if (instance == null) {
      instance = new PaymentLogicImpl(context);
    }
    return instance;
  }

  @Override
  public void purchaseVip(Activity activity, VipProductEntity vip,
                          LogicCallback<Void> callback) {
    // Sends the product's current price as the order amount; the order result goes to
    // PaymentOrderCallback together with the activity and callback that later steps need.
    orderApi.generateOrder(1, vip.getId(), vip.getDescription(),
        vip.getPrice().getCurrent(), false,
        new PaymentOrderCallback(this, callback, activity));
  }

  void requestPaymentParam(Activity activity, LogicCallback<Void> callback, OrderEntity order) {
    // The order number links the payment parameters to the order; PaymentParamCallback receives
    // the order and activity so the payment can continue from there.
    paymentApi.generatePaymentParam(order.getOrderNo(), 2,
        new PaymentParamCallback(this, activity, order, callback));
  }

  void confirmPaymentComplete(String orderNo, Integer paymentType, final LogicCallback<Void> callback) {
    // Reports the order number and payment type to the payment API; the response goes to
    // OrderSubmitCallback along with the caller's callback and this instance.
    paymentApi.setPaymentComplete(orderNo, paymentType,
        new OrderSubmitCallback(this, callback));
  }

  void recordVipPurchase(OrderEntity order) {
    // Uses the account of type 4 when one exists and takes its currency; otherwise the record has
    // no account and takes the default currency's sign.
    Account account = accountLogic.getAccountByType(4);
    String currencySign;
    if (account != null) {
      currencySign = account.getCurrency();
    } else {
      currencySign = accountRecordLogic.getDefaultCurrency().getSign();
    }

    StringBuilder sb = new StringBuilder();
    sb.append(order.getTitle());
    // This initial value is always overwritten: by the payment's paid time when a payment exists,
    // or else by the order's creation time.
    long recordTime = DateUtils.now();
    PaymentEntity payment = order.getPayment();
    if (payment != null) {
      String payType = "";
      // Payment types 1 and 2 select the order_pay_weixin and order_pay_alipay labels; any other
      // type leaves the label empty but still writes the trade-number line.
      switch (payment.getType()) {
        case 1:
          payType = context.getString(R.string.order_pay_weixin);
          break;
        case 2:
          payType = context.getString(R.string.order_pay_alipay);
          break;
      }
      recordTime = payment.getPaidTime();
      sb.append("\n");
      sb.append(context.getString(R.string.order_no, payType, payment.getTradeNo()));
      sb.append("\n");
    } else {
      recordTime = order.getCreateTime();
    }
    // Example with a payment: the note reads the title, a newline, order_no filled with the label
    // and trade number, another newline, then order_no with an empty label and the order number.
    // Without a payment, the title runs directly into that last part.
    sb.append(context.getString(R.string.order_no, "", order.getOrderNo()));

    AccountRecord record = new AccountRecord();
    record.setName(context.getString(R.string.buy_vip_account_record_name));
    record.setGain(sb.toString());
    record.setMoney(order.getAmount());
    record.setType(0);
    record.setOccurAt(recordTime);
    record.setCurrencySign(currencySign);
    record.setAccount(account);
    // The record gets an account book id only when a current book exists; otherwise it is saved
    // without one.
    if (accountBookLogic.getCurrentAccountBook() != null) {
      record.setAccountBookId(accountBookLogic.getCurrentAccountBook().getId());
    }
    try {
      // Every checked failure is only logged, so a booking error reaches neither the caller nor
      // the purchase flow.
      accountRecordLogic.updateRecord(record, true);
    } catch (EmptyAccountRecordNameException e) {
      e.printStackTrace();
    } catch (AccountBookNotExistException e) {
      e.printStackTrace();
    } catch (EmptyCurrencyException e) {
      e.printStackTrace();
    } catch (UnSupportCopyException e) {
      e.printStackTrace();
    } catch (AccountRecordAlreadyExistException e) {
      e.printStackTrace();
    }
  }

  /**
   * 支付宝支付业务
   */
  @SuppressLint("HandlerLeak")
  final void startPaymentFlow(Activity activity, String tradeNo, Integer paymentType,
                              final String payParam, final LogicCallback<Void> callback) {
    // tradeNo, paymentType and callback travel with the handler, so the result step knows which
    // payment to confirm.
    PaymentResultHandler mHandler = new PaymentResultHandler(this, tradeNo, paymentType, callback, activity);
    PayRunnable payRunnable = new PayRunnable(this, activity, payParam, mHandler);
    // PayRunnable runs on a new thread, so this method returns at once; the outcome comes back
    // through mHandler, which was passed to the runnable.
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }
}

/*
 * Keeps one lazily created instance of each API class in static fields and hands it out through a
 * getter for each class. Each getter locks on its API class and creates the instance with the
 * given context on first use. On every later call it replaces that shared instance's context
 * through setContext, so all holders then use the newest context.
 */
package com.welnelin.api;

import android.content.Context;

public class WelneLinApiFactory {
	private static AccountApi accountApi = null;
	private static OrderApi orderApi = null;
	private static VipApi vipApi = null;
	private static PaymentApi paymentApi = null;
	private static SyncDataApi syncDataApi = null;
	private static ThirdDataApi thirdDataApi = null;
	private static ADApi adApi = null;
	
	public static SyncDataApi getSyncDataApi(Context context) {
		// The fields are read and written only inside these locked blocks, so concurrent callers
		// of one getter never both construct an instance.
		synchronized (SyncDataApi.class){
			if(syncDataApi == null){
				syncDataApi = new SyncDataApi(context); 
			} else {		
				// The context is replaced even when it is the same object, so later requests from
				// anyone holding this instance use the last caller's context.
				syncDataApi.setContext(context);
			}
			return syncDataApi;
		}
	}
	
	public static ADApi getADApi(Context context) {
		synchronized (ADApi.class){
			if(adApi == null){
				adApi = new ADApi(context); 
			} else {		
				adApi.setContext(context);
			}
			return adApi;
		}
	}
	
	public static AccountApi getAccountApi(Context context) {
		synchronized (AccountApi.class){
			if(accountApi == null){
				accountApi = new AccountApi(context); 
			} else {		
				accountApi.setContext(context);
			}
			return accountApi;
		}
	}
	
	public static OrderApi getOrderApi(Context context) {
		synchronized (OrderApi.class){
			if(orderApi == null){
				orderApi = new OrderApi(context); 
			} else {		
				orderApi.setContext(context);
			}
			return orderApi;
		}
	}

	public static VipApi getVipApi(Context context) {
		synchronized (VipApi.class){
			if(vipApi == null){
				vipApi = new VipApi(context); 
			} else {		
				vipApi.setContext(context);
			}
			return vipApi;
		}
	}
	
	public static PaymentApi getPaymentApi(Context context) {
		synchronized (PaymentApi.class){
			if(paymentApi == null){
				paymentApi = new PaymentApi(context); 
			} else {		
				paymentApi.setContext(context);
			}
			return paymentApi;
		}
	}
	
	public static ThirdDataApi getThirdDataApi(Context context) {
		synchronized (ThirdDataApi.class){
			if(thirdDataApi == null){
				thirdDataApi = new ThirdDataApi(context); 
			} else {		
				thirdDataApi.setContext(context);
			}
			return thirdDataApi;
		}
	}
}

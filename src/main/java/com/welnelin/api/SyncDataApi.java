/*
 * Wraps the server's sync endpoints as asynchronous calls, each posting through ApiUtils with
 * mContext from BaseApi. Push methods take a string the caller has already built and send it as
 * the single form field "data". Pull methods send minUpdateTime as text and get back a
 * PullDataEntity of one cloud entity type. Results reach the caller only through the ApiDataResult
 * passed in. DefaultApiDataCallback wraps it for pushes and the info query, and
 * DefaultApiDataPullCallback wraps it for pulls. The class keeps no fields of its own, so the
 * order of pushes and pulls is left to the caller.
 */
package com.welnelin.api;

import android.content.Context;

import com.welnelin.api.base.BaseApi;
import com.welnelin.api.base.DefaultApiDataCallback;
import com.welnelin.api.base.DefaultApiDataPullCallback;
import com.welnelin.api.entity.AccountBookCloudEntity;
import com.welnelin.api.entity.AccountRecordCloudEntity;
import com.welnelin.api.entity.CapitalAccountCloudEntity;
import com.welnelin.api.entity.CategoryCloudEntity;
import com.welnelin.api.entity.CategoryRelationCloudEntity;
import com.welnelin.api.entity.DeletedCloudEntity;
import com.welnelin.api.entity.PlaceCloudEntity;
import com.welnelin.api.entity.PullDataEntity;
import com.welnelin.api.entity.RecurrentCloudEntity;
import com.welnelin.api.entity.SyncInfoCloudEntity;
import com.welnelin.api.entity.VoidEntity;
import com.welnelin.api.entity.WorkingFundCloudEntity;
import com.welnelin.api.utils.ApiUtils;

import java.util.HashMap;
import java.util.Map;

public class SyncDataApi extends BaseApi {

	/**
	 * Passes the context to BaseApi, where the request helpers read it as mContext.
	 * WelneLinApiFactory may replace it later through setContext.
	 */
	public SyncDataApi(Context context) {
		super(context);
	}
	
	//获取同步信息
	public void getSyncInfo(ApiDataResult<SyncInfoCloudEntity> callBack){
		// Sends no parameters. The wrapper is given a new empty SyncInfoCloudEntity as the type of
		// result it delivers to callBack.
		ApiUtils.post(mContext, "/api/sync/info", null,
				new DefaultApiDataCallback(callBack, new SyncInfoCloudEntity()));
	}
	
	/**
	 * Every push method follows this shape: a new map whose one key "data" holds the argument
	 * unchanged, and a wrapper given null instead of an entity because the caller's result type is
	 * VoidEntity. A null argument is stored in the map as null, and the request helper decides
	 * what to do with it.
	 */
	public void pushAccountBook(String accountBooks, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", accountBooks);
		ApiUtils.post(mContext, "/api/sync/push/accountbook", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	/**
	 * Takes bank asset data but posts it to the capitalaccount path, which is the same path
	 * pullBankAccount reads from.
	 */
	public void pushBankAccount(String bankAsset, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", bankAsset);
		ApiUtils.post(mContext, "/api/sync/push/capitalaccount", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	public void pushAccountRecord(String accountRecord, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", accountRecord);
		ApiUtils.post(mContext, "/api/sync/push/accountrecord", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	public void pushCategory(String category, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", category);
		ApiUtils.post(mContext, "/api/sync/push/category", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	public void pushRecurrent(String recurrent, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", recurrent);
		ApiUtils.post(mContext, "/api/sync/push/recurrent", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	public void pushCategoryRelation(String categoryRelation, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", categoryRelation);
		ApiUtils.post(mContext, "/api/sync/push/category/relation", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	public void pushPlace(String place, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", place);
		ApiUtils.post(mContext, "/api/sync/push/place", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	public void pushWorkingFund(String workingFund, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", workingFund);
		ApiUtils.post(mContext, "/api/sync/push/workingfund", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	/**
	 * Deletions are pushed to the deleted path, while pullDeletedEntity reads them from
	 * deletedentity, so the two paths are not the same.
	 */
	public void pushDeleted(String delete, ApiDataResult<VoidEntity> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", delete);
		ApiUtils.post(mContext, "/api/sync/push/deleted", 
				params, new DefaultApiDataCallback(callBack, null));
	}
	
	/**
	 * Every pull method follows this shape: minUpdateTime is turned into decimal text, so 1500L is
	 * sent as "1500" and a negative value keeps its minus sign. The wrapper gets a PullDataEntity
	 * around a new empty entity of the type being pulled, and that entity matches the generic type
	 * declared for callBack.
	 */
	public void pullAccountBook(long minUpdateTime, ApiDataResult<PullDataEntity<AccountBookCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/accountbook", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new AccountBookCloudEntity())));
	}
	
	public void pullPlace(long minUpdateTime, ApiDataResult<PullDataEntity<PlaceCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/place", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new PlaceCloudEntity())));
	}
	
	public void pullCategory(long minUpdateTime, ApiDataResult<PullDataEntity<CategoryCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/category", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new CategoryCloudEntity())));
	}
	
	public void pullCategoryRelation(long minUpdateTime, ApiDataResult<PullDataEntity<CategoryRelationCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/category/relation", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new CategoryRelationCloudEntity())));
	}
	
	public void pullDeletedEntity(long minUpdateTime, ApiDataResult<PullDataEntity<DeletedCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/deletedentity", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new DeletedCloudEntity())));
	}
	
	public void pullAccountRecord(long minUpdateTime, ApiDataResult<PullDataEntity<AccountRecordCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/accountrecord", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new AccountRecordCloudEntity())));
	}
	
	/**
	 * Bank accounts are pulled from the capitalaccount path and typed as
	 * CapitalAccountCloudEntity.
	 */
	public void pullBankAccount(long minUpdateTime, ApiDataResult<PullDataEntity<CapitalAccountCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/capitalaccount", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new CapitalAccountCloudEntity())));
	}
	
	public void pullRecurrent(long minUpdateTime, ApiDataResult<PullDataEntity<RecurrentCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/recurrent", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new RecurrentCloudEntity())));
	}
	
	/**
	 * Last of the pull methods; it differs from the others only in its path and entity type.
	 */
	public void pullWorkingFund(long minUpdateTime, ApiDataResult<PullDataEntity<WorkingFundCloudEntity>> callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("minUpdateTime", String.valueOf(minUpdateTime));
		ApiUtils.post(mContext, "/api/sync/pull/workingfund", params, 
				new DefaultApiDataPullCallback(callBack, new PullDataEntity<>(new WorkingFundCloudEntity())));
	}
}

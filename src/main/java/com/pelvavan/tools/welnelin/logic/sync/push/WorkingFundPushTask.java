/*
 * Pushes WorkingFund rows to the server through the shared push flow. loadPending lists rows with
 * listByType(2), and toJson builds one object per row with the money nested under an amount
 * object. sendToServer posts the array through pushWorkingFund, and taskTimeKey counts what is
 * left with countByState(2) so the push loop can stop at zero. The syncTime argument is not used
 * to pick the batch.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.WorkingFundDAO;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkingFundPushTask extends BasePushTask<WorkingFund> {

	private WorkingFundDAO workingFundDao;

	public WorkingFundPushTask(Context context) {
		super(context);
		workingFundDao = DAOFactory.getWorkingFundDAO(context);
	}

	@Override
	protected List<WorkingFund> loadPending(int syncTime) {
		return workingFundDao.listByType(2);
	}

	@Override
	protected JSONObject toJson(WorkingFund entity) throws JSONException {
		JSONObject jsonCategory = new JSONObject();
		jsonCategory.put("accountRecordType", entity.getAccountRecordType());
		jsonCategory.put("endTime", entity.getEndTime());
		jsonCategory.put("startTime", entity.getStartTime());
		jsonCategory.put("state", entity.getState());
		jsonCategory.put("syncAction", entity.getSyncAction());
		jsonCategory.put("capitalAccountUid", entity.getAccountUid());
		// Remark is optional: a null value leaves the key out of the object instead of sending it.
		if(entity.getRemark() != null) {
		    jsonCategory.put("remark", entity.getRemark());
		}
		jsonCategory.put("uid", entity.getUid());
		// Amount is a nested object that pairs the currency sign with the balance, shaped as
		// {"currency": sign, "balance": money}.
		JSONObject jsonAmount = new JSONObject();
		jsonAmount.put("currency", entity.getCurrencySign());
		jsonAmount.put("balance", entity.getMoney());
		jsonCategory.put("amount", jsonAmount);
		return jsonCategory;
	}

	@Override
	protected void markSynced(List<WorkingFund> pendingList) {
		workingFundDao.hasState(2);
	}

	@Override
	public int taskTimeKey() {
		return workingFundDao.countByState(2);
	}

	@Override
	protected void sendToServer(String json, ApiDataResult<VoidEntity> dataResult) {
		syncDataApi.pushWorkingFund(json, dataResult);
	}
}

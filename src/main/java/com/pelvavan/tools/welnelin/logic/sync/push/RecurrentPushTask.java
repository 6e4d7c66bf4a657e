/*
 * Pushes Recurrent entries to the server through the shared push flow. loadPending lists entries
 * with listByState(2), and toJson maps each entry onto the keys that pushRecurrent sends.
 * taskTimeKey counts what remains with countByState(2), so the push loop knows when to stop. The
 * syncTime argument plays no part in choosing the batch here.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.RecurrentDAO;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecurrentPushTask extends BasePushTask<Recurrent> {

	private RecurrentDAO recurrentDao;

	public RecurrentPushTask(Context context) {
		super(context);
		recurrentDao = DAOFactory.getRecurrentDAO(context);
	}

	@Override
	protected List<Recurrent> loadPending(int syncTime) {
		return recurrentDao.listByState(2);
	}

	@Override
	protected JSONObject toJson(Recurrent entity) throws JSONException {
		JSONObject jsonCategory = new JSONObject();
		jsonCategory.put("uid", entity.getUid());
		// Several keys differ from the getter names: name comes from getCategoryName, remark from
		// getGain, amount from getMoney and type from getMethod.
		jsonCategory.put("name", entity.getCategoryName());
		jsonCategory.put("type", entity.getMethod());
		jsonCategory.put("syncAction", entity.getSyncAction());
		jsonCategory.put("startTime", entity.getStartAt());
		Account account = entity.getAccount();
		AccountBook accountBook = entity.getAccountBook();
		// The account and account book links are optional; when either one is null, its uid key is
		// absent from the object.
		if(account != null) {
		    jsonCategory.put("capitalAccountUid", account.getUid());
		}
		if(accountBook != null) {
		    jsonCategory.put("accountBookUid", accountBook.getUid());
		}
		jsonCategory.put("remark", entity.getGain());
		jsonCategory.put("amount", entity.getMoney());
		jsonCategory.put("isEnabled", entity.isEnabled());
		// Both timestamps are sent as a fixed 0L rather than taken from the entity.
		jsonCategory.put("updateTime", 0L);
		jsonCategory.put("createTime", 0L);
		jsonCategory.put("alarmTime", entity.getAlarmTime());
		jsonCategory.put("baseTime", entity.getBaseTimeMillis());
		jsonCategory.put("accordingTime", entity.getAccordingTime());
		jsonCategory.put("accountRecordType", entity.getAccountRecordType());
		// The loop gap list is sent as a single string built by joinLongs with "," as the
		// separator.
		jsonCategory.put("loopGapData", CommonUtils.joinLongs(entity.getLoopGapList(), ","));
		jsonCategory.put("loopGapType", entity.getLoopType());
		// JSONObject.put replaces an existing key, so this second "type" write leaves a single
		// entry holding the same getMethod value.
		jsonCategory.put("type", entity.getMethod());
		return jsonCategory;
	}

	@Override
	public int taskTimeKey() {
		// A zero result here is what makes PushCallback report success instead of pushing another
		// batch.
		return recurrentDao.countByState(2);
	}

	@Override
	protected void sendToServer(String json, ApiDataResult<VoidEntity> dataResult) {
		syncDataApi.pushRecurrent(json, dataResult);

	}

	@Override
	protected void markSynced(List<Recurrent> pendingList) {
		recurrentDao.hasState(2);

	}
}

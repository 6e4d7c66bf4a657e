/*
 * Pushes Place rows to the server as one step of the sync push flow. loadPending fetches a batch
 * through PlaceDAO, toJson turns each row into a flat object, sendToServer posts the array with
 * pushPlace, and markSynced hands the batch ids back to the DAO. taskTimeKey reports how many rows
 * remain, using the same argument 2, and a zero count ends the push loop.
 */
package com.pelvavan.tools.welnelin.logic.sync.push;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.PlaceDAO;
import com.pelvavan.tools.welnelin.model.Place;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.VoidEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacePushTask extends BasePushTask<Place> {

	private PlaceDAO placeDao;

	public PlacePushTask(Context context) {
		super(context);
		placeDao = DAOFactory.getPlaceDAO(context);
	}

	@Override
	protected List<Place> loadPending(int syncTime) {
		// Passes syncTime through along with the fixed arguments 2 and 0; the returned list
		// becomes one upload batch.
		return placeDao.listPage(2, 0, syncTime);
	}

	@Override
	protected JSONObject toJson(Place entity) throws JSONException {
		JSONObject jsonCategory = new JSONObject();
		jsonCategory.put("uid", entity.getUid());
		jsonCategory.put("name", entity.getName());
		jsonCategory.put("syncAction", entity.getSyncAction());
		jsonCategory.put("lastUseTime", entity.getLastUseTime());
		return jsonCategory;
	}

	@Override
	public int taskTimeKey() {
		// PushCallback compares this count with zero after every batch, so the count must drop
		// once markSynced has run, or pushBatch keeps being called.
		return placeDao.countByType(2);
	}

	@Override
	protected void sendToServer(String json, ApiDataResult<VoidEntity> dataResult) {
		syncDataApi.pushPlace(json, dataResult);
	}

	@Override
	protected void markSynced(List<Place> pendingList) {
		// Only the local ids are collected; the DAO call receives them together with the same 2
		// that loadPending uses.
		List<Long> idList = new ArrayList<Long>();
		for (Place category : pendingList) {
			idList.add(category.getId());
		}
		placeDao.setSortOrder(2, idList);
	}

}

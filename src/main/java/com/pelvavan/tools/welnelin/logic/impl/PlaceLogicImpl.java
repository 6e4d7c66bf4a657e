/*
 * Stores places and reports changes for cloud sync, as a lazily created singleton. savePlace marks
 * each place with sync action 0, and a new place whose name already exists becomes an update of
 * that entry. deletePlace removes a place, updates record state for its id and queues its uid as a
 * deleted cloud entity. clearPlaces saves the default names from a raw JSON resource through
 * savePlace.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.PlaceDAO;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.JsonResourceUtils;
import com.welnelin.api.entity.DeletedCloudEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceLogicImpl implements PlaceLogic {

    private static PlaceLogic instance;

    private Context context;

    private PlaceDAO placeDao;

    private SyncLogic syncLogic;

    private AccountRecordDAO moneyDao;

    static PlaceLogic getInstance(Context context) {
        if (instance == null) {
            instance = new PlaceLogicImpl(context);
        }

        return instance;
    }

    private PlaceLogicImpl(Context context) {
        this.context = context.getApplicationContext();
        placeDao = DAOFactory.getPlaceDAO(this.context);
        syncLogic = LogicFactory.getCloudSyncLogic(this.context);
        moneyDao = DAOFactory.getAccountRecordDAO(this.context);
    }

    @Override
    public boolean savePlace(Place place) {
        boolean isSuccess = false;
        if (place == null) {
            return isSuccess;
        }
        // Sync action 0 is set on every save path, before the id decides between update and
        // insert.
        place.setSyncAction(0);
        // A positive id means the place is already stored, so it is saved over the existing entry.
        if (place.getId() > 0) {
            isSuccess = placeDao.save(place);
        } else {
            // 同名检测
            Place persistingPlace = placeDao.findByName(place.getName());
            if (persistingPlace == null) {
                // Only a name not yet stored gets a fresh uid, and the place is then stored
                // through placeDao.contains.
                place.setUid(CommonUtils.generateUuid());
                isSuccess = placeDao.contains(place);
            } else {
                // Taking over the stored id and uid makes the save overwrite the same-named entry
                // instead of adding a second place with that name.
                place.setId(persistingPlace.getId());
                place.setUid(persistingPlace.getUid());
                isSuccess = placeDao.save(place);
            }
        }
        return isSuccess;
    }

    @Override
    public boolean deletePlace(long id) {
        boolean isSuccess = false;
        // The place is loaded before removal so its uid is still available for the sync queue.
        Place place = getPlaceById(id);
        if (place != null) {
            isSuccess = placeDao.removeById(id);
            // Record state and the sync queue change only after a successful removal, and an
            // unknown id returns false with no side effects.
            if(isSuccess){
                moneyDao.updateState(id, 0);
                syncLogic.addDeletedEntity(DeletedCloudEntity.TYPE_PLACE, place.getUid());
            }
        }
        return isSuccess;
    }

    @Override
    public Place getPlaceById(long id) {
        return placeDao.findById(id);
    }

    @Override
    public List<Place> listPlaces() {
        return placeDao.findAll();
    }

    @Override
    public Place getPlaceByUid(String uid) {
        return placeDao.findByUid(uid);
    }

    @Override
    public long getPlaceCount() {
        return placeDao.count();
    }

    @Override
    public void clearPlaces() {
        JSONObject json = JsonResourceUtils.readRawJson(context, R.raw.default_place);
        try {
            JSONArray jsonArray = json.getJSONArray("data");
            // Each entry of the data array is a name. Because savePlace merges by name, names
            // already stored are updated, not duplicated. A JSONException stops the loop, and
            // places saved before it stay saved.
            for (int i = 0; i < jsonArray.length(); i++) {
                Place place = new Place();
                place.setName(jsonArray.getString(i));
                savePlace(place);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

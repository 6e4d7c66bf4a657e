/*
 * Pulls place records from the server and mirrors them locally by uid. Saves update an existing
 * row or build a new one, and deletes remove by uid.
 */
package com.pelvavan.tools.welnelin.logic.sync.pull;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.PlaceDAO;
import com.pelvavan.tools.welnelin.model.Place;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.PlaceCloudEntity;
import com.welnelin.api.entity.SyncEntity;

public class PlacePullTask extends BasePullTask {

    private PlaceDAO placeDao;

    public PlacePullTask(Context context) {
        super(context);
        placeDao = DAOFactory.getPlaceDAO(context);
    }

    /**
     * Page is not used; places are requested only by start time.
     */
    @Override
    protected void pullPage(long start, int page, ApiDataResult callback) {
        syncDataApi.pullPlace(start, callback);
    }


    @Override
    protected void saveEntity(SyncEntity item) {
        saveLocal((PlaceCloudEntity) item);
    }

    @Override
    protected void deleteEntity(SyncEntity item) {
        deleteLocal((PlaceCloudEntity) item);
    }

    protected void deleteLocal(PlaceCloudEntity entity) {
        placeDao.deleteByUid(entity.getUid());
    }

    /**
     * Looks up the row by uid first, so repeated pulls of one place reuse the same row and do not
     * duplicate it.
     */
    protected void saveLocal(PlaceCloudEntity entity) {

        String uid = entity.getUid();
        Place place = placeDao.findByUid(uid);
        if (place == null) {
            place = new Place();
            place.setUid(uid);
        }
        place.setLastUseTime(entity.getLastUseTime());
        place.setName(entity.getName());
        // Marks the row with sync action 2 after the server fields are copied in.
        place.setSyncAction(2);
        // An id above zero means the row came from findByUid and already exists, so it is saved.
        // Otherwise contains is called with the new place.
        if (place.getId() > 0)
            placeDao.save(place);
        else
            placeDao.contains(place);

    }
}

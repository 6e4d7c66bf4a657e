package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Place;

import java.util.List;

/**
 * Stored places, looked up by id or by uid.
 */
public interface PlaceLogic {

    Place getPlaceById(long placeId);

    Place getPlaceByUid(String uid);

    boolean deletePlace(long placeId);

    List<Place> listPlaces();

    boolean savePlace(Place place);

    void clearPlaces();

    long getPlaceCount();
}

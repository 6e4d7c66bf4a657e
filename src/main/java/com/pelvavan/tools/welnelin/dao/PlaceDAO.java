/*
 * Declares access to Place rows kept in the table named address, keyed by a numeric id and a
 * string uid. It adds lookups by name, type-filtered paging and counts, and three delete variants:
 * by int id, by long id and by uid.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.db.Dao;
import com.pelvavan.tools.welnelin.model.Place;

import java.util.List;

public interface PlaceDAO extends Dao<Place> {
    public static final String PLACE_TABLE = "address";
    public static final String ID_COLUMN = "id";
    public static final String NAME_COLUMN = "name";
    public static final String LAST_USE_AT_COLUMN = "last_use_at";
    public static final String UID_COLUMN = "uid";

    int countByType(int type);

    public Place findById(long id);

    Place findByName(String name);

    /**
     * The first argument is a uid string, paired with a time value; it is not a name.
     */
    public Place findByNameAndTime(String uid, long time);

    List<Place> listPage(int page, int pageSize, int type);

    void setSortOrder(int what, List<Long> ids);

    boolean save(Place place);

    Place findByUid(String uid);

    boolean deleteById(int id);

    boolean removeById(long id);

    boolean deleteByUid(String uid);

}

/*
 * Declares the address table columns and the storage of AddressInfo objects: lookup by id, by name
 * with an id, or by an example object, plus save, update and delete.
 */
package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.framework.dao.base.IBaseDAO;
import com.brivino.location.AddressInfo;

public interface IAddressDAO extends IBaseDAO<AddressInfo> {
	String TABLE_NAME = "address";
	String ID = "id";
	String NAME = "name";
	String COUNTRY_NAME = "country_name";
	String PROVINCE_NAME = "province_name";
	String CITY_NAME = "city_name";
	String LAST_USE_AT = "last_use_at";

	boolean delete(long addressId);

	AddressInfo findById(long addressId);

	AddressInfo find(String addressName, long addressId);

	AddressInfo findByExample(AddressInfo example);

	boolean update(AddressInfo addressInfo);

	boolean save(AddressInfo addressInfo);
}

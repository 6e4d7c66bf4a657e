/*
 * Declares listing, saving, deleting and id lookup of AddressInfo entries. Save and delete report
 * success as a boolean.
 */
package com.pelvavan.tools.welnelin.logic;

import com.brivino.location.AddressInfo;

import java.util.List;

public abstract interface IAddressLogic {

    public List<AddressInfo> getAddressList();

    public boolean toggleSaveAddress(AddressInfo address);

    public boolean deleteAddress(long id);

    public AddressInfo getAddressById(long id);
}

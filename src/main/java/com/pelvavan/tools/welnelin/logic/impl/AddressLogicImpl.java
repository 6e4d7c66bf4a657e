/*
 * Stores and maintains saved addresses through the address DAO. Through the account record DAO it
 * also moves account records onto another address id whenever an address is merged or deleted. One
 * shared instance is created by getInstance and dropped by destory, after which the next
 * getInstance builds a new one.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.IAccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.IAddressDAO;
import com.pelvavan.tools.welnelin.logic.IAddressLogic;
import com.brivino.location.AddressInfo;

import java.util.List;

public class AddressLogicImpl implements IAddressLogic {
	private IAddressDAO mAddressDAO;
	private IAccountRecordDAO mUserAccountsDAO;
	private static IAddressLogic instance;

	static IAddressLogic getInstance(Context context) {
		if (instance == null) {
			instance = new AddressLogicImpl(context);
		}
		return instance;
	}

	private AddressLogicImpl(Context context) {
		mAddressDAO = DAOFactory.getAddressDAO(context);
		mUserAccountsDAO = DAOFactory.getAccountRecordDAO(context);
	}

	@Override
	public boolean toggleSaveAddress(AddressInfo addressModel) {
		if (addressModel == null) {
			throw new IllegalArgumentException("Argument is null");
		}

		// findByExample looks for a stored address matching the given one. With no match, an id
		// above 0 is updated in place and any other id is inserted.
		AddressInfo tmp = mAddressDAO.findByExample(addressModel);
		boolean bRet;
		if (tmp == null) {
			if (addressModel.getId() > 0) {
				bRet = mAddressDAO.update(addressModel);
			} else {
				bRet = mAddressDAO.save(addressModel);
			}
		} else {
			// A match that is not equal means the given address duplicates another row. Its row is
			// updated, account records are passed to updateAddressIds with its id and the match's
			// id, and then its own row is deleted; true is returned whether or not anything
			// changed.
			if (!addressModel.equals(tmp)) {
				mAddressDAO.update(addressModel);
				mUserAccountsDAO.updateAddressIds(addressModel.getId(),
						tmp.getId());
				mAddressDAO.delete(addressModel.getId());
			}
			bRet = true;
		}
		return bRet;
	}

	@Override
	public boolean deleteAddress(long addressId) {
		// Account records are passed to updateAddressIds with 0 as the second id before the
		// address row is deleted.
		mUserAccountsDAO.updateAddressIds(addressId, 0);
		return mAddressDAO.delete(addressId);
	}

	@Override
	public AddressInfo getAddressById(long addressId) {
		return mAddressDAO.findById(addressId);
	}

	@Override
	public List<AddressInfo> getAddressList() {
		return mAddressDAO.findAll();
	}

	public static void destory() {
		instance = null;
	}
}

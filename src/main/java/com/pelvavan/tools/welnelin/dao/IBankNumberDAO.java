package com.pelvavan.tools.welnelin.dao;

import com.pelvavan.tools.welnelin.dao.base.IBaseDAO;
import com.pelvavan.tools.welnelin.bank.BankNumber;

import java.util.List;

/**
 * 
 * @Description:银行电话信息表数据库接口
 * 
 */
public interface IBankNumberDAO extends IBaseDAO<BankNumber> {

	/**
	 * 获取特定银行的号码
	 * @return
	 */
	List<BankNumber> findList(int type);

	/**
	 * 查询一个银行号码是否已经存在
	 * @return
	 */
	BankNumber find(String number);

	/**
	 * 保存一个BankNumber
	 * @param bankNumber
	 * @return
	 */
	boolean save(BankNumber bankNumber);

}

package com.pelvavan.tools.welnelin.model;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlSerializer;

/**
 * 能写成备份 XML 并逐个标签读回的数据；SyncInfoEntity 在此之上加了同步状态。
 */
public interface XmlSerializable extends Serializable {

	/**
	 * 以XML的形式存储
	 */
	public void toXML(XmlSerializer serializer) throws IOException;

	/**
	 * 能够描述此条数据的信息(主要用于日志打印)
	 */
	public String getProcessInfo();

	/**
	 * 设置单个属性
	 * @return 是否表明此标签结束
	 */
	public boolean setPropertyFromXML(String key, String value);
}

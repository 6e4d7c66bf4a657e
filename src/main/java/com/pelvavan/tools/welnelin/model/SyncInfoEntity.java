/*
 * Contract for entities that are synced and backed up as XML: each one writes itself with toXML
 * and is rebuilt by feeding setPropertyFromXML one tag at a time until it returns true for its
 * closing tag.
 */
package com.pelvavan.tools.welnelin.model;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public interface SyncInfoEntity extends XmlSerializable {

    /**
     * 数据库中的同步状态
     */
    public  int getSyncAction();

    public void setSyncAction(int syncAction);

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
     * @return  是否表明此标签结束
     */
    public boolean setPropertyFromXML(String key, String value);

}

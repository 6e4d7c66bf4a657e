package com.pelvavan.tools.framework.db;

import java.util.List;

/**
 * 数据库配置项
 * 
 */
public interface DatabaseConfig {
	/** 获取数据库名字 */
	public String getName();

	/** 获取数据库版本号 */
	public int getVersion();

	/** 获取所有的表 */
	public List<Class<? extends TableSchema>> getTables();
}

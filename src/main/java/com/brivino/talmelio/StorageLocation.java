/*
 * The three places where a file may be stored.
 */
package com.brivino.talmelio;

/**文件存储位置*/
public enum StorageLocation{
	TalmeLio,InternalCard,ExternalCard;
}

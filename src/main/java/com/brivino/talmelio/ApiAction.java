/*
 * Integer codes naming each operation a storage service can perform.
 */
package com.brivino.talmelio;

public interface ApiAction {
    int GET_LIST = 0x01;
    int DOWNLOAD_FILE = 0x02;
    int UPLOAD_FILE = 0x03;
    int GET_FILE = 0x04;
    int GET_DIR = 0x05;
    int GET_QUOTA = 0x06; //配额
    int LOGIN = 0x7;
    int DELETE_FILE = 0x8;
}

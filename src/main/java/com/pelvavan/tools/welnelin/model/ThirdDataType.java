/*
 * Integer codes for the source of an account record, with toString mapping a code to its Chinese
 * display label.
 */
package com.pelvavan.tools.welnelin.model;

public class ThirdDataType {
    /**
     * The codes are not contiguous: no constant uses 0x01.
     */
    public static final int TYPE_USER_ADD   = 0x00;
    public static final int TYPE_SMS        = 0x02;
    public static final int TYPE_SUISHOUJI  = 0x03;
    public static final int TYPE_TICKET     = 0x04;
    public static final int TYPE_WACAI      = 0x05;
    public static final int TYPE_SOUND      = 0x06;
    public static final int TYPE_MAOYAN     = 0x07;
    public static final int TYPE_MEITUAN    = 0x08;
    public static final int TYPE_ELEME      = 0x09;
    public static final int TYPE_JINGDONG   = 0x0A;
    public static final int TYPE_TAOBAO     = 0x0B;
    public static final int TYPE_QUNAR      = 0x0C;
    public static final int TYPE_TONGCHENG  = 0x0D;
    public static final int TYPE_DANGDANG   = 0x0E;
    public static final int TYPE_YIHAODIAN  = 0x0F;
    public static final int TYPE_MEITUAN_WAIMAI  = 0x10;




    /**
     * Returns the label for a code that has a case, so TYPE_SMS (0x02) gives "短信". Any code
     * without a case, such as 0x01 or a negative value, returns null, so callers must handle null.
     */
    public static String toString(int type){
        switch (type) {
            case TYPE_USER_ADD:
                return  "用户记账";
            case TYPE_MAOYAN:
                return  "猫眼电影";
            case TYPE_ELEME:
                return  "饿了么";
            case TYPE_JINGDONG:
                return  "京东";
            case TYPE_MEITUAN:
                return "美团";
            case TYPE_SMS:
                return  "短信";
            case TYPE_SOUND:
                return  "语音";
            case TYPE_SUISHOUJI:
                return  "随手记";
            case TYPE_TAOBAO:
                return  "淘宝";
            case TYPE_TICKET:
                return  "小票";
            case TYPE_WACAI:
                return  "挖财";
            case TYPE_QUNAR:
                return "去哪儿";
            case TYPE_TONGCHENG:
                return "同程旅游";
            case TYPE_YIHAODIAN:
                return "1号店";
            case TYPE_DANGDANG:
                return "当当";
        }
        return  null;
    }

}

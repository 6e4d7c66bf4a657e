package com.pelvavan.tools.welnelin.utils;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.ThirdDataType;

/**
 * 第三方数据来源（ThirdDataType）对应的应用图标
 */
public class AppIcons {

	/**
	 * 没有专门图标的来源用本应用的图标
	 */
	public static int getAppIconRes(int dataType) {
		switch (dataType) {
		case ThirdDataType.TYPE_MAOYAN:
			return R.drawable.app_icon_maoyan;
		case ThirdDataType.TYPE_MEITUAN:
			return R.drawable.app_icon_meituan;
		case ThirdDataType.TYPE_ELEME:
			return R.drawable.app_icon_eleme;
		case ThirdDataType.TYPE_JINGDONG:
			return R.drawable.app_icon_jingdong;
		case ThirdDataType.TYPE_TAOBAO:
			return R.drawable.app_icon_taobao;
		case ThirdDataType.TYPE_QUNAR:
			return R.drawable.app_icon_qunar;
		case ThirdDataType.TYPE_DANGDANG:
			return R.drawable.app_icon_dangdang;
		case ThirdDataType.TYPE_YIHAODIAN:
			return R.drawable.app_icon_1haodian;
		case ThirdDataType.TYPE_MEITUAN_WAIMAI:
			return R.drawable.app_icon_meituan_waimai;
		default:
			return R.drawable.app_icon;
		}
	}
}

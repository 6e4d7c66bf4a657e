/*
 * Maps numeric bank ids to drawable icons, localized name strings and optional client links, and
 * builds Bank objects from them. BANKS defines which ids count as known banks. Its insertion
 * order, kept by LinkedHashMap, sets the order of getBanks results and of getBankByName's search.
 * ICONS is looked up separately in getBankLogoById, so an id can have a specific icon without
 * being a known bank. An id with no BANKS entry gets id 0 and the generic "other" name. An id
 * missing from ICONS gets bk_default.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;

import com.pelvavan.tools.framework.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BankUtils {

	// bank types
	public static final int BK_UNKNOWN = 0;
	/**
	 * Banks are identified by these values, not by declaration order. They are the keys of ICONS,
	 * BANKS and NET_BANKS. Mainland ids are in the 1000s, the 港台 group in the 2000s and the 卫星
	 * group in the 3000s.
	 */
	public static final int BK_JIAOTONG = 1009;// 交通
	public static final int BK_JIANHANG = 1002;// 建行
	public static final int BK_GONGHANG = 1000;// 工行
	public static final int BK_NONGHANG = 1001;// 农行
	public static final int BK_ZHONGHANG = 1007;// 中行
	public static final int BK_ZHAOSHANG = 1008;// 招行
	public static final int BK_GUANGFA = 1003;// 广发
	public static final int BK_PUFA = 1004;// 浦发
	public static final int BK_XINGYE = 1012;// 兴业
	public static final int BK_SHENFA = 1005;// 深发
	public static final int BK_EBA = 1006;// 亚洲银行
	public static final int BK_HUIFENG = 1010;// 汇丰
	public static final int BK_HUAXIA = 1013;// 华夏
	public static final int BK_GUANGDA =1014;//光大
	public static final int BK_ZHONGXIN=1016;//中信
	public static final int BK_MINSHENG=1015;//民生;
	public static final int BK_HUARUN=1019;//华润
	public static final int BK_YOUZHENG=1020;//邮政
	public static final int BK_BEIJING=1021;//北京
	public static final int BK_ZHADA=1022;//扎达
	public static final int BK_XINHE=1023;//新合
	public static final int BK_SHANGHAI=1024;//上海
	public static final int BK_NANJING=1025;//南京
	public static final int BK_HENGSHENG=1026;//恒升
	public static final int BK_HAERBIN=1027;//哈尔滨
	public static final int BK_LONGJIANG=1028;//龙江
	public static final int BK_YONGHENG=1029;//永亨
	public static final int BK_ZIJINNONGSHANG=1031;
	public static final int BK_PINGAN=1032;//平安

	/**
	 * BK_YIDONG, BK_ZHIFUBAO and BK_LAKALA have icons but no BANKS entry. getBankById therefore
	 * returns them with id 0 and the bk_other name, but with their own icon.
	 */
	public static final int BK_YIDONG=1018;//移动支付

	public static final int BK_ZHIFUBAO = 1017;//支付宝
	public static final int BK_LAKALA = 1011;//拉卡拉

	//港台
	public static final int BK_TAIWAN=2000;//台湾
	public static final int BK_ZHONGGUOGUOJI=2001;//中国国际
	//卫星
	public static final int BK_MALAIYA=3000;//马莱亚
	public static final int BK_TUZHUSHANGYE=3001;//土著商业
	public static final int BK_DAZHONG=3002;//大众
	public static final int BK_LIANCHANG=3003;//联昌

	//其他
	public static final int BK_HUAQI = 1030;// 华奇


	/**
	 * Bank id to drawable resource id. getBankLogoById turns a missing key into bk_default.
	 */
	private static final Map<Integer, Integer> ICONS = new LinkedHashMap<Integer, Integer>();
	static {
		ICONS.put(BankUtils.BK_ZHAOSHANG, R.drawable.bk_zhaohang);
		ICONS.put(BankUtils.BK_JIANHANG, R.drawable.bk_jianhang);
		ICONS.put(BankUtils.BK_JIAOTONG, R.drawable.bk_jiaohang);
		ICONS.put(BankUtils.BK_GONGHANG, R.drawable.bk_gonghang);
		ICONS.put(BankUtils.BK_NONGHANG, R.drawable.bk_nonghang);
		ICONS.put(BankUtils.BK_GUANGFA, R.drawable.bk_guangfa);
		ICONS.put(BankUtils.BK_SHENFA, R.drawable.bk_shenfa);
		ICONS.put(BankUtils.BK_PUFA, R.drawable.bk_pufa);
		ICONS.put(BankUtils.BK_EBA, R.drawable.bk_eba);
		ICONS.put(BankUtils.BK_ZHONGHANG, R.drawable.bk_zhonghang);
		ICONS.put(BankUtils.BK_HUIFENG, R.drawable.bk_huifeng);
		ICONS.put(BankUtils.BK_HUAXIA, R.drawable.bk_huaxia);
		ICONS.put(BankUtils.BK_XINGYE, R.drawable.bk_xingye);
		ICONS.put(BankUtils.BK_GUANGDA, R.drawable.bk_guangda);
		ICONS.put(BankUtils.BK_ZHONGXIN, R.drawable.bk_zhongxin);
		ICONS.put(BankUtils.BK_MINSHENG, R.drawable.bk_minsheng);
		ICONS.put(BankUtils.BK_ZHIFUBAO, R.drawable.account_type_zhifubao);
		ICONS.put(BankUtils.BK_YIDONG, R.drawable.bk_yidong);
		// BK_ZHONGXIN is already a key. Putting it again in a LinkedHashMap keeps its first
		// position, and the value is the same, so the map is unchanged.
		ICONS.put(BankUtils.BK_ZHONGXIN, R.drawable.bk_zhongxin);
		ICONS.put(BankUtils.BK_HUARUN, R.drawable.bk_huarun );
		ICONS.put(BankUtils.BK_YOUZHENG, R.drawable.bk_youzheng );
		ICONS.put(BankUtils.BK_BEIJING, R.drawable.bk_beijing );
		ICONS.put(BankUtils.BK_ZHADA, R.drawable.bk_zhada );
		ICONS.put(BankUtils.BK_XINHE, R.drawable.bk_xinhe );
		ICONS.put(BankUtils.BK_SHANGHAI, R.drawable.bk_shanghai);
		ICONS.put(BankUtils.BK_NANJING, R.drawable.bk_nanjing);
		ICONS.put(BankUtils.BK_HENGSHENG, R.drawable.bk_hengsheng);
		ICONS.put(BankUtils.BK_HAERBIN, R.drawable.bk_haerbin);
		ICONS.put(BankUtils.BK_LONGJIANG, R.drawable.bk_longjiang);
		ICONS.put(BankUtils.BK_YONGHENG, R.drawable.bk_yongheng);
		ICONS.put(BankUtils.BK_ZIJINNONGSHANG, R.drawable.bk_zijinnongshang);
		ICONS.put(BankUtils.BK_LAKALA, R.drawable.bk_lakala);
		//港台
		ICONS.put(BankUtils.BK_TAIWAN, R.drawable.bk_taiwan);
		//卫星
		ICONS.put(BankUtils.BK_MALAIYA, R.drawable.bk_malaiya);
		ICONS.put(BankUtils.BK_TUZHUSHANGYE, R.drawable.bk_tuzhushangye);
		ICONS.put(BankUtils.BK_DAZHONG, R.drawable.bk_dazhong);
		ICONS.put(BankUtils.BK_LIANCHANG, R.drawable.bk_lianchang);
		ICONS.put(BankUtils.BK_ZHONGGUOGUOJI, R.drawable.bk_zhongguoguoji);

		ICONS.put(BankUtils.BK_HUAQI, R.drawable.bk_huaqi);
		ICONS.put(BankUtils.BK_PINGAN, R.drawable.bk_pingan);
	}

	/**
	 * Bank id to string resource id for the bank's name. Only ids here get a real id and name from
	 * getBankById.
	 */
	private static final Map<Integer, Integer> BANKS = new LinkedHashMap<Integer, Integer>();
	static {
		BANKS.put(BankUtils.BK_ZHONGHANG, R.string.bk_zhonghang);
		BANKS.put(BankUtils.BK_GONGHANG, R.string.bk_gonghang);
		BANKS.put(BankUtils.BK_NONGHANG, R.string.bk_nonghang);
		BANKS.put(BankUtils.BK_JIANHANG, R.string.bk_jianhang);
		BANKS.put(BankUtils.BK_JIAOTONG, R.string.bk_jiaohang);
		BANKS.put(BankUtils.BK_ZHAOSHANG, R.string.bk_zhaoshang);
		BANKS.put(BankUtils.BK_GUANGFA, R.string.bk_guangfa);
		BANKS.put(BankUtils.BK_PUFA, R.string.bk_pufa);
		BANKS.put(BankUtils.BK_XINGYE, R.string.bk_xingye);
		BANKS.put(BankUtils.BK_EBA, R.string.bk_eba);
		BANKS.put(BankUtils.BK_HUIFENG, R.string.bk_huifeng);
		BANKS.put(BankUtils.BK_HUAXIA, R.string.bk_huaxia);
		BANKS.put(BankUtils.BK_GUANGDA, R.string.bk_guangda);
		BANKS.put(BankUtils.BK_ZHONGXIN, R.string.bk_zhongxin);
		BANKS.put(BankUtils.BK_MINSHENG, R.string.bk_minsheng);
		BANKS.put(BankUtils.BK_HUARUN, R.string.bk_huarun);
		BANKS.put(BankUtils.BK_YOUZHENG, R.string.bk_youzheng);
		BANKS.put(BankUtils.BK_BEIJING, R.string.bk_beijing);
		BANKS.put(BankUtils.BK_ZHADA, R.string.bk_zhada);
		BANKS.put(BankUtils.BK_XINHE, R.string.bk_xinhe);
		BANKS.put(BankUtils.BK_SHENFA, R.string.bk_shenfa);
		BANKS.put(BankUtils.BK_SHANGHAI, R.string.bk_shanghai);//上海银行
		BANKS.put(BankUtils.BK_NANJING, R.string.bk_nanjing);//南京银行
		BANKS.put(BankUtils.BK_HENGSHENG, R.string.bk_hengsheng);//恒升银行
		BANKS.put(BankUtils.BK_HAERBIN, R.string.bk_haerbin);//哈尔滨银行
		BANKS.put(BankUtils.BK_YONGHENG, R.string.bk_yongheng);//永亨银行
		BANKS.put(BankUtils.BK_LONGJIANG, R.string.bk_longjiang);//龙江银行
		BANKS.put(BankUtils.BK_ZIJINNONGSHANG, R.string.bk_zijinnongshang);

		//港台
		BANKS.put(BankUtils.BK_TAIWAN, R.string.bk_taiwan);//台湾
		//卫星
		BANKS.put(BankUtils.BK_MALAIYA, R.string.bk_malaiya);//马来亚
		BANKS.put(BankUtils.BK_TUZHUSHANGYE, R.string.bk_tuzhushangye);//土著商业
		BANKS.put(BankUtils.BK_DAZHONG, R.string.bk_dazhong);//大众
		BANKS.put(BankUtils.BK_LIANCHANG, R.string.bk_lianchang);//联昌
		BANKS.put(BankUtils.BK_ZHONGGUOGUOJI, R.string.bk_zhongguoguoji);//中国国际



		BANKS.put(BankUtils.BK_HUAQI, R.string.bk_huaqi);
		BANKS.put(BankUtils.BK_PINGAN, R.string.bk_pingan);
	}
	
	/**
	 * Each value is a two-element array. Index 0 becomes the client package name and index 1 the
	 * WAP URL in getBankById.
	 */
	private static final Map<Integer, String[]> NET_BANKS = new LinkedHashMap<Integer, String[]>();
	static{
		NET_BANKS.put(BankUtils.BK_ZHONGHANG, new String[]{"com.icbc", "http://wap.icbc.com.cn"});
	}

	/**
	 * Builds one Bank per BANKS key, in insertion order starting with BK_ZHONGHANG. Every result
	 * therefore has its own id and name, and the size equals the BANKS size.
	 */
	public static List<Bank> getBanks(Context context) {
		List<Bank> banks = new ArrayList<Bank>();
		Integer[] bankIds = BANKS.keySet().toArray(new Integer[] {});
		for (int bankId : bankIds) {
			banks.add(getBankById(context, bankId));
		}
		return banks;
	}

	/**
	 * Compares name with each bank name resolved through context.getString. The match is therefore
	 * exact, case-sensitive and tied to the current locale. The first hit in BANKS order wins. No
	 * match, including a null name, returns null.
	 */
	public static Bank getBankByName(Context context, String name) {
		Object[] objs = BANKS.keySet().toArray();
		for (Object obj : objs) {
			int id = BANKS.get(obj);
			String bankName = context.getString(id);
			if (bankName.equals(name)) {
				return getBankById(context, (Integer) obj);
			}
		}
		return null;
	}

	/**
	 * The icon is chosen before the name and independently of it. For example, 1017 (BK_ZHIFUBAO)
	 * gets its own icon but id 0 and name bk_other. An unlisted id such as 9999 gets bk_default,
	 * id 0 and bk_other.
	 */
	public static Bank getBankById(Context context, Integer bankId) {
		Bank bank = new Bank();
		int icon = getBankLogoById(bankId);
		bank.setIcon(icon);
		Integer id = BANKS.get(bankId);

		// Only known ids keep their own id. Unknown ones, BK_UNKNOWN included, collapse to 0, so
		// callers cannot recover the requested id from the result.
		if (id != null) {
			String name = context.getString(id);
			bank.setName(name);
			bank.setId(bankId);
		} else {
			bank.setId(0);
			bank.setName(context.getString(R.string.bk_other));
		}

		// Banks without a NET_BANKS entry leave the client package and WAP URL unset.
		String[] clientPackage = NET_BANKS.get(bankId);
		if(clientPackage != null){
			bank.setClientPakcageName(clientPackage[0]);
			bank.setWapUrl(clientPackage[1]);
		}
		
		return bank;
	}

	/**
	 * ICONS.get autoboxes bankType. A miss, e.g. BK_UNKNOWN (0), returns the bk_default drawable
	 * rather than 0.
	 */
	public static int getBankLogoById(int bankType) {
		Integer icon = ICONS.get(bankType);
		if (icon == null) {
			icon = R.drawable.bk_default;
		}
		return icon;
	}

}

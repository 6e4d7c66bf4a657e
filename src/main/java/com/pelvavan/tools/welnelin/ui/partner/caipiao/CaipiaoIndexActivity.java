/*
 * Shows a grid of lottery games and hands the chosen one's page back to the caller. Each entry
 * pairs a name string, an icon and a path on the site. On a tap, the path is reported to analytics
 * and turned into a full URL with the partner query. The URL is returned as extra_key_url with
 * RESULT_OK, and the activity finishes, so CaipiaoActivity loads it in its web view.
 */
package com.pelvavan.tools.welnelin.ui.partner.caipiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.util.ArrayList;
import java.util.List;

public class CaipiaoIndexActivity extends FrameActivity implements AdapterView.OnItemClickListener {

	/**
	 * Taken from CaipiaoApi, so game pages use the same root, including any override from the
	 * system property.
	 */
	private static final String URL_ROOT = CaipiaoApi.URL_ROOT;
	
	public static final String URI_SSQ = "/ssq/xuanhao.html";
	public static final String URI_DLT = "/cjdlt/";
	public static final String URI_JCZQ = "/jczq/";
	public static final String URI_JCLQ = "/jclq/";
	public static final String URI_SFC = "/sfc/";
	public static final String URI_DC = "/dc/";
	public static final String URI_QXC = "/qxc/";
	public static final String URI_QLC = "/qlc/";
	public static final String URI_SYXW = "/jx11x5/";
	public static final String URI_SDSYXW = "/sd11x5/";
	public static final String URI_SHSYXW = "/sh11x5/";
	public static final String URI_GDSYXW = "/gd11x5/";
	public static final String URI_XSYXW = "/hlj11x5/";
	public static final String URI_LSSC = "/cqssc/";
	public static final String URI_JXSSC = "/jxssc/";
	public static final String URI_XYSC = "/xysc/";
	public static final String URI_K3 = "/jlk3/";
	public static final String URI_XKS = "/ahk3/";
	public static final String URI_JSKS = "/jsk3/";
	public static final String URI_KLSF = "/klsf/";
	public static final String URI_XKLSF = "/tjklsf/";
	public static final String URI_PLS = "/pl3/";	
	public static final String URI_FCSD = "/d3/";
	public static final String URI_QYH = "/sdqyh/";
	
	public static final String URL_HOME = CaipiaoApi.URL_HOME;
	
    /**
     * The path goes between the root and the partner query, so URI_DLT becomes URL_ROOT followed
     * by /cjdlt/?partnerId=YOUR_PARTNER_ID. The path's own ending is kept as is, as in the .html
     * page for URI_SSQ.
     */
    private String formatUrl(String url) {
    	return URL_ROOT + url + "?partnerId=YOUR_PARTNER_ID";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.caipiao_index_layout);
    	GridView gridView = (GridView) findViewById(R.id.grid_view);
    	// The order in which entries are added is the order the grid shows them. The 24 entries
    	// use each URI constant exactly once.
    	List<Caipiao> caipiaoList = new ArrayList<CaipiaoIndexActivity.Caipiao>();
    	caipiaoList.add(new Caipiao(R.string.caipiao_syxw, R.drawable.cp_syxw, URI_SYXW));
		caipiaoList.add(new Caipiao(R.string.caipiao_ssq, R.drawable.cp_ssq, URI_SSQ));
		caipiaoList.add(new Caipiao(R.string.caipiao_dlt, R.drawable.cp_dlt, URI_DLT));
		caipiaoList.add(new Caipiao(R.string.caipiao_k3, R.drawable.cp_kuai3, URI_K3));
		caipiaoList.add(new Caipiao(R.string.caipiao_klsf, R.drawable.cp_klsf, URI_KLSF));
		caipiaoList.add(new Caipiao(R.string.caipiao_sh11xw, R.drawable.cp_shsyxw, URI_SHSYXW));
		caipiaoList.add(new Caipiao(R.string.caipiao_xklsf, R.drawable.cp_xklsf, URI_XKLSF));
		caipiaoList.add(new Caipiao(R.string.caipiao_sdsyxw, R.drawable.cp_sdsyxw, URI_SDSYXW));
		caipiaoList.add(new Caipiao(R.string.caipiao_lssc, R.drawable.cp_lssc, URI_LSSC));
		caipiaoList.add(new Caipiao(R.string.caipiao_fcsd, R.drawable.cp_3d, URI_FCSD));
		caipiaoList.add(new Caipiao(R.string.caipiao_qxc, R.drawable.cp_qxc, URI_QXC));
		caipiaoList.add(new Caipiao(R.string.caipiao_pls, R.drawable.cp_pls, URI_PLS));
		caipiaoList.add(new Caipiao(R.string.caipiao_jxssc, R.drawable.cp_jxssc, URI_JXSSC));
		caipiaoList.add(new Caipiao(R.string.caipiao_xks, R.drawable.cp_xkuai3, URI_XKS));
		caipiaoList.add(new Caipiao(R.string.caipiao_gdsyxw, R.drawable.cp_gdsyxw, URI_GDSYXW));
		caipiaoList.add(new Caipiao(R.string.caipiao_qyh, R.drawable.cp_qyh, URI_QYH));
		caipiaoList.add(new Caipiao(R.string.caipiao_xsyxw, R.drawable.cp_xsyxw, URI_XSYXW));
		caipiaoList.add(new Caipiao(R.string.caipiao_qlc, R.drawable.cp_qlc, URI_QLC));
		caipiaoList.add(new Caipiao(R.string.caipiao_jsks, R.drawable.cp_jskuai3, URI_JSKS));
		caipiaoList.add(new Caipiao(R.string.caipiao_xysc, R.drawable.cp_xysc, URI_XYSC));
		caipiaoList.add(new Caipiao(R.string.caipiao_sfc, R.drawable.cp_r9c, URI_SFC));
		caipiaoList.add(new Caipiao(R.string.caipiao_jczq, R.drawable.cp_jczq, URI_JCZQ));
		caipiaoList.add(new Caipiao(R.string.caipiao_dc, R.drawable.cp_dc, URI_DC));
		caipiaoList.add(new Caipiao(R.string.caipiao_jclq, R.drawable.cp_jclq, URI_JCLQ));
    	gridView.setAdapter(new CaipiaoIndexAdapter(caipiaoList));
    	gridView.setOnItemClickListener(this);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// The grid's adapter holds only Caipiao entries, so this cast matches what
    	// getItemAtPosition returns.
    	Caipiao caipiao = (Caipiao) parent.getItemAtPosition(position);
    	String url = formatUrl(caipiao.uri);
    	// Only the game's path is reported, not the full URL with its query.
    	AppStatFactory.getInstance((Context) this).ignoreValue(caipiao.uri);
    	Intent intent = new Intent();
    	intent.putExtra("extra_key_url", url);
    	// The result carries the URL under the key that CaipiaoActivity.onActivityResult reads.
    	setResult(RESULT_OK, intent);
    	finish();
    }
    
    /**
     * The name and icon are resource ids, which the adapter passes straight to setText and
     * setImageResource.
     */
    class Caipiao {
    	
    	final int name;
    	final int icon;
    	final String uri;

		Caipiao(int name, int icon, String uri) {
			this.name = name;
			this.icon = icon;
			this.uri = uri;
		}
    }
    
    class CaipiaoIndexAdapter extends CustomerBaseAdapter<Caipiao, Object> {
    	
		public CaipiaoIndexAdapter(List<Caipiao> data) {
			super(CaipiaoIndexActivity.this, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// A new row is inflated and its child views are looked up once, then stored in the
			// row's tag. A recycled row reuses the Holder in its tag, so binding skips
			// findViewById.
			if (convertView == null) {
				convertView = inflate(R.layout.caipiao_index_item_layout);
				holder = new Holder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// The item is cast because getItem returns Object, and every item in this adapter is a
			// Caipiao.
			Caipiao item = (Caipiao) getItem(position);
			holder.nameView.setText(item.name);
			holder.iconView.setImageResource(item.icon);
			return convertView;
		}
    }
    
    class Holder {
    	
    	TextView nameView;
    	ImageView iconView;
    }
}

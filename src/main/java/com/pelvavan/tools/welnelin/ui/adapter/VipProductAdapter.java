package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.TextStyles;
import com.welnelin.api.entity.PriceEntity;
import com.welnelin.api.entity.VipProductEntity;

import java.util.List;

/**
 * VIP 商品列表：每行显示商品说明、现价，有原价时显示划掉的原价。
 */
public class VipProductAdapter extends CustomerBaseAdapter<VipProductEntity, VipProductAdapter.Holder> {

	static class Holder {
		TextView description;
		TextView currentPrice;
		TextView originalPrice;
	}

	public VipProductAdapter(Context context, List<VipProductEntity> products) {
		super(context, R.layout.vip_product_item_layout, products);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.description = getTextView(convertView, R.id.description);
		holder.currentPrice = getTextView(convertView, R.id.current_price);
		holder.originalPrice = getTextView(convertView, R.id.original_price);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		VipProductEntity product = getItem(position);
		holder.description.setText(product.getDescription());
		PriceEntity price = product.getPrice();
		holder.currentPrice.setText(CommonUtils.formatYuan(price.getCurrent()));
		if (price.getOriginal() == null) {
			holder.originalPrice.setVisibility(View.GONE);
		} else {
			holder.originalPrice.setVisibility(View.VISIBLE);
			holder.originalPrice.setText(getString(R.string.price_original,
					CommonUtils.formatYuan(price.getOriginal())));
			TextStyles.applyStrikeThrough(holder.originalPrice);
		}
	}
}

/*
 * Shows one VIP product and starts paying for it. onCreate reads the product from the intent extra
 * and fills in the name, the current price and, if there is one, a struck-through original price.
 * A click on the order button disables it and shows an opening label. It then calls
 * VipPurchaseLogic.purchaseVip. Failure shows the message and resets the button. Success opens the
 * pay-success screen, sets RESULT_OK and closes. onResume also resets the button each time the
 * screen comes back.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.VipPurchaseLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.TextStyles;
import com.welnelin.api.entity.PriceEntity;
import com.welnelin.api.entity.VipProductEntity;

/**
 * Payment page
 */
public class PayActivity extends FrameActivity {

    /**
     * Callers must put a Serializable VipProductEntity under this key, because onCreate casts the
     * extra and reads it with no null check.
     */
    public static final String EXTRA_KEY_VIP_PRODUCT = "vip_product";

    @Bind(R.id.name)
    TextView mNameView;


    @Bind(R.id.current_price)
    TextView mCurrentPriceView;
    @Bind(R.id.original_price)
    TextView mOriginalPriceView;
    @Bind(R.id.generate_order)
    TextView mPayView;

    private VipPurchaseLogic mPaymentLogic;
    private VipProductEntity mVipProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_layout);
        ButterKnife.bind(this);
        mPaymentLogic = LogicFactory.getPaymentLogic(this);

        mVipProduct = (VipProductEntity) getIntent().getSerializableExtra(EXTRA_KEY_VIP_PRODUCT);

        mNameView.setText(mVipProduct.getDescription());
        PriceEntity price = mVipProduct.getPrice();
        mCurrentPriceView.setText(CommonUtils.formatYuan(price.getCurrent()));
        // With no original price, the view is hidden entirely, so only the current price shows.
        if (price.getOriginal() == null) {
            mOriginalPriceView.setVisibility(View.GONE);
        } else {
            mOriginalPriceView.setVisibility(View.VISIBLE);
            mOriginalPriceView.setText(getString(R.string.price_original,
                    CommonUtils.formatYuan(price.getOriginal())));
            // The strike-through is applied after the text is set, to mark the original price as
            // replaced by the current one.
            TextStyles.applyStrikeThrough(mOriginalPriceView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a button left disabled by an unfinished purchase attempt is
        // usable again when the user returns.
        mPayView.setEnabled(true);
        mPayView.setText(R.string.order_pay);
    }

    @OnClick(R.id.generate_order)
    public void onClickGenerateOrder(final TextView v) {
        // The button stays disabled and shows the opening text, built with the Alipay label, until
        // a callback changes it.
        v.setEnabled(false);
        v.setText(getString(R.string.order_pay_opening,
                getString(R.string.order_pay_alipay)));
        mPaymentLogic.purchaseVip(this, mVipProduct, new LogicCallback<Void>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(PayActivity.this, msg);
                // The failure path resets the button to the same state that onResume sets.
                mPayView.setEnabled(true);
                mPayView.setText(R.string.order_pay);
            }

            @Override
            public void onSuccess(Void data) {
                // The success screen is started before this screen closes with RESULT_OK.
                Navigator.startPaySuccess(PayActivity.this);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}

/*
 * Shows one renewal charge order from the list screen and lets the user toggle an invoice panel
 * hosted in InvoiceFragment. The order and its list position arrive as intent extras. When the
 * fragment reports a changed invoice, the activity stores it on its copy of the order. It also
 * sets a result with the invoice and that position, which the list uses to update the matching
 * row. Each activity instance creates the fragment at most once: at load if the order already has
 * an invoice, otherwise on the first show.
 */
package com.zalvodex.acuramanager.page.renew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.Invoice;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.util.ToastUtils;

public class OrderDetailActivity extends BaseActivity implements InvoiceFragment.InvoiceCallback {
    @BindView(R.id.tv_create_date)
    public TextView mTvCreateDate;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_service_name)
    public TextView mTvServiceName;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_invoice)
    public TextView mTvInvoice;
    @BindView(R.id.fl_invoice)
    public FrameLayout mFlInvoice;
    public Unbinder unbinder;

    public RenewChargeOrder order;
    public int position;
    public InvoiceFragment invoiceFragment;

    @Override
    public void initData() {
        // The position defaults to 0 and is only echoed back in the result.
        position = getIntent().getIntExtra("position", 0);
        order = (RenewChargeOrder) getIntent().getSerializableExtra("order");
        // With an existing invoice, the toggle text is hidden and the panel is shown open.
        // Otherwise only the toggle text is shown and the panel keeps its layout visibility.
        if (order.getInvoice() != null) {
            mTvInvoice.setVisibility(View.GONE);
            if (invoiceFragment == null) {
                invoiceFragment = InvoiceFragment.newInstance(order.getOutTradeNo(), order.getInvoice());
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_invoice, invoiceFragment).commit();
            }
            mFlInvoice.setVisibility(View.VISIBLE);
        } else {
            mTvInvoice.setVisibility(View.VISIBLE);
        }
        mTvCreateDate.setText(String.format(getString(R.string.header_title1), order.getAddTime()));
        mTvServiceName.setText(order.getServicePackageName());
        mTvMoney.setText(String.format(getString(R.string.total_price), order.getTotalPrices()));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_invoice})
    public void onclickView(View view) {
        // An order whose isOpenInvoice is 0 cannot open the panel; a toast explains and the toggle
        // does nothing.
        if (order.getIsOpenInvoice() == 0) {
            ToastUtils.showToast(mActivity, getString(R.string.order_paid_time_out_tip_msg));
            return;
        }
        // The panel's visibility is the toggle state: GONE opens it, and any other value closes
        // it.
        if (mFlInvoice.getVisibility() == View.GONE) {
            showInvoice();
        } else {
            hideInvoice();
        }
    }

    public final void showInvoice() {
        if (invoiceFragment == null) {
            invoiceFragment = InvoiceFragment.newInstance(order.getOutTradeNo(), order.getInvoice());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_invoice, invoiceFragment).commit();
        }
        // The height scales from 0 to 1 around a pivot at the top center (x 0.5, y 0.0), so the
        // panel unrolls downward over 300 ms. Visibility is set right after the animation starts
        // so the panel draws while it runs.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(300);
        mFlInvoice.startAnimation(anim);
        mFlInvoice.setVisibility(View.VISIBLE);
    }

    public final void hideInvoice() {
        // This is the reverse animation. Visibility turns GONE only in onAnimationEnd, so for
        // those 300 ms the panel still reports VISIBLE to onclickView.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFlInvoice.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFlInvoice.startAnimation(anim);
    }

    @Override
    public void onInvoiceChanged(Invoice invoice) {
        order.setInvoice(invoice);

        mTvInvoice.setVisibility(View.GONE);

        Intent intent = new Intent();
        intent.putExtra("invoice", order.getInvoice());
        intent.putExtra("position", position);
        // setResult does not finish the activity. The result is delivered when the activity later
        // closes, and each later invoice change replaces it.
        setResult(RESULT_OK, intent);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}

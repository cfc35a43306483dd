/*
 * Lists the electronic receipts of one deposit order and opens a tapped receipt in
 * ElecSignLinkActivity. initView binds the views, reads the deposit number and installs the
 * adapter. initData asks ReceiptPresenter for the receipts, and showReceipts stores the list,
 * switches between the list and the no-data layout, and refills the adapter. Item clicks index
 * into the stored list, so it must hold the same items as the adapter.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.ElectronicReceipt;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.ui.adapter.ReceiptAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.order.contract.presenter.ReceiptPresenter;
import app.order.contract.view.ReceiptView;

import java.util.List;

/*
*  预约金电子收据列表
* */

public class IntentionElectronicReceiptActivity extends BaseActivity<ReceiptView, ReceiptPresenter> implements ReceiptView {
    @BindView(R.id.rv_recycle)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata)
    public LinearLayout no_data_page;
    public String depositOrderNo;
    /**
     * The same list that was last given to the adapter; click positions are looked up here.
     */
    public List<ElectronicReceipt> receipts;
    public ReceiptAdapter adapter;

    /**
     * The clear-task flags make this screen the only activity in its task.
     */
    public static void start(Context context, String despositOrderNo) {
        Intent intent = new Intent();
        intent.setClass(context, IntentionElectronicReceiptActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("despositOrderNo", despositOrderNo);
        context.startActivity(intent);
    }

    @Override
    public void showReceipts(List<ElectronicReceipt> electronicReceipts) {
        receipts=electronicReceipts;
        // A null or empty result hides the list and shows the no-data layout.
        if (receipts==null||receipts.size()==0){
            mRecyclerView.setVisibility(View.GONE);
            no_data_page.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            no_data_page.setVisibility(View.GONE);
        }
        // Clearing first makes a repeated load replace the rows instead of appending to them.
        adapter.clear();
        adapter.addData(electronicReceipts);
    }

    @Override
    public ReceiptPresenter initPresenter() {
        return new ReceiptPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.loadReceipts(depositOrderNo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intention_electronic_receipt);
        ButterKnife.bind(this);
        depositOrderNo = getIntent().getStringExtra("despositOrderNo");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReceiptAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This goes through startWithUrl, so there is no type extra: the page gets the
                // default receipt title, and the network and fast-click checks apply.
                ElecSignLinkActivity.startWithUrl(IntentionElectronicReceiptActivity.this,receipts.get(position).getReceiptUrl());
            }
        });
    }
}

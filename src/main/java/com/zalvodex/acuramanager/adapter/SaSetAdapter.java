/*
 * Lists service advisors with a check box for picking one as the user's advisor. bindItem checks
 * only the row at selectedPosition and loads the photo, name and phone. It makes the chat icon
 * open the advisor's detail page and then notify the base item-click listener. setSelectedPosition
 * moves the choice, and getSelectedAdvisor returns the advisor at it, or null when the list is
 * empty.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.carlife.SADetailActivity;
import com.zalvodex.acuramanager.widget.CircleImageView;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Description: 设置服务经理的适配器
 */
public class SaSetAdapter extends BaseRecyclerAdapter<ServiceAdvisor, SaSetAdapter.MyViewHolder> {

    /**
     * Defaults to 0, so when advisors exist the first one is checked and returned until changed.
     */
    public int selectedPosition = 0;

    public SaSetAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sa_set;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_sa_set, the same layout getLayoutId names, directly against the parent
        // without attaching it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sa_set, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindItem(holder, position);
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        final com.zalvodex.acuraapisdk.entity.ServiceAdvisor serviceAdvisor = items.get(position);
        // setChecked runs on every bind because recycled check boxes keep their old state.
        if (selectedPosition == position) {
            holder.mCbSa.setChecked(true);
        } else {
            holder.mCbSa.setChecked(false);
        }
        // Only the chat icon is clickable here, and the position it reports is the one captured at
        // this bind.
        holder.mSaWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SADetailActivity.startWithAdvisor(context, serviceAdvisor);
                itemClickListener.onItemClick(position);
            }
        });
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(serviceAdvisor.getAdvisorPic());
        requestBuilder.placeholder(R.drawable.icon_default_headimg);
        requestBuilder.dontAnimate();
        requestBuilder.error(R.drawable.icon_default_headimg);
        requestBuilder.into(holder.mSaHeadImg);
        holder.mSaName.setText(serviceAdvisor.getAdvisorName());
        holder.mSaPhonenum.setText(serviceAdvisor.getAdvisorPhone());
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCbSa)
        public CheckBox mCbSa;
        @BindView(R.id.mSaHeadImg)
        public CircleImageView mSaHeadImg;
        @BindView(R.id.mSaName)
        public TextView mSaName;
        @BindView(R.id.mSaPhonenum)
        public TextView mSaPhonenum;
        @BindView(R.id.mSaWeixin)
        public ImageView mSaWeixin;
        @BindView(R.id.mLlPackage)
        public LinearLayout mLlPackage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the index only; rows show the new check after they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * A non-empty list needs selectedPosition within range, so three advisors allow 0 to 2; an
     * empty list yields null rather than an exception.
     */
    public ServiceAdvisor getSelectedAdvisor() {
        if (items.size() != 0) {
            return items.get(selectedPosition);
        } else {// 没有服务经理时返回空
            return null;
        }
    }
}

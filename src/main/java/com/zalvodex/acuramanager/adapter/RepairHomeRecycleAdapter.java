/*
 * Binds each Repair record's RepairInfo into one row of the repair-history list and wires the
 * row's service-evaluation button. bindItem fills the date, dealer, type, package or type name and
 * mileage, and hides the cost views. When a questionnaire number exists, it then picks the
 * button's text, enabled state and background from the record's flag. A click stores the row in
 * selectedPosition, which getSelectedPosition exposes, and either shows an expired-evaluation
 * notice or reports the tap to analytics and opens the evaluation page.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Repair;
import com.zalvodex.acuraapisdk.entity.RepairInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.common.view.ServiceEvalutionHtmlActivity;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DateFormatter;
import app.util.NumberFormatter;
import app.util.ReportUtils;
import app.util.UuidGenerator;
import app.dialog.MessageDialog;

/**
 * Description:   维修履历的适配器
 */
public class RepairHomeRecycleAdapter extends BaseRecyclerAdapter<Repair, RepairHomeRecycleAdapter.MyViewHolder> {
    /**
     * Row index of the last evaluation-button click; stays -1 until a button is pressed.
     */
    public int selectedPosition = -1;
    public  RepairHomeRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_repair;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void bindItem(MyViewHolder holder, final int position) {
        // Every view is set on every bind, including the empty-date and hidden branches, because
        // RecyclerView reuses holders and would otherwise show a previous row's values.
        final RepairInfo repairInfo = items.get(position).getRepairinfo();
        final int flag = repairInfo.getFlag();

        String mDealerName = repairInfo.getDealername();
        if (!TextUtils.isEmpty(repairInfo.getRepairdate())) {
            // The date is formatted with pattern index 0 and its weekday name is derived the same
            // way; both fill the two placeholders of R.string.repair_date.
            String mRepairDateStr = DateFormatter.formatDateByPattern(repairInfo.getRepairdate(), 0);
            String mWeekDay = DateFormatter.getWeekdayNameByFormat(context, repairInfo.getRepairdate(), 0);
            holder.mTxtRepairDate.setText(String.format(context.getResources().getString(R.string.repair_date), mRepairDateStr, mWeekDay));
        } else {
            holder.mTxtRepairDate.setText("");
        }
        holder.mTxtRepairShop.setText(mDealerName);// 保修经销商名称
        // The type code that getRepairTypeName labels 保养 gets the 套餐 caption and the package name;
        // any other code, null included, shows the type name, or 暂无 when that is empty.
        if ("40041001".equals(repairInfo.getRepairtype())) {
            holder.txtRepairComboname.setText("套餐：");
            holder.mTxtRepairCombo.setText(repairInfo.getPackagename());// 保修套餐
        } else {
            holder.txtRepairComboname.setText("类型：");
            String mRepairTypeName = repairInfo.getRepairtypename();
            if (TextUtils.isEmpty(mRepairTypeName)) {
                mRepairTypeName = "暂无";
            }
            holder.mTxtRepairCombo.setText(mRepairTypeName);
        }
        holder.mTxtRepairType.setText(getRepairTypeName(repairInfo.getRepairtype())); // 保养维修的类型
        // Mileage goes through Double.valueOf and is printed as an integer inside
        // R.string.repair_distance, so it must hold a number.
        holder.mTxtRepairDistance.setText(String.format(context.getResources().getString(R.string.repair_distance), NumberFormatter.formatAsInteger(Double.valueOf(repairInfo.getMileage()))));// 保修里程
        holder.txtRepairCostname.setVisibility(View.GONE);
        holder.mTxtRepairCost.setVisibility(View.GONE);// 保修费用

        // With no questionnaire number the button is hidden whatever the flag. Otherwise flag 2
        // disables it, and flag 3 keeps it clickable but grey so the click can explain the expiry.
        // Flags 0 and 1 show an active button, and any other flag hides it.
        if (TextUtils.isEmpty(repairInfo.getQuestionnaireNo())) {
            holder.btnServiceEvaluation.setVisibility(View.GONE);
        } else {
            holder.btnServiceEvaluation.setVisibility(View.VISIBLE);
            if (flag == 2) {
                holder.btnServiceEvaluation.setText("已评价");
                holder.btnServiceEvaluation.setEnabled(false);
                holder.btnServiceEvaluation.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_style_unenable));
            } else if (flag == 3) {
                holder.btnServiceEvaluation.setText("已过期");
                holder.btnServiceEvaluation.setEnabled(true);
                holder.btnServiceEvaluation.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_style_unenable));
            } else if (flag == 1) {
                holder.btnServiceEvaluation.setText("评价有礼");
                holder.btnServiceEvaluation.setEnabled(true);
                holder.btnServiceEvaluation.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_style));
            }else if(flag == 0) {
                holder.btnServiceEvaluation.setText("去评价");
                holder.btnServiceEvaluation.setEnabled(true);
                holder.btnServiceEvaluation.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_style));
            } else {
                holder.btnServiceEvaluation.setVisibility(View.GONE);
            }
        }

        // The listener is set even when the button is hidden; it captures this bind's flag, record
        // and position, and a later bind replaces it.
        holder.btnServiceEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Expired evaluations only show a one-button notice; the negative button closes
                // it, because the positive one is hidden.
                if(flag == 3){
                    final MessageDialog dialog = new MessageDialog(context);
                    dialog.setTitleText(context.getString(R.string.hint));
                    dialog.setMessage(context.getString(R.string.evalueate_overdue));
                    dialog.setMessageGravity(Gravity.LEFT);
                    dialog.hidePositiveButton();
                    dialog.setNegativeButton(context.getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else {
                    // Any other clickable flag reports the conversation with a fresh id and equal
                    // start and end times, counts the Umeng to_evaluate event, then opens the
                    // comment URL titled 服务评价.
                    ReportUtils.reportConversation(context, UuidGenerator.generateUuid()
                            , "维保履历", "去评价"
                            , "", System.currentTimeMillis(), System.currentTimeMillis());

                    /*
                     * 友盟统计去评价点击量
                     */
                    MobclickAgent.onEvent(context, "to_evaluate");

                    ServiceEvalutionHtmlActivity.start(context, "服务评价",
                            repairInfo.getCommentUrl());
                }
            }
        });
    }

    /**
     * Maps the two known type codes to their labels, so 40041002 gives 维修; anything else,
     * including null, yields an empty string.
     */
    public final String getRepairTypeName(String repairType) {
        if ("40041001".equals(repairType)) {
            return "保养";
        } else if ("40041002".equals(repairType)) {
            return "维修";
        }
        return "";
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Builds the holder for a row view; the holder's constructor runs the ButterKnife binding.
     */
    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTxtRepairDate)
        public TextView mTxtRepairDate;
        @BindView(R.id.mTxtRepairShop)
        public TextView mTxtRepairShop;
        @BindView(R.id.mTxtRepairType)
        public TextView mTxtRepairType;
        @BindView(R.id.txtRepairComboname)
        public TextView txtRepairComboname;
        @BindView(R.id.mTxtRepairCombo)
        public TextView mTxtRepairCombo;
        @BindView(R.id.mTxtRepairDistance)
        public TextView mTxtRepairDistance;
        @BindView(R.id.txtRepairCostname)
        public TextView txtRepairCostname;
        @BindView(R.id.mTxtRepairCost)
        public TextView mTxtRepairCost;
        @BindView(R.id.btn_service_evaluation)
        public Button btnServiceEvaluation;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Books a maintenance slot in three steps: the dealer's bookable dates are loaded, the first date
 * is chosen and its advisors are requested, and the first advisor's time slots are listed. The
 * user can switch dates through the title bar picker, which reloads advisors, or switch advisors
 * in the upper list, which swaps the slot list. Tapping a slot ends the screen with the chosen
 * advisor, slot and date. dates, weekDayDates, selectedAdvisor, selectedDate and schedulingDetails
 * are shared state that each callback replaces, and slot positions index schedulingDetails.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuraapisdk.entity.SaDate;
import com.zalvodex.acuraapisdk.entity.SchedulingDetail;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.SaAppointmentAdapter;
import com.zalvodex.acuramanager.adapter.SaWorkforceAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.dealer.presenter.AdvisorSchedulePresenter;
import app.dealer.view.SaDateView;
import app.dialog.MessageDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a date, a service advisor and a time slot, and returns the choice to the
 * caller with result code MaintanceActivity.REQUST_SELECT_CODE.
 */
public class SASelectActivity extends BaseActivity<SaDateView, AdvisorSchedulePresenter> implements SaDateView, SaAppointmentAdapter.OnPositionSelectListener, SaWorkforceAdapter.OnSlotClickListener {

    @BindView(R.id.sa_titlebar)
    public TitleBar mSaTitlebar;//标题
    @BindView(R.id.tv_discounts_des)
    public TextView mTvDiscountsDes;//预约优惠
    @BindView(R.id.ll_discounts)
    public LinearLayout mLlDiscounts;//预约优惠父view
    @BindView(R.id.recycler_view_sa_select)
    public RecyclerView mRecyclerViewSaSelect;//维修顾问列表
    @BindView(R.id.recycler_view_time_select)
    public RecyclerView mRecyclerViewTimeSelect;//时间列表
    // 预约选择维修顾问
    public SaAppointmentAdapter appointmentAdapter;
    /**
     * Lists the time slots of selectedAdvisor; its rows are filled from schedulingDetails in the
     * same order, which onSlotClick relies on.
     */
    public SaWorkforceAdapter workforceAdapter;
    // 维修顾问列表
    public List<ServiceAdvisor> advisors;
    //选中的sa
    public ServiceAdvisor selectedAdvisor;
    //选中的预约日期
    public SaDate selectedDate;
    //提示dialog
    public MessageDialog tipDialog;
    //专营店code
    public String dealerCode;
    // 预约日期列表
    public List<SaDate> dates;
    /**
     * Picker labels built in the same order as dates, so a picker row index is also an index into
     * dates.
     */
    public List<String> weekDayDates;
    public List<SchedulingDetail> schedulingDetails;

    @Override
    public AdvisorSchedulePresenter initPresenter() {
        return new AdvisorSchedulePresenter(this);
    }

    @Override
    public void initData() {
        // Requests the bookable dates for the dealer passed in by startForResult; dealerCode is
        // null if that extra was not set.
        mPresenter.loadDateList(dealerCode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sa_select);
        ButterKnife.bind(SASelectActivity.this);
        // The key must match the one startForResult writes, otherwise dealerCode stays null.
        dealerCode = getIntent().getStringExtra("dealercode");
        mSaTitlebar.setTitleClickListener(view -> showDatePicker());

        mRecyclerViewSaSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerViewSaSelect.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerViewTimeSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        appointmentAdapter = new SaAppointmentAdapter(this);
        appointmentAdapter.setOnSelectListener(this);
        // This handler only moves the highlight and redraws; it does not change selectedAdvisor or
        // the slot list, which onPositionSelected does.
        appointmentAdapter.setOnItemClickListener(position -> {
            appointmentAdapter.selectPosition(position);
            appointmentAdapter.notifyDataSetChanged();
        });
        mRecyclerViewSaSelect.setAdapter(appointmentAdapter);
        workforceAdapter = new SaWorkforceAdapter(this);
        workforceAdapter.setOnSlotClickListener(this);
        mRecyclerViewTimeSelect.setAdapter(workforceAdapter);
    }

    /**
     * The caller tells results apart by requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, String dealerCode) {
        Intent intent = new Intent();
        intent.setClass(activity, SASelectActivity.class);
        intent.putExtra("dealercode", dealerCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showAdvisorList(List<ServiceAdvisor> advisors, String text) {
        this.advisors = advisors;
        // The advisor list is replaced even when empty, so advisors from a previous date never
        // stay visible.
        appointmentAdapter.clear();
        appointmentAdapter.addData(this.advisors);
        // With no advisors there is nothing to select. selectedAdvisor and schedulingDetails are
        // cleared and the slot list is emptied, so no slot from the previous date can be returned.
        // The discount bar is left as it was.
        if (this.advisors.size() == 0) {
            selectedAdvisor = null;
            schedulingDetails = null;
            workforceAdapter.clear();
            workforceAdapter.notifyDataSetChanged();
            return;
        }
        // The first advisor is chosen by default, e.g. advisors A, B, C highlight A and show A's
        // slots.
        appointmentAdapter.selectPosition(0);
        selectedAdvisor = this.advisors.get(0);
        schedulingDetails = selectedAdvisor.getSchedulingList();
        // An advisor without a scheduling list gets an empty slot list; like the empty case, this
        // returns before the discount bar is updated.
        if (schedulingDetails == null) {
            workforceAdapter.clear();
            workforceAdapter.notifyDataSetChanged();
            return;
        }
        // Blank text counts as absent: null, empty and whitespace-only strings all hide the
        // discount bar.
        if (text == null || "".equals(text.trim())) {
            //隐藏预约信息
            mLlDiscounts.setVisibility(View.GONE);
        } else {
            //显示预约信息
            mLlDiscounts.setVisibility(View.VISIBLE);
            mTvDiscountsDes.setText(text);
        }
        workforceAdapter.clear();
        workforceAdapter.addData(schedulingDetails);
    }

    @Override
    public void showSaDates(List<SaDate> date) {
        this.dates = date;
        // A null list is treated the same as an empty one and leads to the closing dialog below.
        if (this.dates != null && this.dates.size() != 0) {
            //提示至少提前12小时预约
            ToastUtils.show(this, "请至少提前12小时预约");
            weekDayDates = new ArrayList<>();
            // The first date is the default, matching the picker's initial row and the title text.
            selectedDate = dates.get(0);
            for (SaDate saDate : dates) {
                weekDayDates.add(saDate.getWeekDayDate());
            }
            mSaTitlebar.setTitleText(dates.get(0).getMaintanceDate());
            // Advisors for the default date are requested right away, so the screen fills without
            // user input.
            mPresenter.loadConsultants(dealerCode, dates.get(0).getGetSchedulingDate());
        } else {
            mSaTitlebar.setTitleText("今天");
            // With no dates the screen is unusable, so the dialog shows only a confirm button, and
            // both it and the back key close the activity. Tapping outside is disabled, so the
            // dialog cannot be dismissed while the activity stays open.
            tipDialog = new MessageDialog(mActivity);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setTitleText("提示");
            tipDialog.setMessage("抱歉，今日暂不提供预约服务！");
            tipDialog.setPositiveVisibility(View.GONE);
            tipDialog.setNegativeButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tipDialog.show();
            tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        tipDialog.dismiss();
                        finish();
                    }
                    // Returning false lets the dialog's own back handling run as well; the
                    // activity is finished either way.
                    return false;
                }
            });
        }
    }

    public OptionsPickerView datePicker;

    public void showDatePicker() {
        // Without dates there is nothing to pick, and this also guards the dates lookup in the
        // selection callback.
        if (dates == null || dates.size() == 0) {
            ToastUtils.show(this, "抱歉，今日暂不提供预约服务！");
            return;
        }
        // Avoids stacking a second picker when the title is tapped while one is open; every other
        // call builds a fresh picker.
        if (datePicker != null && datePicker.isShowing()) {
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 日期选择
                if (!NetworkUtils.isAvailable(SASelectActivity.this)) {
                    // Without network the selection is dropped: selectedDate, the title and the
                    // advisor list all keep their old values.
                    ToastUtils.show(SASelectActivity.this, getString(R.string.error_network));
                    return;
                }
                // options1 is the row index in weekDayDates, which maps straight into dates;
                // picking the third row gives options1 = 2 and dates.get(2).
                selectedDate = dates.get(options1);
                mSaTitlebar.setTitleText(selectedDate.getMaintanceDate());
                mPresenter.loadConsultants(dealerCode, selectedDate.getGetSchedulingDate());
            }
        });
        // 配置选择器的文字、颜色和选项
        builder.setSubmitText(getString(R.string.ok));
        builder.setCancelText(getString(R.string.cancel));
        builder.setSubCalSize(14);
        builder.setSubmitColor(Color.BLACK);
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.parseColor("#EEEEEE"));
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        // The picker always opens on the first date, not on selectedDate.
        builder.setSelectOptions(0, 0, 0);
        builder.setOutSideCancelable(true);
        datePicker = builder.build();
        datePicker.setPicker(weekDayDates);
        datePicker.show();
    }

    /**
     * 预约时间选择事件
     */
    @Override
    public void onSlotClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("serviceAdvisor", selectedAdvisor);
        // position indexes schedulingDetails because the slot adapter was filled from that same
        // list.
        intent.putExtra("scheduling", schedulingDetails.get(position));
        intent.putExtra("date", selectedDate);
        // Uses MaintanceActivity's constant as the result code instead of RESULT_OK, so the caller
        // must compare resultCode against that constant.
        setResult(MaintanceActivity.REQUST_SELECT_CODE, intent);
        finish();
    }

    /**
     * 维修顾问选择事件
     */
    @Override
    public void onPositionSelected(int position) {
        // Replaces the advisor and its slots together, so onSlotClick pairs a slot with the
        // advisor it belongs to; the old slot rows are cleared first.
        selectedAdvisor = advisors.get(position);
        schedulingDetails = selectedAdvisor.getSchedulingList();
        workforceAdapter.clear();
        workforceAdapter.addData(schedulingDetails);
    }
}

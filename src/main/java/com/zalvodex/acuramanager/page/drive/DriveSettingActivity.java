/*
 * Trip settings screen that lists setting rows in a vertical RecyclerView with dividers. initView
 * inflates the layout and sets up the list. initData fills a DriveSettingAdapter with a single
 * row, the option to show trip photos in the track.
 */
package com.zalvodex.acuramanager.page.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.ui.adapter.DriveSettingAdapter;
import app.ui.adapter.base.BaseRecyclerAdapter;
import account.presenter.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程设置页面
 */
public class DriveSettingActivity extends BaseActivity<Object, EmptyPresenter> {

    public RecyclerView recyclerView;

    public static void launch(Activity activity) {
        // Started for a result with request code 30.
        activity.startActivityForResult(new Intent(activity, DriveSettingActivity.class), 30);
    }

    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add("行程照片显示在轨迹中");

        BaseRecyclerAdapter<String, DriveSettingAdapter.SettingViewHolder> adapter = new DriveSettingAdapter(mActivity);
        adapter.addData(list);
        // recyclerView is assigned in initView, so this line depends on initView having run first.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_setting);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL));
    }
}

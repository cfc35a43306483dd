/*
 * Lists a trip's photos in a vertical RecyclerView. launch puts the photo list into an Intent
 * under the key "list" and starts the activity. initView sets the layout and configures
 * photoRecycler, and initData reads the list back and hands it to a TrackPhotoAdapter. initData
 * depends on photoRecycler having been set in initView.
 */
package com.zalvodex.acuramanager.page.drive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.TrackPhotoAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.ui.decoration.SpaceItemDecoration;
import app.util.DensityUtils;

import java.util.ArrayList;

/**
 * 照片墙
 */
public class TrackPhotoActivity extends BaseActivity {
    public RecyclerView photoRecycler;



    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_sub_page);

        photoRecycler = (RecyclerView) findView(R.id.re_photos);
        photoRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The 10 dp spacing is converted to pixels for the current screen density.
        photoRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10)));
    }

    @Override
    public void initData() {
        // This is null when the activity was started without launch's "list" extra. The null
        // reaches adapter.setData unchanged.
        ArrayList<GetTrackResponse.PhotosBean> photos = getIntent().getParcelableArrayListExtra("list");
        TrackPhotoAdapter adapter = new TrackPhotoAdapter(mActivity);
        photoRecycler.setAdapter(adapter);
        adapter.setData(photos);
    }


    /**
     * 跳转行程照片页面
     */
    public static void launch(Context context, ArrayList<GetTrackResponse.PhotosBean> photos) {
        Intent intent = new Intent(context, TrackPhotoActivity.class);
        // The key must match the one initData reads.
        intent.putParcelableArrayListExtra("list", photos);
        context.startActivity(intent);
    }
}

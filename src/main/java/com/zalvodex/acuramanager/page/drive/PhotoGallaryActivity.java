/*
 * Shows a list of photo URLs full screen, opening with a zoom from the tapped view and closing
 * with the reverse zoom. startWithZoom packs the view's zoom info, the URL list and the start
 * position into the intent. initData reads them back under the same keys, fills the pager, jumps
 * to the position and zooms in. The back area, a tap on any image and the back key all lead to
 * onBackPressed, which zooms out and finishes only when that animation ends.
 */
package com.zalvodex.acuramanager.page.drive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.utils.ZoomAnimationUtils;
import com.zalvodex.acuramanager.widget.RecyclerImageView;

import java.util.ArrayList;

public class PhotoGallaryActivity extends BaseActivity {

    public RecyclerImageView photoPager;

    public RelativeLayout backLayout;

    public ZoomAnimationUtils.ZoomInfo zoomInfo;
    public ArrayList<String> photoList;

   public static void startWithZoom(Activity activity, View view, ArrayList<String> urlList,int position){

       Intent intent = new Intent(activity,PhotoGallaryActivity.class);
       intent.putExtra("zoominfo", ZoomAnimationUtils.createZoomInfo(view));
       intent.putStringArrayListExtra("list",urlList);
       intent.putExtra("position",position);
       activity.startActivity(intent);
       // Turning off the window transition leaves the zoom animation as the only visible opening
       // effect.
       activity.overridePendingTransition(0, 0);
   }
    public final void playZoomIn() {
        ZoomAnimationUtils.zoomIn(zoomInfo, photoPager, null);

    }

    public final void playZoomOut() {

        ZoomAnimationUtils.zoomOut(zoomInfo, photoPager, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
    }

    @Override
    public void finish() {

        super.finish();
        // Called after super.finish so that the closing window transition is skipped as well.
        overridePendingTransition(0, 0);
    }

    @Override
    public BasePresenter initPresenter() {

        return null;
    }

    @Override
    public void initData() {
        zoomInfo = getIntent().getParcelableExtra("zoominfo");

        photoList = getIntent().getStringArrayListExtra("list");
        // A missing position falls back to the first photo.
        int pos = getIntent().getIntExtra("position",0);

        photoPager.setImageUrls(photoList, null, new RecyclerImageView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onBackPressed();

            }
        },false,false,false);

        photoPager.setCurrentItem(pos);

        playZoomIn();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.photo_gallary_layout);

        photoPager = findViewById(R.id.photo_pager);
        backLayout = findViewById(R.id.rl_back_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * super is not called, so the activity closes through playZoomOut's end listener rather than
     * at once.
     */
    @Override
    public void onBackPressed() {
        playZoomOut();
    }


}

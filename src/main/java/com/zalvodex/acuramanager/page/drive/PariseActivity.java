/*
 * Hosts DriveRankFragment in a screen that is started for a result. initView sets the content
 * layout and must run before initData, because the fragment is placed into the drawer_layout
 * container of that layout. initData also sets result code 100 straight away, before any user
 * action.
 */
package com.zalvodex.acuramanager.page.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.drive.rank.DriveRankFragment;
import app.drive.presenter.RankPresenter;

public class PariseActivity extends BaseActivity {


    public static void launch(Activity activity){

        Intent intent = new Intent();
        intent.setClass(activity,PariseActivity.class);
        // Request code 100 is the value the caller's onActivityResult receives for this screen.
        activity.startActivityForResult(intent,100);
    }

    @Override
    public RankPresenter initPresenter() {
        return new RankPresenter(this);
    }

    @Override
    public void initData() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.drawer_layout,DriveRankFragment.newInstance(1));
        ft.commit();

        setResult(100);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.drive_parise_rank_layout);
    }
}

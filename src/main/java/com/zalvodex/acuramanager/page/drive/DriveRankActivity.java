/*
 * Hosts the driving ranking list as a fragment and shows the user's own rank in a header view.
 * initData puts a DriveRankFragment into the container under the tag "drive_rank", and
 * onActivityResult finds it again by that tag to pass results on. showCurrentUser fills the
 * header, and tapping the header opens the likes page.
 */
package com.zalvodex.acuramanager.page.drive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.drive.rank.DriveRankFragment;
import drive.rank.view.CurrentUserView;
import app.drive.presenter.RankPresenter;

public class DriveRankActivity extends BaseActivity implements CurrentUserView{

    @BindView(R.id.vMyRank)
    public MyRankView mRankView;

    public Unbinder unbinder;

    /**
     * No presenter is created for this screen.
     */
    @Override
    public RankPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_rank);
        unbinder = ButterKnife.bind(this);

        mRankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到我的获赞页面
                PariseActivity.launch(mActivity);
            }
        });
    }

    @Override
    public void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag given here must match the one onActivityResult looks up.
        DriveRankFragment rankFragment = DriveRankFragment.newInstance(0);
        transaction.replace(R.id.flContainer, rankFragment, "drive_rank");
        transaction.commit();
    }

    @Override
    public void showCurrentUser(GetDriveRankResponse.CurrentUserInfoBean currentUserInfo) {
        mRankView.bindCurrentUser(currentUserInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("drive_rank");
        // Results reach the activity first and are handed to the fragment with the same codes and
        // data.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}

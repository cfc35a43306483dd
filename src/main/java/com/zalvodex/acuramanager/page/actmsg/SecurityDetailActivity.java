/*
 * Shows one security alarm message: address, source time, push time and a list of media, with
 * video playback through GSYVideoPlayer. start passes the message id and type as extras; initData
 * reads them, picks the title and asks the presenter for the detail, which arrives in
 * showPushDetail. The lifecycle overrides forward pause, resume, destroy and back presses to the
 * video player so playback follows the screen.
 */
package com.zalvodex.acuramanager.page.actmsg;

import com.zalvodex.acuramanager.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.adapter.MirrorMsgAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.mvp.message.MessageDetailPresenter;
import app.push.view.PushDetailView;

import java.util.List;

public class SecurityDetailActivity extends BaseActivity<PushDetailView, MessageDetailPresenter> implements PushDetailView {

    @BindView(R.id.titlebar)
    public TitleBar mTitlebar;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.tv_push_time)
    public TextView mTvPushTime;
    public MirrorMsgAdapter adapter;
    /**
     * Read from the "msgid" extra in initData and used for the detail request.
     */
    public String msgId;

    /**
     * clearStack adds CLEAR_TOP and NEW_TASK, for callers outside an activity task.
     */
    public static void start(Context context, String msgId, String type, boolean clearStack) {
        Intent intent = new Intent(context, SecurityDetailActivity.class);
        // The keys "msgid" and "type" must match the ones initData reads.
        intent.putExtra("msgid", msgId);
        intent.putExtra("type", type);
        if (clearStack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public MessageDetailPresenter initPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    public void showPushDetail(PushMsg pushMsg) {
        PushMsg.MultimediasBean multimedias = pushMsg.getMultimedias();
        // Address and source time come from the message's multimedia block, the push time from the
        // message itself.
        mTvAddress.setText(multimedias.getAddress());
        mTvTime.setText(multimedias.getSourceTime());
        mTvPushTime.setText(pushMsg.getAddTime());
        // The presenter builds the media rows, and each call replaces any earlier adapter with a
        // new one.
        List<PushMsg.MediaBean> mMediaList = mPresenter.buildMediaList(mActivity, pushMsg);
        adapter = new MirrorMsgAdapter(this, mMediaList);
        mRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        msgId = getIntent().getStringExtra("msgid");
        // Only the type "crashalarm" gets the first word in the title; every other type, including
        // a missing extra, gets the second.
        if ("crashalarm".equals(getIntent().getStringExtra("type"))) {
            mTitlebar.setTitleText(String.format(getString(R.string.serurity_title), "行车"));
        } else {
            mTitlebar.setTitleText(String.format(getString(R.string.serurity_title), "停车"));
        }
        // Runs after initView, so the views the detail fills are already bound.
        mPresenter.loadMessageDetail(mActivity, msgId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_security_detail);
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void onBackPressed() {
        // When a video is in full-window mode, back only leaves that mode and the activity stays
        // open.
        if (GSYBaseVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the shared video manager keeps playback in step with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player once the screen is destroyed.
        GSYVideoView.releaseAllVideos();
    }
}

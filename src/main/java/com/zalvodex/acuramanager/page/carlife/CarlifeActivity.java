/*
 * Shows a grid of car-life entries and opens the matching feature when one is tapped. The adapter
 * gets the modules array in its declared order, so a tapped position indexes straight into that
 * array. Each Module's id then chooses the branch in onItemClick. The activity registers with
 * EventBus in initView and unregisters in onDestroy. The DVR branch posts a DvrEvent, which
 * setDvrEvent in this same activity receives on the main thread to redraw the grid.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.CarlifeAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.Module;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.mirror.DVRSplashActivity;
import com.zalvodex.acuramanager.page.mirror.RealViewMirrorActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.event.DvrEvent;
import app.util.AppUtils;
import app.util.DvrConnectionUtils;
import app.util.ReportUtils;
import app.util.UuidGenerator;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarlifeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;
    @BindView(R.id.mGridview)
    public GridView mGridview;

    public Unbinder unbinder;
    public CarlifeAdapter adapter;
    /**
     * Array order is grid order. The third constructor argument is the id that onItemClick
     * branches on; e.g. position 3 holds id 28 and so reaches the DVR branch.
     */
    public Module[] modules = new Module[]{
            new Module(R.drawable.home_reservation, R.string.lbl_reservation, 26, 0),
            new Module(R.drawable.life_daijia, R.string.lbl_replacedriver, 24, 0),
            new Module(R.drawable.life_tingche, R.string.lbl_parkposition, 25, 0),
            new Module(R.drawable.life_yingyin, R.string.lbl_dvr, 28, 0),
            new Module(R.drawable.life_music, R.string.lbl_music, 4, 0)
    };

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_carlife);
        unbinder = ButterKnife.bind(this);
        if ( ResourcesBeans.isTourist ) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }
        adapter = new CarlifeAdapter(this);
        mGridview.setAdapter(adapter);
        // The list handed over keeps the order of modules, which onItemClick relies on when it
        // indexes by the tapped position.
        adapter.setData(Arrays.asList(modules));
        mGridview.setOnItemClickListener(this);
        // Must be paired with the unregister in onDestroy, otherwise the bus keeps delivering to
        // and holding a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("all")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Module module = modules[i];
        // With no network connection no branch runs, whatever was tapped.
        if(!NetworkUtils.isConnected(mActivity)){
            ToastUtils.show(mActivity, getString(R.string.lbl_network_error));
            return;
        }
        // Every branch that checks ResourcesBeans.isTourist stops there with the same toast,
        // before any logging or navigation.
        if (module.moduleId == 23) {
            if ( ResourcesBeans.isTourist ) {
                ToastUtils.show(this, getString(R.string.msg_only_host_use));
                return;
            }
            MobclickAgent.onEvent(mActivity, "click_parkingNearby");
            WebAppActivity.startWebAppWithParent(this, "D", "", "车生活");
        } else if (module.moduleId == 24) {
            if ( ResourcesBeans.isTourist ) {
                ToastUtils.show(this, getString(R.string.msg_only_host_use));
                return;
            }
            WebAppActivity.startWebAppWithParent(this, "B", "", "车生活");
        } else if (module.moduleId == 25) {
            if ( ResourcesBeans.isTourist ) {
                ToastUtils.show(this, getString(R.string.msg_only_host_use));
                return;
            }
            MobclickAgent.onEvent(mActivity, "click_substituteDriver");
            WebAppActivity.startWebAppWithParent(this, "A", "", "车生活");
        } else if (module.moduleId == 26) {
            if ( ResourcesBeans.isTourist ) {
                ToastUtils.show(this, getString(R.string.msg_only_host_use));
                return;
            }
            MobclickAgent.onEvent(mActivity, "click_parkingPosition");
            RealViewMirrorActivity.startMirrorPage(this);
        }else if (module.moduleId == 4) {
            if ( ResourcesBeans.isTourist ) {
                ToastUtils.show(this, getString(R.string.msg_only_host_use));
                return;
            }
            MobclickAgent.onEvent(mActivity, "click_music");
            WebAppActivity.startWebAppWithParent(this, "E", "", "车生活");
        } else if (module.moduleId == 28) {

            if ( ResourcesBeans.isTourist ) {
                ToastUtils.show(this, getString(R.string.msg_only_host_use));
                return;
            }

            MobclickAgent.onEvent(mActivity, "click_DVR");
            ReportUtils.reportConversation(this, UuidGenerator.generateUuid(), "车生活", "DVR", "车生活", System.currentTimeMillis(), System.currentTimeMillis());


            // If the DVR app is not installed, a splash page is launched and no connection is
            // attempted. Otherwise the path taken depends on isDvrAvailable.
            if(AppUtils.AppInstallChecker.isAppInstalled(this,"com.titletech.acuradvr")){
                if (DvrConnectionUtils.isDvrAvailable(this)) {
                    DvrConnectionUtils.connectDvr(this);
                    DvrConnectionUtils.disconnectDvr(this);
                    // Posting reaches setDvrEvent in this activity, which refreshes the grid.
                    EventBus.getDefault().post(new DvrEvent());
                } else {
                    DvrConnectionUtils.connectDvr(this);
                }
            } else {
                DVRSplashActivity.launch(this);
            }

        } else if(module.moduleId == 21){
            if(LoginManager.getInstance().getUserinfo().getUsertype() != 1){
                ToastUtils.show(this, getString(R.string.notice_vehicle_control));
                return;
            }
            if("false".equals(LoginManager.getInstance().getVehicle().getValidateTcu())){
                ToastUtils.show(this, getString(R.string.notice_vehicle_control_operate_check));
                return;
            }
            MobclickAgent.onEvent(this, "click_vehicleControl");
            Intent intent = new Intent(this, CarControlActivity.class);
            intent.putExtra("parent", "车生活");
            startActivity(intent);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which notifyDataSetChanged requires
     * even if the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDvrEvent(DvrEvent event) {
        adapter.notifyDataSetChanged();
    }
}

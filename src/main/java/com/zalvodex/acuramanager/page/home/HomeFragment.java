/*
 * Builds and drives the app's home screen: a banner carousel, a paged grid of feature modules,
 * recommended activities, weather and driving-limit text, a message badge and a call-service
 * control. initView binds the views, fills the module grid and registers with the destination and
 * evaluation observers and EventBus, and initData then asks for permissions, starts location and
 * fires the first presenter loads. The presenter answers through the HomeView callbacks here
 * (showBanners, showRecommend, showWeather, showLimit, showUnread, showServiceStatus and others),
 * which update the views or open dialogs. The first location fix triggers the weather and limit
 * loads. Pull-to-refresh reruns the loads, and its spinner is closed by the recommendation
 * callbacks. onDestroy undoes the registrations that initView makes.
 */
package com.zalvodex.acuramanager.page.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.entity.ActivityArea;
import com.zalvodex.acuraapisdk.entity.Banner;
import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.MainApplication;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.base.MyActivityManager;
import com.zalvodex.acuramanager.bean.DataBean;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ModelParams;
import com.zalvodex.acuramanager.bean.Module;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.bean.TurnPageBean;
import com.zalvodex.acuramanager.jpush.DestinationManager;
import com.zalvodex.acuramanager.jpush.DestinationObserver;
import com.zalvodex.acuramanager.jpush.EvaluationManager;
import com.zalvodex.acuramanager.jpush.EvaluationObserver;
import com.zalvodex.acuramanager.page.actmsg.MessageActivity;
import com.zalvodex.acuramanager.page.carlife.CarControlActivity;
import com.zalvodex.acuramanager.page.carlife.CarlifeActivity;
import com.zalvodex.acuramanager.page.carlife.DealerQueryActivity;
import com.zalvodex.acuramanager.page.carlife.MaintanceActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.navi.NaviActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelListActivity;
import com.zalvodex.acuramanager.page.travelnote.TravelRankListActivity;
import com.zalvodex.acuramanager.page.user.CouponActivity;
import com.zalvodex.acuramanager.page.user.MaintainCouponActivity;
import com.zalvodex.acuramanager.widget.BadgeView;
import com.zalvodex.acuramanager.widget.CallServiceView;
import com.zalvodex.acuramanager.widget.LinkUserAgreemenPopupWindow;
import com.zalvodex.acuramanager.widget.RecyclerImageView;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.acuramanager.widget.indicator.JIndicator;
import com.zalvodex.acuramanager.widget.pagerrecycelview.GridAutofitLayoutManager;

import app.util.ToastUtils;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.ui.adapter.PlaceholderAdapter;
import app.ui.adapter.ActivityAreaAdapter2;
import app.ui.adapter.ModuleAdapter;
import app.event.JudgeLinkEvent;
import app.event.NewMessageEvent;
import app.event.RefreshEvent;
import app.event.DvrEvent;
import app.event.TabChangeEvent;
import home.view.HomeView;
import home.presenter.HomePresenter;
import app.util.SpanUtils;
import app.util.IntentNavigator;
import app.util.UuidGenerator;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.util.SpHelper;
import app.util.ReportUtils;
import app.util.ClickGuard;
import app.util.DensityUtils;
import app.dialog.MessageDialog;
import app.dialog.RoundedCornerTransformation;
import app.dialog.ContentPopupWindow;
import app.dialog.PrivacyDialog;
import app.dialog.SosPopupWindow;
import app.ui.decoration.GridItemDecoration;
import app.util.LocationHelper;
import map.marker.LocationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the click listener for both the module grid and the activity
 * list, and as an observer of destination and evaluation events. Two onItemClick overloads exist:
 * the one taking a View serves the activity list, and the one taking only a position serves the
 * module grid.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView, BaseRecyclerAdapter.ItemClickListener, DestinationObserver, EvaluationObserver, ActivityAreaAdapter2.OnItemClickListener {
    /**
     * Grid entries in display order. onItemClick(int) indexes this array with the grid position,
     * so the adapter must receive the entries in this same order. Each entry's moduleId picks the
     * switch branch. An id with no case there, such as 1, does nothing when tapped.
     */
    public Module[] modules = {
            new Module(R.drawable.drr_travel, R.string.home_travel, 5, 0),
            new Module(R.drawable.drr_carlife, R.string.home_carlife, 7, 0),
            new Module(R.drawable.drr_bookingmain, R.string.home_booking, 22, 0),
            new Module(R.drawable.drr_collectscore, R.string.home_scollectore, 32, 0),
            new Module(R.drawable.drr_activity, R.string.home_activity, 30, 0),
            new Module(R.drawable.drr_carmaintenance, R.string.home_maintenance, 31, 0),
            new Module(R.drawable.drr_diting, R.string.ditingtitle, 27, 0),
            new Module(R.drawable.drr_control, R.string.home_car_control, 29, 0),
            new Module(R.drawable.drr_navi, R.string.driving_navi, 3, 0),
            new Module(R.drawable.drr_rescue, R.string.rescue, 1, 0),
            new Module(R.drawable.drr_service, R.string.home_repair, 2, 0),
            new Module(R.drawable.drr_jt, R.string.rest_navi, 21, 0)};

    @BindView(R.id.bannerContainer)
    public RecyclerImageView mRecyclerImageView;
    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayouts;
    @BindView(R.id.weather)
    public TextView mTvWeather;
    @BindView(R.id.limit)
    public TextView mTvLimit;
    @BindView(R.id.callService)
    public CallServiceView mCallService;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_act)
    public RelativeLayout mRlAct;
    @BindView(R.id.btn_more_act)
    public TextView mBtnMoreAct;
    @BindView(R.id.tv_bottom)
    public TextView mTvBottome;
    @BindView(R.id.rl_msg_hint)
    public RelativeLayout mRlMsgHint;
    @BindView(R.id.ll_weather_limit)
    public LinearLayout mLlWeatherLimit;
    @BindView(R.id.iv_ad)
    public ImageView mRivad;

    @BindView(R.id.recyclergridview)
    public RecyclerView recyclergridview;
    @BindView(R.id.hIndicator)
    public JIndicator hIndicator;

    public ModuleAdapter moduleAdapter;

    /**
     * Created only while the unread count is non-zero, and removed and set back to null at zero,
     * so null means no badge is shown.
     */
    public BadgeView badgeView;

    /**
     * Destination-reached dialog. It is kept as a field so Update can skip a second one while it
     * is showing, and so onDestroy can dismiss it.
     */
    public MessageDialog dialog;
    public LinearLayoutManager linearLayoutManager;
    public PlaceholderAdapter tipAdapter;

    // 场景服务推荐
    public ActivityAreaAdapter2 activityAdapter;
    /**
     * The same list object is handed to activityAdapter in initData. showRecommend clears and
     * refills it in place, so replacing the reference would leave the adapter showing stale data.
     */
    public List<ActivityArea> activityAreas;

    //定位相关
    public AMapLocationClient locationClient;
    /**
     * Stays null until the first location fix. That first fix is what triggers the weather and
     * limit loads. Later fixes only replace the value, which requestHomeData and
     * sendServiceRequest then read.
     */
    public AMapLocation location;

    public Unbinder unbinder;

    /**
     * Starts as an empty list and is replaced by showBanners. showBannerError reads it to decide
     * whether earlier banners can stay on screen.
     */
    public List<Banner> banners = new ArrayList<>();

    public MessageDialog evaluationDialog;

    /**
     * Set when a new-message event arrives and cleared when showUnread runs. If the unread reply
     * has not come back by onResume, the count is fetched again.
     */
    public boolean needRefresh = false;
    /**
     * Defaults to 0, and while it is 0 the id 21 grid entry returns silently after its user-type
     * check. showUpdateStatus supplies the real value.
     */
    public int grayStatus = 0;

    /**
     * Besides storing the status, it posts JudgeLinkEvent, copies the status onto the id 21 module
     * and rebuilds the grid so that entry can redraw.
     */
    @Override
    public void showUpdateStatus(int status) {
        // Kept here as well as in the application gray status, because onModuleClick reads this
        // field rather than the global value.
        grayStatus = status;

        MainApplication.getInstance().setGrayStatus(status);
        EventBus.getDefault().post(new JudgeLinkEvent());

        // Only the entry whose moduleId is 21 takes the status. The other entries keep their own
        // grayStatus.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].moduleId == 21) modules[i].grayStatus = status;
        }
        // The adapter is given a fresh list copied from the array. The Module objects are the same
        // ones, so the change above is visible after clear and addData.
        List<Module> modules2 = new ArrayList<>(modules.length);
        Collections.addAll(modules2, modules);
        moduleAdapter.clear();
        moduleAdapter.addData(modules2);

    }

    /**
     * Reached from Update() through checkToken. Only state 0 opens the maintenance-evaluation
     * prompt, and any other state is ignored.
     */
    @Override
    public void onTokenChecked(int state) {
        if (state == 0) showEvaluationDialog();
    }

    /**
     * State 0 opens the target screen directly. States 1 and 2 first show the agreement popup in
     * the matching mode, and any other state does nothing. For example, the id 21 grid entry calls
     * checkServiceUpdate with 0, so a reply of state 0 with position 0 goes straight to car
     * control.
     */
    @Override
    public void showServiceStatus(int state, String jumpUrl, int position) {
        if (state == 0) {
            openModuleControl(position);
        } else if (state == 1) {
            // In mode 1 the popup's two actions mirror the state 2 branch below: contact the
            // dealer, or confirm and continue.
            LinkUserAgreemenPopupWindow window = new LinkUserAgreemenPopupWindow(mContext, 1);
            window.setOnAgreementListener(new LinkUserAgreemenPopupWindow.OnAgreementListener() {
                @Override
                public void onContactDealer() {
                    // Dialling needs the call permission, so the dealer phone is loaded only once
                    // that permission is granted. The number then comes back through
                    // showDealerPhone.
                    PermissionRequester.requestCallPhonePermission(getActivity(), new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted(int requestCode) {
                            mPresenter.loadDealerPhone(mContext);
                        }
                    });
                }

                // loadHeader runs before the screen opens, and both happen on confirm without
                // waiting for a reply.
                @Override
                public void onConfirm() {
                    mPresenter.loadHeader(mContext);
                    openModuleControl(position);
                }
            });
            window.show();
        } else if (state == 2) {
            // Same handling as state 1, only the popup is built in mode 2.
            LinkUserAgreemenPopupWindow window = new LinkUserAgreemenPopupWindow(mContext, 2);
            window.setOnAgreementListener(new LinkUserAgreemenPopupWindow.OnAgreementListener() {
                @Override
                public void onContactDealer() {
                    PermissionRequester.requestCallPhonePermission(getActivity(), new PermissionManager.PermissionCallback() {
                        @Override
                        public void onPermissionGranted(int requestCode) {
                            mPresenter.loadDealerPhone(mContext);
                        }
                    });
                }

                @Override
                public void onConfirm() {
                    mPresenter.loadHeader(mContext);
                    openModuleControl(position);
                }
            });
            window.show();
        }
    }

    /**
     * Shown from initData when location permissions are not yet held. Only the agree button goes
     * on to the permission requests and location start. Disagree just closes the dialog, so no
     * location, weather or limit data is loaded.
     */
    public void showAgreementDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(getActivity());
        privacyDialog.setSecondButton("同意", new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
                requestCorePermissions();
                privacyDialog.dismiss();
            }
        });
        // No request is made here, so the permission prompts appear only after agreement.
        privacyDialog.setFirstButton("不同意", new OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
            }
        });
        privacyDialog.show();
    }

    /**
     * Called by DestinationManager. A destination whose show flag is already set is ignored, and
     * if a destination dialog is currently on screen the new one is dropped rather than stacked on
     * top.
     */
    @Override
    public void Update(final Destination destination) {
        if (destination.isShowFlag()) {
            return;
        }
        if (dialog == null) {
            dialog = new MessageDialog(mContext);
        }
        // The dialog created just above is never shown, so this check only returns early when the
        // dialog from a previous call is still open.
        if (dialog.isShowing()) {
            return;
        }
        // A fresh dialog is built each time so that the button listeners capture the current
        // destination.
        dialog = new MessageDialog(mContext);
        dialog.setTitleText(getString(R.string.tip));
        dialog.setMessage(getString(R.string.destination_reach_message));
        dialog.setPositiveButton(getString(R.string.destination_to_navi), new OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviActivity.launch(mContext, 1, destination);
                dialog.cancel();
            }
        });
        dialog.setNegativeButton(getString(R.string.destination_cancel), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when every listed permission is granted and none needs a rationale. An
     * empty array gives true, because the denied list comes back empty.
     */
    public final boolean hasPermissions(Activity activity, String[] permissions) {
        List<String> deniedList = getDeniedPermissions(activity, permissions);
        return deniedList == null || deniedList.size() <= 0;
    }

    /**
     * Keeps any banners already shown when a later load fails, and falls back to the static error
     * image only when there are none.
     */
    @Override
    public void showBannerError() {
        if (banners == null || banners.isEmpty()) {
            mRecyclerImageView.setVisibility(View.GONE);
            mRivad.setVisibility(View.VISIBLE);
            mRivad.setImageResource(R.drawable.vehicle_banner_error);
        } else {
            mRecyclerImageView.setVisibility(View.VISIBLE);
            mRivad.setVisibility(View.GONE);
        }
    }

    /**
     * Built on the activity currently in front, as reported by MyActivityManager, rather than on
     * this fragment's context, so it can appear over whatever screen is open. It cannot be
     * dismissed by touching outside, so the user must pick one of the two buttons.
     */
    public void showEvaluationDialog() {
        if (evaluationDialog == null) {
            evaluationDialog = new MessageDialog(MyActivityManager.getInstance().getCurrentActivity());
        }
        if (evaluationDialog.isShowing()) {
            return;
        }
        // A new instance is created on each call, and the check above skips this when the previous
        // one is still showing.
        evaluationDialog = new MessageDialog(MyActivityManager.getInstance().getCurrentActivity());
        evaluationDialog.setCanceledOnTouchOutside(false);
        evaluationDialog.setTitleText("");
        evaluationDialog.setMessage("尊敬的Velora车主，你的维保订单尚未评价，您对特约店的服务还满意吗？ 快把您的想法告诉我们吧~");
        evaluationDialog.setPositiveButton("马上评价", new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "click_maintenanceResume");
                Intent intent = new Intent(MyActivityManager.getInstance().getCurrentActivity(), RepairListActivity.class);
                intent.putExtra("parent", "自定义消息");
                startActivity(intent);
                evaluationDialog.cancel();
            }
        });
        evaluationDialog.setNegativeButton("以后再说", new OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluationDialog.cancel();
            }
        });
        evaluationDialog.show();
    }

    // a permission counts as missing when it is not granted or a rationale should be shown
    public final List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED || shouldShowRationale) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    /**
     * The presenter is built with the hosting activity as its argument.
     */
    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(getActivity());
    }

    /**
     * The Android dial screen is skipped: ACTION_CALL dials at once, which depends on the call
     * permission requested before loadDealerPhone in showServiceStatus.
     */
    @Override
    public void showDealerPhone(String phone) {
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.setTitleText("联系购车店");
        dialog.setMessage(phone);


        // The negative button carries the contact label and the positive button the cancel label,
        // so the roles are the reverse of the button names.
        dialog.setNegativeButton(getString(R.string.contact), new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Position here is the index passed through showServiceStatus, not a grid position. 0 opens car
     * control, 1 opens navigation settings, and any other value does nothing.
     */
    public void openModuleControl(int position) {
        if (position == 0) {
            MobclickAgent.onEvent(mContext, "click_vehicleControl");
            Intent intent = new Intent(getActivity(), CarControlActivity.class);
            intent.putExtra("parent", "首页模块");
            startActivity(intent);
        } else if (position == 1) {
            MobclickAgent.onEvent(mContext, "click_navigationSettings");
            Intent intent = new Intent(mContext, NaviActivity.class);
            intent.putExtra("parent", "首页模块");
            startActivity(intent);
        }
    }


    /**
     * Also records the banner list so that click handling and showBannerError can use it. The
     * three parallel lists feed the carousel images, and position N in the carousel is assumed to
     * line up with banners.get(N) and titls.get(N).
     */
    @Override
    public void showBanners(final List<Banner> banners, final List<Integer> stages, final List<String> urls, final List<String> titls) {
        this.banners = banners;
        if (banners == null || banners.isEmpty()) {
            mRecyclerImageView.setVisibility(View.GONE);
            mRivad.setVisibility(View.VISIBLE);
            mRivad.setImageResource(R.drawable.vehicle_banner_error);
        } else {
            mRecyclerImageView.setVisibility(View.VISIBLE);
            mRivad.setVisibility(View.GONE);
        }
        // Visibility is switched before the data is set, so an empty result shows the error image
        // while the carousel still receives the empty lists.
        mRecyclerImageView.setImageData(stages, urls, titls, new RecyclerImageView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // type codes: 0 opens a web link, 1 plays a video and 2 opens a native page built
                // from modelParams. Any other value falls to the default branch, which handles
                // links like type 0 without the special link checks.
                final String content = banners.get(position).getLinkUrl();
                final String h5UrlType = banners.get(position).getH5UrlType();
                final String modelParams = banners.get(position).getModelParams();
                final int type = banners.get(position).getType(); // 0-html 1-video 2-页面
                MobclickAgent.onEvent(mContext, "click_banner");
                // A missing link ends the click for types 0 and 1, but a type 2 banner still goes
                // on, because it uses modelParams rather than the link.
                if (TextUtils.isEmpty(content) && (type != 2)) {
                    return;
                }

                final String title = banners.get(position).getTitle();

                switch (type) {
                    case 0:
                        // This exact marker link opens the car-life screen instead of a web page.
                        if ("target=dvr".equals(content)) {
                            Intent i = new Intent(mContext, CarlifeActivity.class);
                            i.putExtra("parent", "首页轮播");
                            startActivity(i);
                        } else if (content.contains("activityIds")) {
                            if (ResourcesBeans.isTourist) {
                                ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                                return;
                            }
                            Intent i = new Intent(mContext, TravelRankListActivity.class);
                            DataBean data = new DataBean();
                            data.setActivityIdsParamsByUrl(SpanUtils.parseParamValues(content));
                            data.setIsAwardsParamsByUrl(SpanUtils.parseFirstParam(content));
                            data.setIsActivityParamsByUrl(SpanUtils.parseSecondParam(content));
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("param", data);
                            i.putExtras(bundle);
                            i.putExtra("parent", "首页轮播");
                            startActivity(i);

                        } else if ("1".equals(h5UrlType)) {
                            WebAppActivity.startWebAppWithParent(mContext, "HKXG", content, "首页轮播");
                        } else {
                            HtmlActivity.startPageWithParent(mContext, titls.get(position), content, "首页轮播");
                        }
                        break;
                    case 1:
                        SampleVideoActivity.startVideo(mContext, content, title,"首页轮播");
                        break;
                    // The JSON string is parsed into ModelParams, and only its Android part is
                    // turned back into JSON for IntentNavigator. Missing or malformed modelParams
                    // is not caught here.
                    case 2:
                        Gson gson = new Gson();
                        ModelParams modelParams1 = gson.fromJson(modelParams, ModelParams.class);
                        TurnPageBean nativeModel = modelParams1.getAndroidModel();
                        String paramsJson = gson.toJson(nativeModel);
                        IntentNavigator.startPage(mContext, paramsJson, "首页轮播");
                        break;
                    default:
                        if ("1".equals(h5UrlType)) {
                            WebAppActivity.startWebAppWithParent(mContext, "HKXG", content, "首页轮播");
                        } else {
                            HtmlActivity.startPageWithParent(mContext, titls.get(position), content, "首页轮播");
                        }
                        break;

                }
            }
        }, true, true, true);


    }

    /**
     * Pull-to-refresh entry point. Banners are skipped for tourists, and weather is refreshed only
     * once a location fix exists. The limit text is not reloaded here. The refresh spinner closes
     * when showRecommend or showRecommendError runs, so the recommendation reply alone ends it.
     */
    public void requestHomeData() {
        if (!ResourcesBeans.isTourist)
            mPresenter.loadBanners();

        mPresenter.loadRecommendations(mContext);

        if (location != null) {
            mPresenter.loadWeather(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
        }

    }

    /**
     * An empty value clears the text, "W" shows the no-limit string, and anything else is
     * formatted into the limit template; for example "3" becomes the template filled with "3". Any
     * exception from formatting also clears the text.
     */
    @Override
    public void showLimit(String limit) {
        try {
            if (TextUtils.isEmpty(limit)) {
                mTvLimit.setText("");
            } else if ("W".equals(limit)) {
                mTvLimit.setText(R.string.home_limit_none);
            } else {
                mTvLimit.setText(String.format(getString(R.string.home_limit), limit));
            }
        } catch (Exception e) {
            mTvLimit.setText("");
        }
    }

    /**
     * Asks for the call permission first. Only after it is granted does the presenter get the
     * service type and the latest location, which is still null if no fix has arrived.
     */
    public final void sendServiceRequest(String serviceType) {
        PermissionRequester.requestCallPhonePermission(getActivity(), new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                mPresenter.callServiceHotline(serviceType, location);
            }
        });
    }

    /**
     * nums 0 removes the badge. Any other value, including a negative one, shows it. The badge
     * text is set to an empty string, so it appears as a marker without a count.
     */
    public void updateMsgBadge(int nums) {
        if (nums == 0) {
            if (badgeView != null) {
                mRlMsgHint.removeView(badgeView);
                badgeView = null;
            }
        } else {
            // Created once and pinned to the top-right corner of the message area with 10dp
            // margins, then reused on later calls.
            if (badgeView == null) {
                badgeView = new BadgeView(mContext);
                badgeView.setTextSize(10);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.rightMargin = DensityUtils.dp2px(mContext, 10);
                p.topMargin = DensityUtils.dp2px(mContext, 10);
                p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mRlMsgHint.addView(badgeView, p);
            }

            badgeView.setText("");

        }

    }

    /**
     * Cannot be cancelled by back or by touching outside, and the positive button is hidden, so
     * the single negative button is the only way to close it.
     */
    public void showTipDialog(String msg) {
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveVisibility(View.GONE);
        dialog.setTitleText("提示");
        dialog.setMessage(msg);
        dialog.setNegativeButton("我知道了！", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the guide overlay only while the "unfirst" preference is false. The flag is written
     * before the popup is shown, so even if the popup fails it is not offered again.
     */
    public final void showGuidePopup() {
        boolean guideShown = (boolean) SpHelper.getPreference(mContext, "unfirst", false);
        if (!guideShown) {
            SpHelper.putPreference(mContext, "unfirst", true);

            ContentPopupWindow popupWindow = new ContentPopupWindow(mContext);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.room22);

            // The overlay's top margin is one fifth of the decoded image height in pixels; for
            // example a 1000px tall image gives a 200px margin.
            popupWindow.setContentTopMargin(bitmap.getHeight() / 5);

            // mContext's getWindow is used here, so this needs mContext to be an Activity.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        }

    }

    /**
     * Stops and destroys any running client before a new one is created, so at most one client
     * stays stored in locationClient. Errors are ignored here, unlike the copy in
     * requestCorePermissions.
     */
    public final void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = LocationHelper.startLocation(mContext, new LocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                // Only the first fix, while location is still null, loads weather and limit. Later
                // fixes just update the stored location.
                if (HomeFragment.this.location == null) {
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    mPresenter.loadWeather(longitude, latitude);
                    mPresenter.loadLimit(longitude, latitude);
                }

                HomeFragment.this.location = location;
            }

            @Override
            public void onError(int code, String message) {

            }
        }, false);
    }

    /**
     * Requests the location permissions with request code 1. On grant it starts location with a
     * listener that matches startLocation's except that errors show a toast, and on denial it
     * shows a toast.
     */
    public final void requestCorePermissions() {
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // If startLocation has already run, this replaces the stored client. The earlier
                // client is stopped and destroyed first.
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
                locationClient = LocationHelper.startLocation(mContext, new LocationListener() {
                    @Override
                    public void onLocation(AMapLocation location) {
                        if (HomeFragment.this.location == null) {
                            String longitude = String.valueOf(location.getLongitude());
                            String latitude = String.valueOf(location.getLatitude());
                            mPresenter.loadWeather(longitude, latitude);
                            mPresenter.loadLimit(longitude, latitude);
                        }

                        HomeFragment.this.location = location;
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showToast(mContext, getString(R.string.acquire_phone_location_failed));
                    }
                }, false);
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                ToastUtils.showToast(mContext, getString(R.string.access_deniedwith_location_permission));
            }
        });
        // The callback above is set on the shared PermissionManager instance before the request,
        // so this request's result reaches it.
        permissionManager.requestWithCallback(mContext, PermissionManager.locationPermissions, 1);
    }

    /**
     * Requests the map permission set with request code 100 through the list callback. A full
     * grant starts location, and a partial denial is checked permission by permission below.
     */
    public final void requestLocationPermission() {
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setListCallback(new PermissionManager.PermissionListCallback() {
            @Override
            public void onPermissionDenied(int requestCode) {
                ToastUtils.showToast(mContext, getString(R.string.access_deniedwith_location_permission));
            }

            // Location starts only if some denied entry is not one of the two location
            // permissions; for example a denied list of just coarse and fine location starts
            // nothing. The break stops a second start when several such entries are denied.
            @Override
            public void onListPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                for (String permission : deniedPermissions) {
                    if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {

                    } else {
                        startLocation();
                        break;
                    }
                }
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                startLocation();
            }
        });
        // The list callback has to be set before this request is made.
        permissionManager.requestWithListCallback(mContext, PermissionManager.mapPermissions, 100);
    }

    /**
     * If location permissions are already held, both requests run at once, and otherwise the
     * privacy dialog comes first. The unread count, recommendations and service status load for
     * every user, while banners and the guide popup are only for non-tourists.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (hasPermissions(getActivity(), PermissionManager.locationPermissions)) {
            requestLocationPermission();
            requestCorePermissions();
        } else {
            showAgreementDialog();
        }


        refreshUnread();

        // The list and adapter are created here, after initView, so showRecommend must not run
        // before initData.
        activityAreas = new ArrayList<>();
        activityAdapter = new ActivityAreaAdapter2(mContext, activityAreas);
        activityAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(activityAdapter);
        mPresenter.loadRecommendations(mContext);
        if (!ResourcesBeans.isTourist) {
            // The guide popup is delayed by 500ms and posted through the call-service view.
            mCallService.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuidePopup();
                }
            }, 500);
            mPresenter.loadBanners();
        }

        mPresenter.checkServiceStatus(mContext);

    }

    /**
     * Everything after ButterKnife.bind depends on the bound fields, so the bind call must stay
     * first. Registration with the two managers and EventBus happens at the end and is undone in
     * onDestroy.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, mView);

        refreshLayouts.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHomeData();
            }
        });

        moduleAdapter = new ModuleAdapter(mContext, recyclergridview);
        // The grid is filled from a list copied from the modules array, in the same order as the
        // array.
        List<Module> modules2 = new ArrayList<>(modules.length);
        Collections.addAll(modules2, modules);
        moduleAdapter.addData(modules2);
        moduleAdapter.setOnItemClickListener(this);
        // The grid scrolls horizontally in pages, and the indicator is attached to the same
        // RecyclerView to follow that scroll.
        GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(mContext, 2, 4);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);


        hIndicator.attachToRecyclerView(recyclergridview);


        recyclergridview.setLayoutManager(layoutManager);
        recyclergridview.addItemDecoration(new GridItemDecoration(layoutManager));
        recyclergridview.setAdapter(moduleAdapter);

        // Nested scrolling is turned off so the activity list scrolls with the page rather than on
        // its own.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // Tourists get a fixed local banner image with rounded corners instead of the carousel.
        // initData never loads banners for them, so the carousel would stay empty.
        if (ResourcesBeans.isTourist) {
            mRecyclerImageView.setVisibility(View.GONE);
            mRivad.setVisibility(View.VISIBLE);
            DrawableTypeRequest<Integer> load = Glide.with(mContext).load(R.drawable.vehicle_banner);
            load.transform(new RoundedCornerTransformation(mContext));
            load.into(mRivad);
        }

        // In tourist mode the title bar's left text becomes an exit button that opens login and
        // finishes the current activity.
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
            mTitleBar.setLeftVisibility(true);
            mTitleBar.getTvLeft().setText("退出演示");
            mTitleBar.getTvLeft().setCompoundDrawables(null, null, null, null);
            mTitleBar.getTvLeft().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            });
        }

        // The more-activities button switches the main screen to tab 0 through an EventBus event
        // instead of opening a screen here.
        mBtnMoreAct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "click_recommend_more_activities");
                ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "活动专区", "", "更多活动", System.currentTimeMillis(), System.currentTimeMillis());
                EventBus.getDefault().post(new TabChangeEvent(0));
            }
        });

        // Sliding the call-service control reports the action and then requests the butler
        // hotline. Tourists are stopped with a toast first.
        mCallService.setOnCallListener(new CallServiceView.OnCallListener() {
            @Override
            public void onCallTriggered() {
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                    return;
                }
                ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "管家服务", "管家服务滑动", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                MobclickAgent.onEvent(mContext, "click_butlerservice");
                sendServiceRequest("butler");
            }
        });

        // Fast repeat taps are dropped by ClickGuard before the message screen opens.
        mRlMsgHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                MobclickAgent.onEvent(mContext, "click_msg");
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });

        // These three registrations are matched by the Detach and unregister calls in onDestroy,
        // so adding or moving one needs the matching removal there.
        DestinationManager.getInstance().Attach(this);
        EvaluationManager.getInstance().Attach(this);
        EventBus.getDefault().register(this);
        return mView;
    }

    /**
     * Activity-list clicks. Tourists are blocked. Type 3 entries open a native page from their
     * modelParams JSON, in the same way as type 2 banners, and every other type opens the entry's
     * link as an HTML page.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (ResourcesBeans.isTourist) {
            ToastUtils.showToast(mContext, getString(R.string.tourist_no_jurisdiction_login));
            return;
        }
        // The position indexes the same list the adapter shows, because activityAreas is shared
        // with the adapter.
        ActivityArea activityArea = activityAreas.get(position);
        if (activityArea != null) {
            if (activityArea.getActivityType() == 3) {
                String modelParams = activityArea.getModelParams();
                Gson gson = new Gson();
                ModelParams modelParams1 = gson.fromJson(modelParams, ModelParams.class);
                TurnPageBean nativeModel = modelParams1.getAndroidModel();
                String paramsJson = gson.toJson(nativeModel);
                IntentNavigator.startPage(mContext, paramsJson, "推荐活动");
            } else {
                MobclickAgent.onEvent(mContext, "click_recommend_carry_activities");
                HtmlActivity.startPageWithParent(mContext, activityArea.getActivityName(), activityArea.getLinkUrl(), "推荐活动");
            }
        } else {
            ToastUtils.showToast(getActivity(), getString(R.string.open_activity_error));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * Releases the location client, detaches from both managers, closes any open destination
     * dialog and unregisters from EventBus. The evaluation dialog is not dismissed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        DestinationManager.getInstance().Detach(this);
        EvaluationManager.getInstance().Detach(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the posting thread because no thread mode is set. The flag is raised until
     * showUnread clears it, so onResume retries if no reply has arrived.
     */
    @Subscribe
    public void onNewMessageEvent(NewMessageEvent event) {
        refreshUnread();
        needRefresh = true;
    }

    /**
     * Redraws the module grid. It is delivered on the posting thread, unlike setNewTipEvent, which
     * EventBus delivers on the main thread.
     */
    @Subscribe
    public void onRenewEvent(RefreshEvent re) {
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches only while a new-message event is still waiting for its unread reply.
        if (needRefresh) {
            refreshUnread();
        }
    }

    /**
     * EvaluationObserver callback. The prompt depends on the token check, whose result comes back
     * through onTokenChecked.
     */
    @Override
    public void Update() {
        mPresenter.checkToken();
    }

    /**
     * The title is the butler string only for "butler", and every other service type gets the
     * emergency title. Dialling uses ACTION_CALL with the number as a tel: URI and depends on the
     * permission granted in sendServiceRequest.
     */
    @Override
    public void showCallDialog(final String serviceType, final String number) {
        String title = serviceType.equals("butler") ? getString(R.string.call_butler_service) : getString(R.string.emergency_calling);
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.setTitleText(title);
        dialog.setMessage(number);
        dialog.setNegativeButton(getString(R.string.contact), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An analytics report is sent only for the three known service types. Other types
                // still dial without a report.
                if (serviceType.equals("butler")) {
                    ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "管家服务", "管家服务呼叫", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                } else if (serviceType.equals("roadrescue")) {
                    ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "一键救援", "道路救援呼叫", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                } else if (serviceType.equals("emergencyrescue")) {
                    ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "一键救援", "紧急救援呼叫", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                }

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Passes the unread count to the hosting MainActivity, which this cast requires, and clears
     * the pending-refresh flag.
     */
    @Override
    public void showUnread(UnreadResponse.UnreadData unreadData) {
        ((MainActivity)getActivity()).refreshHomeFragment(unreadData.getCount());

        needRefresh = false;
    }

    /**
     * The count comes back through showUnread.
     */
    public void refreshUnread() {
        mPresenter.loadUnreadMessages(mContext);
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNewTipEvent(DvrEvent event) {
        // Delivered on the main thread, so the grid redraw happens on the UI thread.
        moduleAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the pull-to-refresh as failed and hides the activity section and the bottom text. Any
     * previous items stay in the list.
     */
    @Override
    public void showRecommendError() {
        if (refreshLayouts != null) {
            refreshLayouts.finishRefresh(false);
        }
        mRlAct.setVisibility(View.GONE);
        mTvBottome.setVisibility(View.GONE);
    }

    /**
     * Ends the pull-to-refresh as successful, shows the section only when there are items, and
     * replaces the shared list's contents. A null list empties it.
     */
    @Override
    public void showRecommend(List<ActivityArea> items) {
        if (refreshLayouts != null) {
            refreshLayouts.finishRefresh(true);
        }
        if (items == null || items.size() == 0) {
            mRlAct.setVisibility(View.GONE);
            mTvBottome.setVisibility(View.GONE);
        } else {
            mRlAct.setVisibility(View.VISIBLE);
            mTvBottome.setVisibility(View.VISIBLE);
        }
        activityAreas.clear();
        if (items != null) activityAreas.addAll(items);
        activityAdapter.notifyDataSetChanged();
    }

    /**
     * Formats the city, current condition, night temperature and day temperature, in that order,
     * into the weather template. A null weather object clears the text.
     */
    @Override
    public void showWeather(WeatherResponse.DataBean.WeatherBean weather) {
        if (weather == null) {
            mTvWeather.setText("");
        } else {
            try {
                String cityName = weather.getCity().getCityname();
                String weacondition = weather.getLive().getWeather();

                List<WeatherResponse.DataBean.WeatherBean.ForecastBean> forecasts = weather.getForecast();
                // Only the first forecast entry is used. An empty or null list throws, and the
                // catch below clears the text.
                WeatherResponse.DataBean.WeatherBean.ForecastBean forecastBean = forecasts.get(0);
                String dayTemp = forecastBean.getDaytemp();
                String nightTemp = forecastBean.getNighttemp();

                mTvWeather.setText(String.format(getString(R.string.home_weather), cityName, weacondition, nightTemp, dayTemp));
            } catch (Exception e) {
                mTvWeather.setText("");
            }

        }
    }

    /**
     * Module grid clicks. The position indexes the modules array directly, so it relies on the
     * grid holding the array in the same order.
     */
    @Override
    public void onItemClick(int position) {
        // ClickGuard drops taps that come too soon after the previous one.
        if (ClickGuard.isFastClick()) return;

        int moduleId = modules[position].moduleId;

        switch (moduleId) {
            case 2:
                if (!ResourcesBeans.isTourist)
                    MobclickAgent.onEvent(mContext, "click_zalvodex_travel");
                Intent intent1 = new Intent(mContext, TravelListActivity.class);
                intent1.putExtra("parent", "首页模块");
                startActivity(intent1);
                break;
            case 22: // 预约保养
                MobclickAgent.onEvent(mContext, "click_appointment_maintenance");
                Intent intent6 = new Intent(mContext, MaintanceActivity.class);
                intent6.putExtra("parent", "首页模块");
                startActivity(intent6);
                break;
            // Checks run in this order: a non-matching user type shows a notice; a gray status of
            // 0 returns silently; a service state of 0 shows a notice; a TCU flag of "false" shows
            // a notice. For example, user type 1, gray status 1, service state 1 and TCU "true"
            // pass every check and reach checkServiceUpdate with position 0. A null user or
            // vehicle skips its own checks.
            case 21:
                Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                Vehicle vehicle = LoginManager.getInstance().getVehicle();

                if (userinfo != null && userinfo.getUsertype() != 1) {
                    showTipDialog(getString(R.string.parking_cool_quality_notice2));
                    return;
                }

                if (grayStatus == 0) return;

                if (userinfo != null && userinfo.getServicestate() == 0) {
                    showTipDialog(getString(R.string.parking_cool_quality_notice4));
                    return;
                }

                if (vehicle != null && "false".equals(vehicle.getValidateTcu())) {
                    showTipDialog(getString(R.string.parking_cool_quality_notice3));
                    return;
                }

                // The result arrives through showServiceStatus, which opens car control for
                // position 0.
                mPresenter.checkServiceUpdate(mContext, 0);
                break;
            case 3:
                MobclickAgent.onEvent(mContext, "click_carlife");
                Intent intent2 = new Intent(mContext, CarlifeActivity.class);
                intent2.putExtra("parent", "首页模块");
                startActivity(intent2);
                break;
            case 5: // 特约店
                MobclickAgent.onEvent(mContext, "click_franchisedStore");
                DealerQueryActivity.startWithParent(getActivity(), 31, "首页模块");
                break;
            // Opens the rescue chooser. The online choice opens the web app under key F, and any
            // other choice is reported and then dialled through sendServiceRequest with the chosen
            // type.
            case 7: // 一键救援
                ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "一键救援", "", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                MobclickAgent.onEvent(mContext, "click_start_sos");
                SosPopupWindow sosPopupWindow2 = new SosPopupWindow(getActivity());
                sosPopupWindow2.setOnSosListener(new SosPopupWindow.OnSosSelectListener() {
                    @Override
                    public void onSosSelected(String serviceType) {
                        if ("roadrescueonline".equals(serviceType)) { //在线救援
                            WebAppActivity.startWebAppWithParent(mContext, "F", "", "首页模块");
                            return;
                        }

                        if ("roadrescue".equals(serviceType)) {
                            ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "一键救援", "道路救援 拨打电话", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                        } else {
                            ReportUtils.reportConversation(mContext, UuidGenerator.generateUuid(), "一键救援", "紧急救援 拨打电话", "首页模块", System.currentTimeMillis(), System.currentTimeMillis());
                        }

                        sendServiceRequest(serviceType);
                    }
                });
                // The chooser is anchored below the view with id drivingnavi_album, looked up from
                // the fragment's root view.
                sosPopupWindow2.showAsDropDown(findView(mView, R.id.drivingnavi_album));
                break;
            // The cases from here to the end share one pattern: tourists get a toast and return,
            // and other users are logged in analytics before the target screen or web app opens.
            case 27:
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_maintenanceResume");
                Intent intent3 = new Intent(mContext, RepairListActivity.class);
                intent3.putExtra("parent", "首页模块");
                startActivity(intent3);
                break;
            case 29: // 优惠卷
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_coupon");
                Intent couponIntent = new Intent(mContext, CouponActivity.class);
                couponIntent.putExtra("parent", "首页模块");
                startActivity(couponIntent);
                break;
            case 30: // 保养券
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_maintenanceCoupon");
                Intent maintainCouponIntent = new Intent(mContext, MaintainCouponActivity.class);
                maintainCouponIntent.putExtra("parent", "首页模块");
                startActivity(maintainCouponIntent);
                break;
            case 31: // 积分兑换码
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_integral_code");
                WebAppActivity.startWebAppWithParent(mContext, "JFSY", "", "首页模块");
                break;
            case 32:
                if (ResourcesBeans.isTourist) {
                    ToastUtils.showToast(getActivity(), getString(R.string.tourist_no_jurisdiction_login));
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_collect_score");
                WebAppActivity.startWebAppWithParent(mContext, "G", "", "首页模块");
                break;
        }
    }

}

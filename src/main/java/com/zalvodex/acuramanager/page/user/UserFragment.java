/*
 * Runs the user centre tab. It fills the header from the stored user, shows from the stored
 * vehicle whether the butler service is active, and, for users who are not tourists, asks
 * MaintainDataPresenter for user info, vehicle, points and services. The presenters answer through
 * the ServiceListener and ValueView callbacks at the end, which update the views and keep
 * linkService for the renew page. The account screens, such as the grid modules, the head image,
 * user info, renewal, points use and activation, check touristBlocked first. IntegralPresenter is
 * attached in initPresenter and detached in onDestroy.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.Service;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.Module;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.auth.AuthEnticationActivity;
import com.zalvodex.acuramanager.page.carlife.DealerSetActivity;
import com.zalvodex.acuramanager.page.common.ClauseActivity;
import com.zalvodex.acuramanager.page.common.UserSecurityActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.renew.RenewActivity;
import com.zalvodex.acuramanager.page.user.view.ObservableHorizontalScrollView;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.ExpandGridView;
import com.zalvodex.acuramanager.widget.TitleBar;

import account.presenter.MaintainDataPresenter;
import app.dialog.MessageDialog;
import app.login.presenter.IntegralPresenter;
import app.login.view.ValueView;
import app.ui.adapter.ModuleGridAdapter;
import app.ui.callback.ServiceListener;
import app.util.ClickGuard;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.util.ToastUtils;

import java.util.List;

/**
 * User centre tab: the user's name, phone and head image, the butler (link) service with its
 * activation and renewal, the points, the agreements and the grid of the user screens.
 */
public class UserFragment extends BaseFragment<ServiceListener, MaintainDataPresenter> implements ServiceListener, ValueView {

    /**
     * Grid of the user screens; onItemClick maps a position back through this array. Module 15
     * (PIN management) is greyed by ModuleGridAdapter when the link service is not usable.
     */
    public Module[] modules = {
            new Module(R.drawable.me_carinfo, R.string.carinfo, 11, 0),
            new Module(R.drawable.me_order, R.string.my_order, 12, 0),
            new Module(R.drawable.me_special_store, R.string.special_store_setting, 13, 0),
            new Module(R.drawable.me_control, R.string.msg_notify_app, 14, 0),
            new Module(R.drawable.me_pin_manage, R.string.pin_manage, 15, 0),
            new Module(R.drawable.icon_auth_entication, R.string.user_auth, 16, 0),
            new Module(R.drawable.me_settings, R.string.settings, 17, 0)};

    /**
     * These views are assigned by ButterKnife.bind in initView and cannot be used before it runs.
     */
    public ExpandGridView mGridView;
    public TitleBar mTitleBar;
    public CircleImageView mIvHeadview;
    public TextView mTvPhone;
    public TextView mTvNickname;
    public LinearLayout mLlUserinfo;
    public LinearLayout mLlButlerService;
    public TextView mTvButlerService;
    public TextView mIvButlerService;
    public TextView mIvAgreementService;
    public TextView mTvExtendedService;
    public ImageView mIvExtendedService;
    public TextView mTvLink;
    public TextView mTvMyscore;
    public TextView mBtnTouseScore;
    public ObservableHorizontalScrollView mHorizontalScrollView;
    public TextView mTvFunctionLink;
    public TextView mIvSecrityService;

    /**
     * A second presenter that serves the points explanation; it answers through showValue because
     * this fragment is attached as its ValueView.
     */
    public IntegralPresenter integralPresenter;
    public ModuleGridAdapter gridAdapter;
    /**
     * The butler (link) service as last loaded; the renew page is opened with its dates.
     */
    public Service linkService;

    @Override
    public MaintainDataPresenter initPresenter() {
        // Created beside the main presenter so that it exists before initData and toMyScore use
        // it; onDestroy detaches it.
        integralPresenter = new IntegralPresenter(getActivity());
        integralPresenter.attach(this);
        return new MaintainDataPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout parameters on the root of fragment_user are not
        // applied from a container.
        mView = inflater.inflate(R.layout.fragment_user, null);
        ButterKnife.bind(this, mView);
        mTitleBar.setTitleText(getString(R.string.user_center));

        // The adapter reads the modules array itself; onVehicleLoaded calls notifyDataSetChanged
        // so the grid can redraw the module states after the vehicle changes.
        gridAdapter = new ModuleGridAdapter(mContext, modules);
        mGridView.setAdapter(gridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes modules, so the grid order and the array order have to stay
                // the same.
                openModule(modules[position].moduleId);
            }
        });
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored user and vehicle are shown at once, before any network reply; with no stored
        // user the header keeps its layout values.
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        if (userinfo != null) {
            onUserInfoChanged(userinfo);
        }
        // Called directly so that the butler row reflects the stored vehicle even for tourists,
        // who get no reply from the server.
        onVehicleLoaded();
        // Tourists have no session: they see the stored data only.
        if (ResourcesBeans.isTourist) {
            return;
        }
        // Each load reports back through its own callback: onUserInfoChanged, onVehicleLoaded and
        // onIntegralLoaded.
        mPresenter.loadUserInfoData(mContext);
        mPresenter.loadVehicleAndShow(mContext);
        mPresenter.loadIntegral(mContext);
    }

    /** Shown again (back from a renewal, say): the link service's end date is loaded anew. */
    @Override
    public void onResume() {
        super.onResume();
        // Without a stored vehicle no services request is made, and linkService keeps whatever it
        // held before.
        Vehicle vehicle = LoginManager.getInstance().getVehicle();
        if (!ResourcesBeans.isTourist && vehicle != null) {
            mPresenter.loadServices(mContext, vehicle.getVehicleid());
        }
    }

    @Override
    public void onDestroy() {
        // Detached before the fragment is torn down, so a late answer from the points presenter
        // does not reach this fragment.
        integralPresenter.dettach();
        super.onDestroy();
    }

    /** Tourists have no account: the user screens answer with a toast. */
    private boolean touristBlocked() {
        // Shows the toast and returns the same flag, so callers can simply return when it is true.
        if (ResourcesBeans.isTourist) {
            ToastUtils.showToast(mContext, getString(R.string.user_tips));
        }
        return ResourcesBeans.isTourist;
    }

    public void openModule(int moduleId) {
        // ClickGuard runs first, so a fast second tap is dropped before it can raise a second
        // toast.
        if (ClickGuard.isFastClick()) return;
        if (touristBlocked()) return;
        // Ids 11 to 17 are the moduleId values in modules; any other id does nothing.
        switch (moduleId) {
            case 11:
                MobclickAgent.onEvent(mContext, "click_carInfo");
                startActivity(new Intent(mContext, CarInfoActivity.class));
                break;
            case 12:
                MobclickAgent.onEvent(mContext, "click_myOrder");
                OrderActivity.launch(mContext, 0);
                break;
            case 13:
                MobclickAgent.onEvent(mContext, "click_franchisedStore");
                startActivity(new Intent(mContext, DealerSetActivity.class));
                break;
            case 14:
                MobclickAgent.onEvent(mContext, "click_msgSetting");
                startActivity(new Intent(mContext, MsgControlActivity.class));
                break;
            case 15:
                MobclickAgent.onEvent(mContext, "click_pinManage");
                startActivity(new Intent(mContext, PinManageActivity.class));
                break;
            case 16:
                MobclickAgent.onEvent(mContext, "click_userAuth");
                startActivity(new Intent(mContext, AuthEnticationActivity.class));
                break;
            case 17:
                MobclickAgent.onEvent(mContext, "click_settings");
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    public void changeHeadImage() {
        if (ClickGuard.isFastClick()) return;
        if (touristBlocked()) return;
        startActivity(new Intent(mContext, ChangeHeadActivity.class));
    }

    public void turnUserInfoPage() {
        if (ClickGuard.isFastClick()) return;
        if (touristBlocked()) return;
        MobclickAgent.onEvent(mContext, "click_persionalInformation");
        startActivity(new Intent(mContext, RelationUserInfoActivity.class));
    }

    /**
     * Butler service not yet opened: activate it at once, or call the dealer first.
     */
    public void openQuicklyDialog() {
        if (touristBlocked()) return;
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.setTitleText(getString(R.string.active_butler_service));
        dialog.setMessage(getString(R.string.active_butler_service_hint));
        dialog.setPositiveButton(getString(R.string.active_butler_service), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the request is sent; onVehicleActivated handles the
                // success.
                mPresenter.activateVehicle(mContext);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(getString(R.string.contact_dealer), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dealer's phone is only requested after call permission is granted, because
                // onDealerPhoneLoaded offers to place the call directly.
                PermissionRequester.requestCallPhonePermission(getActivity(), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        mPresenter.loadDealerPhone(mContext);
                    }
                });
            }
        });
        dialog.show();
    }

    public void turnRenewPage() {
        if (ClickGuard.isFastClick()) return;
        if (touristBlocked()) return;
        // linkService stays null until onServicesLoaded gets a non-empty list, for example before
        // the first reply or when the vehicle has no services.
        if (linkService == null) {
            ToastUtils.showToast(mContext, getString(R.string.get_car_service));
            return;
        }
        MobclickAgent.onEvent(mContext, "click_renew");
        // The service type has to be a decimal integer string; Integer.parseInt throws
        // NumberFormatException for anything else.
        RenewActivity.start(mContext, Integer.parseInt(linkService.getType()), linkService.getEndDate(), linkService.getDay());
    }

    public void turnAgreement() {
        // Without a stored user the user type defaults to 1.
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        // Flag 1 shows the terms read-only, without the agree button.
        ClauseActivity.startWithFlag(mContext, userinfo == null ? 1 : userinfo.getUsertype(), 1);
    }

    public void showCancleDialog() {
        // Shows the extended service explanation in the one-button notice.
        showNotice(getString(R.string.extended_service), getString(R.string.extended_service_hint));
    }

    /** A dialog with the one button "I know". */
    private void showNotice(String title, String message) {
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.setPositiveVisibility(View.GONE);
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setNegativeButton(getString(R.string.i_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Tapping the points shows how points are earned and used.
     */
    public void toMyScore(View view) {
        if (ClickGuard.isFastClick()) return;
        MobclickAgent.onEvent(mContext, "click_integral_detail");
        // The text comes back through showValue, which shows it in the notice dialog.
        integralPresenter.loadIntegralInstructions();
    }

    public void useIntegarl() {
        if (ClickGuard.isFastClick()) return;
        if (touristBlocked()) return;
        MobclickAgent.onEvent(mContext, "click_integral_code");
        WebAppActivity.startWebAppWithParent(mContext, "JFSY", "", "我的");
    }

    public void openFunctionIntro() {
        if (ClickGuard.isFastClick()) return;
        WebAppActivity.startWebAppWithParent(mContext, "link_service_introduce", "", "我的");
    }

    public void openSecrityService() {
        // Opened without the tourist check; without a stored user the user type defaults to 1.
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        UserSecurityActivity.start(mContext, userinfo == null ? 1 : userinfo.getUsertype());
    }

    @Override
    public void onServicesLoaded(List<Service> services) {
        // A null or empty list clears linkService, so turnRenewPage shows a toast instead of
        // opening the renew page.
        if (services == null || services.isEmpty()) {
            linkService = null;
            mTvLink.setText("");
            return;
        }
        // Only the first service in the list is taken as the link service.
        linkService = services.get(0);
        // vilidate "0" is an expired service.
        if ("0".equals(linkService.getVilidate())) {
            mTvLink.setText(getString(R.string.butler_service_expired));
        } else {
            // Otherwise the link row shows the end date through the renew_validity_time format.
            mTvLink.setText(String.format(getString(R.string.renew_validity_time), linkService.getEndDate()));
        }
    }

    /**
     * The vehicle was saved: the butler row shows activation or renewal.
     */
    @Override
    public void onVehicleLoaded() {
        Vehicle vehicle = LoginManager.getInstance().getVehicle();
        // The service counts as active only when activatebutler is exactly 1, and a missing
        // vehicle counts as inactive. With 0, for example, the activation text shows and the
        // renewal entry is hidden.
        boolean active = vehicle != null && vehicle.getActivatebutler() == 1;
        mTvButlerService.setVisibility(active ? View.GONE : View.VISIBLE);
        mIvButlerService.setVisibility(active ? View.VISIBLE : View.GONE);
        // The grid is redrawn because module states depend on the vehicle.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * The service was activated: the row shows renewal and the services are loaded again.
     */
    @Override
    public void onVehicleActivated() {
        // The row switches at once, without waiting for the vehicle to be loaded again.
        mTvButlerService.setVisibility(View.GONE);
        mIvButlerService.setVisibility(View.VISIBLE);
        Vehicle vehicle = LoginManager.getInstance().getVehicle();
        if (vehicle != null) {
            // Reloading the services fills linkService, so renewal works at once without leaving
            // the tab.
            mPresenter.loadServices(mContext, vehicle.getVehicleid());
        }
    }

    /**
     * The user's points.
     */
    @Override
    public void onIntegralLoaded(int integral) {
        mTvMyscore.setText(String.valueOf(integral));
    }

    /**
     * The dealer's phone came back: offer to call it.
     */
    @Override
    public void onDealerPhoneLoaded(final String phone) {
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.setTitleText(getString(R.string.contact_dealer));
        dialog.setMessage(phone);
        dialog.setNegativeButton(getString(R.string.contact), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once and needs the call permission that openQuicklyDialog
                // requests before it asks for the phone.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onUserInfoChanged(Userinfo userinfo) {
        mTvNickname.setText(userinfo.getNickname());
        mTvPhone.setText(userinfo.getPhone());
        // An empty icon URL leaves the current image in place; Glide shows the default head image
        // while loading and if loading fails.
        if (!TextUtils.isEmpty(userinfo.getIconurl())) {
            Glide.with(mContext).load(userinfo.getIconurl())
                    .placeholder(R.drawable.icon_default_headimg)
                    .error(R.drawable.icon_default_headimg)
                    .into(mIvHeadview);
        }
    }

    /**
     * The points explanation.
     */
    @Override
    public void showValue(String value) {
        // The explanation appears in the one-button notice under the points instructions title.
        showNotice(getString(R.string.integral_instructions), value);
    }
}

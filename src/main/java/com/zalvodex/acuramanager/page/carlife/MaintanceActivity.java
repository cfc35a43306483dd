/*
 * Runs the maintenance and repair booking screen. The user picks a dealer, a service advisor with
 * a time slot and the repair types, edits the contact details, and submits the order through
 * DealerPresenter2. One of the static start helpers passes a "type" extra plus optional dealer,
 * advisor, order and remark extras. initData then pre-fills the form and branches on the type. The
 * presenter reports back through the ServiceAdvisorView callbacks, and onActivityResult takes in
 * what the dealer picker, message editor and advisor picker return. All of these write into shared
 * fields, which submitOrder copies into the single Vehiclemaintain entity it sends.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.SaDate;
import com.zalvodex.acuraapisdk.entity.SchedulingDetail;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.SubmitButton;
import com.zalvodex.acuramanager.widget.TitleBar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.util.ToastUtils;
import app.event.OrderRefreshEvent;
import app.event.OrderSubmitEvent;
import app.dealer.view.ServiceAdvisorView;
import app.dealer.presenter.DealerPresenter2;
import app.util.CallDialogHelper;
import app.util.ClickGuard;
import app.util.MaintainTypeHelper;
import app.util.InputValidator;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.util.DateFormatter;
import app.dialog.MessageDialog;
import app.dialog.ServiceOptionDialog;
import app.dialog.DealerPhoneDialog;
import map.marker.LocationListener;
import app.util.DistanceFormatter;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own ServiceAdvisorView, so presenter results come back through the overridden show
 * and on methods below.
 */
public class MaintanceActivity extends BaseActivity<ServiceAdvisorView, DealerPresenter2>
		implements ServiceAdvisorView
{
	@BindView(R.id.tb_activity_maintance)
	public TitleBar mTitleBar;
	//选择的服务顾问
	public ServiceAdvisor serviceAdvisor;
	/**
	 * Launch mode read from the "type" extra, defaulting to 1. handleIntent branches on 2, 3, 4
	 * and 5, and every other value is handled like 1.
	 */
	public int activityType;
	/**
	 * Order entity created empty in initData and filled step by step. In mode 3 it is replaced by
	 * the order passed in the intent, and submitOrder sends it.
	 */
	public Vehiclemaintain vehicleMaintain;
	/**
	 * Set only in mode 3 from the passed order, so that submitOrder writes the existing id back
	 * before resubmitting.
	 */
	public String vehicleMaintainId;
	/**
	 * Comes either from the advisor picker result or, in mode 3, from showAdvisorSelected, which
	 * builds one that carries only the existing scheduling id.
	 */
	public SchedulingDetail schedulingDetail;
	/**
	 * Set only by the advisor picker result. While it is null, submitOrder reformats the order
	 * time already on the entity instead of building a new one.
	 */
	public SaDate saDate;
	/**
	 * Chosen dealer. Its code is required before the phone list or the advisor picker can open,
	 * and its dealer id becomes the order's operator id.
	 */
	public DealerStore dealerStore;
	public Unbinder unbinder;
	/**
	 * onActivityResult compares this against the result code, not the request code, to recognise
	 * an advisor selection.
	 */
	public static final int REQUST_SELECT_CODE = 35;
	@BindView(R.id.rl_maintance)
	public RelativeLayout mRlMaintance;
	@BindView(R.id.iv_dealer_tag)
	public ImageView mIvDealerTag;
	@BindView(R.id.tv_dealer_name)
	public TextView mTvDealerName;
	@BindView(R.id.tv_dealer_address)
	public TextView mTvDealerAddress;
	@BindView(R.id.tv_dealer_distance)
	public TextView mTvDealerDistance;
	@BindView(R.id.rl_dealer_select)
	public RelativeLayout mRlDealerSelect;
	@BindView(R.id.btn_iv_phone)
	public ImageView mBtnIvPhone;
	@BindView(R.id.itv_plate)
	public InfoTextView mItvPlate;
	@BindView(R.id.itv_linkman)
	public InfoTextView mItvLinkman;
	@BindView(R.id.itv_phone)
	public InfoTextView mItvPhone;
	@BindView(R.id.itv_orderremarks)
	public InfoTextView mItvOrderRemarks;
	@BindView(R.id.tv_maintance)
	public InfoTextView mTvMaintance;
	@BindView(R.id.sa_head_img)
	public CircleImageView mSaHeadImg;
	@BindView(R.id.sa_name)
	public TextView mSaName;
	@BindView(R.id.sa_exclusive)
	public TextView mSaExclusive;
	@BindView(R.id.sa_phonenum)
	public TextView mSaPhonenum;
	@BindView(R.id.rl_sa_btn)
	public RelativeLayout mRlSaBtn;
	@BindView(R.id.sa_time)
	public TextView mSaTime;
	@BindView(R.id.btn_submit)
	public SubmitButton mBtnSubmit;
	@BindView(R.id.tag_discount)
	public TextView mTagDiscount;
    @BindView(R.id.iv_order_icon)
	public ImageView iv_order_icon;

	/**
	 * onActivityResult compares this against the request code to recognise the message editor's
	 * result.
	 */
	public static final int REQUST_MSG_EDITOR = 11;
	/**
	 * Updated on each location fix and used as the second point of the dealer distance.
	 */
	public LatLng currentLocation;
	public ServiceOptionDialog repairTypeDialog;
	/**
	 * Repair type indexes shared by the option dialog, the form label and submitOrder's
	 * formatRepairIndexes. In mode 3 it is parsed from the passed order.
	 */
	public Set<Integer> selectedRepairTypes;

	/**
	 * Opens the form with only a mode, so handleIntent loads the liked dealer for that mode.
	 */
	public static void startWithType(Context context, int type){
		Intent intent = new Intent(context, MaintanceActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * Mode 2 entry: handleIntent reads "dealerStore" and "serviceadvisor" and shows both right
	 * away.
	 */
	public static void startWithDealerAndAdvisor(Context context, int type, DealerStore dealer, ServiceAdvisor sc, String dealername){
		Intent intent = new Intent(context, MaintanceActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("dealerStore",dealer);
		intent.putExtra("dealername",dealername);
		intent.putExtra("serviceadvisor",sc);
		context.startActivity(intent);
	}

	/**
	 * Mode 3 entry for an existing order. handleIntent needs "vehiclemaintain" to be present,
	 * because it reads the order id from it at once.
	 */
	public static void startWithVehicleMaintain(Context context, int type, DealerStore dealer, ServiceAdvisor sc, String dealername, Vehiclemaintain vehiclemaintain){
		Intent intent = new Intent(context, MaintanceActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("dealerStore",dealer);
		intent.putExtra("dealername",dealername);
		intent.putExtra("vehiclemaintain",vehiclemaintain);
		intent.putExtra("serviceadvisor",sc);
		context.startActivity(intent);
	}

	/**
	 * Puts the dealer and dealer name in the intent, but handleIntent reads "dealerStore" only in
	 * mode 2 and "dealername" only in mode 3.
	 */
	public static void startWithDealer(Context context, int type, DealerStore dealer, String dealername){
		Intent intent = new Intent(context, MaintanceActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("dealerStore",dealer);
		intent.putExtra("dealername",dealername);
		context.startActivity(intent);
	}

    /**
     * The "remark" extra is read only in mode 4, where it is stored on the order entity.
     */
    public static void startWithRemark(Context context, int type, DealerStore dealer, String dealername,String remark){
        Intent intent = new Intent(context, MaintanceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("dealerStore",dealer);
        intent.putExtra("dealername",dealername);
        intent.putExtra("remark",remark);
        context.startActivity(intent);
    }

	/**
	 * 预约服务顾问
	 *
	 * @param type
	 * @param dealer
	 * @param advisor
	 */
	@Override
	public void showAdvisorSelected(final int type, final DealerStore dealer, final ServiceAdvisor advisor)
	{
		// In mode 3 the advisor set by handleIntent is kept, and only a scheduling detail with the
		// existing order's scheduling id is built. Any other mode replaces the advisor with the
		// argument, so a null argument clears it.
		if (type != 3)
		{
			serviceAdvisor = advisor;
		}
		else
		{
			SchedulingDetail scheduleDetail = new SchedulingDetail();
			scheduleDetail.setSchedulingId(vehicleMaintain.getSchedulingId());
			schedulingDetail = scheduleDetail;
		}

		// With no advisor, placeholder labels are shown.
		if (this.serviceAdvisor == null)
		{
			mSaExclusive.setVisibility(View.GONE);
			mSaName.setText("专属服务顾问");
			mSaPhonenum.setText("联系电话");
			// Loading an empty string lets the error drawable show the default avatar.
			DrawableRequestBuilder<String> request = Glide.with(this).load("");
			request.error(R.drawable.ic_avatar_default);
			request.into(mSaHeadImg);
		}
		else
		{
			mSaExclusive.setVisibility(View.VISIBLE);
			mSaName.setText(this.serviceAdvisor.getAdvisorName());
			mSaPhonenum.setText(this.serviceAdvisor.getAdvisorPhone());
			DrawableRequestBuilder<String> request = Glide.with(this).load(this.serviceAdvisor.getAdvisorPic());
			request.error(R.drawable.ic_default_avatar);
			request.into(mSaHeadImg);
		}
		// Picks the order icon: the liked dealer is checked first, then the user's own dealer,
		// else the location icon. The tag image is hidden in all three cases.
		if (dealer != null)
		{
			dealerStore = dealer;
			mTvDealerName.setText(dealer.getDealername());
			mTvDealerAddress.setText(dealer.getAddress());
            Userinfo userinfo= LoginManager.getInstance().getUserinfo();
            if(dealerStore.getDealercode().equals(userinfo.getLikedealercode())) {
                mIvDealerTag.setVisibility(View.INVISIBLE);
                iv_order_icon.setImageResource(R.drawable.ic_order_touchtop);
            }
            else if(dealerStore.getDealercode().equals(userinfo.getDealercode())) {
                mIvDealerTag.setVisibility(View.INVISIBLE);
                iv_order_icon.setImageResource(R.drawable.ic_order_home);
            }
            else {
                mIvDealerTag.setVisibility(View.INVISIBLE);
                iv_order_icon.setImageResource(R.drawable.ic_order_location_serve);
            }

		}
		else
		{
			// Without a dealer the method stops here, so no distance is computed.
			ToastUtils.show(this, getString(R.string.no_dealer_selected));
			mIvDealerTag.setVisibility(View.INVISIBLE);
			return;
		}

		// After location permission is granted, the straight-line distance from the current fix to
		// the dealer's parsed latitude and longitude is computed. The int cast truncates it, so
		// 1234.7 becomes 1234 before DistanceFormatter turns it into text.
		PermissionRequester.requestLocationPermission(mActivity, new LocationListener() {
			@Override
			public void onLocation(AMapLocation location) {
				currentLocation = new LatLng(location.getLatitude(),location.getLongitude());
				int distance = (int)AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(dealer.getLatitude()),Double.valueOf(dealer.getLongitude())),currentLocation);
				String dis = DistanceFormatter.format(distance);
				mTvDealerDistance.setText(String.format(getString(R.string.text_distance_xx),dis));
			}

			@Override
			public void onError(int errorCode, String errorInfo) {
				ToastUtils.show(mActivity,getString(R.string.location_failed));
			}
		});

	}

	@Override
	public void showAdvisorBooking(String msg, final boolean isHistorySelected)
	{

		// Single-button notice. When isHistorySelected is true, pressing OK also reopens the
		// dealer picker with request code 32.
		final MessageDialog dialog = new MessageDialog(mActivity);
		dialog.setTitleText(getString(R.string.app_name));
		dialog.setMessage(msg);
		dialog.setNegativeButton(getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(isHistorySelected){
					DealerQueryActivity.start(mActivity, 32);
				}
				// The isDestroyed checks keep the dialog from being shown or cancelled on an
				// activity that has already been torn down.
				if(!isDestroyed())
					dialog.cancel();
			}
		});
		dialog.setPositiveVisibility(View.GONE);
		if(!isDestroyed())
			dialog.show();
	}

	/**
	 * 跳转预约结果页
	 */
	@Override
	public void onMaintainSubmitted()
	{
		// Opens the result page, posts submit and refresh events for other subscribers, then
		// closes this form.
		startActivity(new Intent(this, OrderResultActivity.class));
		EventBus.getDefault().post(new OrderSubmitEvent());
		EventBus.getDefault().post(new OrderRefreshEvent());
		finish();
	}
    @Override
	public void showDealerPhones(final ArrayList<DealerPhone> phones){
    	// An empty list shows a toast instead of the dialog. Choosing a number hands it to the
    	// call dialog and dismisses the list.
    	final DealerPhoneDialog dialog = new DealerPhoneDialog(mActivity);
		if(phones.size()!=0) {
			dialog.setPhones(phones);
			dialog.setOnPhoneClickListener(new DealerPhoneDialog.OnDealerPhoneClickListener() {
				@Override
				public void onPhoneSelected(DealerPhone number) {
					CallDialogHelper.getInstance().showCallDialog(MaintanceActivity.this, number.getPhoneNum());
					dialog.dismiss();
				}
			});
			dialog.show();
		}else{
			ToastUtils.show(mActivity, getString(R.string.dealer_phone_empty));
		}
	}
	/**
	 * 校验提交订单数据
	 *
	 * @return
	 */
	public final boolean checkInputValid()
	{

		// Checks run in form order, and the first failure shows its toast and returns false:
		// dealer, plate, linkman, phone, advisor, repair type, then time. The time check reads the
		// sa_time label, which is only filled from an advisor result or a passed order.
		if (dealerStore == null)
		{
			ToastUtils.show(mActivity, getString(R.string.no_dealer_selected));
			return false;
		}
		String notNullHint = getString(R.string.can_not_be_empty);
		if (!InputValidator.checkNotEmptyWithMessage(mActivity, mItvPlate.getValue(), notNullHint + getString(R.string.hint_car_plate)))
		{
			return false;
		}
		if (!InputValidator.checkNotEmptyWithMessage(mActivity, mItvLinkman.getValue(), notNullHint + getString(R.string.hint_user_name)))
		{
			return false;
		}
		if (!InputValidator.checkNotEmptyWithMessage(mActivity, mItvPhone.getValue(), notNullHint + getString(R.string.hint_user_mobile)))
		{
			return false;
		}
		if (serviceAdvisor == null)
		{
			ToastUtils.show(mActivity, getString(R.string.please_select_advisor));
			return false;
		}
		if (TextUtils.isEmpty(mTvMaintance.getValue()))
		{
			ToastUtils.show(mActivity, notNullHint + getString(R.string.hint_maintain_type));
			return false;
		}
		if (!InputValidator.checkNotEmptyWithMessage(mActivity, mSaTime.getText().toString(), notNullHint + getString(R.string.hint_maintain_date)))
		{
			return false;
		}
		return true;
	}

	public final void openMessageEditor()
	{
		// Passes the four current values to the editor. The edited values return through
		// onActivityResult under REQUST_MSG_EDITOR.
		MaintanceMsgActivity.startForResult(this, mItvPlate.getValue(), mItvLinkman.getValue(), mItvPhone.getValue(), mItvOrderRemarks.getValue());
	}

	@Override
	public DealerPresenter2 initPresenter()
	{

		return new DealerPresenter2(this);
	}


	/**
	 * Copies linkman, plate, repair types, formatted order time and remarks from an existing
	 * order. The phone is not touched, so it keeps the logged-in user's value.
	 */
	public final void fillFromVehicleMaintain(Vehiclemaintain maintain){
		if(maintain!=null){
			mItvLinkman.setValue(maintain.getUserName());
			mItvPlate.setValue(maintain.getPlateNumber());
			selectedRepairTypes = MaintainTypeHelper.getInstance().parseRepairTypes(maintain);
			mTvMaintance.setValue(MaintainTypeHelper.getInstance().getRepairTypeNames(maintain));
			mSaTime.setText(DateFormatter.formatDateTimeWithWeekday(maintain.getOrderTime()));
			mItvOrderRemarks.setValue(maintain.getIllustration());
		}
	}
	/**
	 * 解析启动Activity的Intent，获取相应参数
	 */
	public final void handleIntent(Intent intent)
	{
		// Missing "type" falls back to 1.
		this.activityType = intent.getIntExtra("type", 1);
		if (activityType == 2)
		{
			// Reads from getIntent() rather than the argument. These are the same intent when
			// called from initData.
			DealerStore dealer = (DealerStore) getIntent().getSerializableExtra("dealerStore");
			ServiceAdvisor sc=(ServiceAdvisor) getIntent().getSerializableExtra("serviceadvisor");
			showAdvisorSelected(2,dealer,sc);
		}
		else if (activityType == 3)
		{
			// 填充表单
			String dealername = intent.getStringExtra("dealername");
			// The advisor is set here before any call to showAdvisorSelected, because mode 3 there
			// keeps this advisor and reads the scheduling id from vehicleMaintain.
			serviceAdvisor = (ServiceAdvisor) getIntent().getSerializableExtra("serviceadvisor");
			this.vehicleMaintain = (Vehiclemaintain) intent.getSerializableExtra("vehiclemaintain");
			this.vehicleMaintainId = this.vehicleMaintain.getVehicleMaintainId();
			mPresenter.searchDealers(3, dealername);
            // Runs after fillUserAndVehicleInfo, so the order's linkman and plate override the
            // logged-in values.
            fillFromVehicleMaintain(vehicleMaintain);

		}
        else if (activityType == 4) {
            mPresenter.loadLikeDealer(4);
            String remark= intent.getStringExtra("remark");
            // Relies on initData having created vehicleMaintain before calling this method.
            vehicleMaintain.setRemark(remark);
        }
		else if(activityType == 5){
			mPresenter.loadLikeDealer(5);
		}
		else
		{
			mPresenter.loadLikeDealer(1);
		}
	}

	@Override
	public void initData()
	{
		// Order matters here. The entity must exist before handleIntent writes the mode 4 remark
		// into it, and user data is filled first so that mode 3 can overwrite it. All of this
		// needs the views bound in initView.
		this.vehicleMaintain = new Vehiclemaintain();
		fillUserAndVehicleInfo();
		handleIntent(getIntent());
	}

	@Override
	public void initView(Bundle savedInstanceState)
	{
		// The content view and ButterKnife binding must happen before any bound field is touched.
		// Tourists get the title bar's login view hidden.
		setContentView(R.layout.activity_car_maintance);
		unbinder = ButterKnife.bind(this);
		if(ResourcesBeans.isTourist){
			mTitleBar.touristLoginView.setVisibility(View.GONE);
		}
	}

    /**
     * 获取线上车辆，填充车牌和联系人
     */
	public final void fillUserAndVehicleInfo(){
		Vehicle v = LoginManager.getInstance().getVehicle();
		Userinfo user=LoginManager.getInstance().getUserinfo();
		if (v != null) {
			mItvPlate.setValue(v.getPlatenumber());//车牌号
		}
		if(user != null) {
			mItvLinkman.setValue(user.getUsername());
			mItvPhone.setValue(user.getPhone());
		}
		// Tourist phones are masked from characters 4 to 7, so "12345678901" gives substring
		// "4567" and shows "123****8901". String.replace swaps every occurrence of those four
		// characters.
		if(ResourcesBeans.isTourist){
			String phoneNumber = user.getPhone();
			String temp = phoneNumber.substring(3,7);
			mItvPhone.setValue(phoneNumber.replace(temp, "****"));
		}
	}

	public final void submitOrder(){
		// Tourists go straight to the result page and never reach validation or the presenter.
		if(ResourcesBeans.isTourist){
			startActivity(new Intent(this, OrderResultActivity.class));
			finish();
			return;
		}
		if (!checkInputValid())
		{
			return;
		}
		// A dealer whose setrepair is 0 blocks submission with the noopenSetRepair toast.
		if(dealerStore ==null || dealerStore.getSetrepair()==0){
			ToastUtils.show(mActivity, mActivity.getString(R.string.noopenSetRepair));
			return;
		}
		// Writes the mode 3 order id back onto the entity before submitting.
		if (!TextUtils.isEmpty(vehicleMaintainId))
		{
			vehicleMaintain.setVehicleMaintainId(vehicleMaintainId);
		}

		vehicleMaintain.setOperatorId(dealerStore.getDealerid());
		vehicleMaintain.setPlateNumber(mItvPlate.getValue());//车牌号
		vehicleMaintain.setUserName(mItvLinkman.getValue());//用户名
		vehicleMaintain.setUserTel(mItvPhone.getValue());//电话
		vehicleMaintain.setIllustration(mItvOrderRemarks.getValue());//描述
		vehicleMaintain.setAdvisorCode(serviceAdvisor.getAdvisorCode());//服务顾问ID
		vehicleMaintain.setAdvisorName(serviceAdvisor.getAdvisorName());//服务顾问姓名
		vehicleMaintain.setSchedulingId(schedulingDetail.getSchedulingId());


		// The chosen index set is turned into the repair type string that the entity stores.
		StringBuilder repairTypes = MaintainTypeHelper.getInstance().formatRepairIndexes(selectedRepairTypes);
		vehicleMaintain.setRepairType(repairTypes.toString());
		vehicleMaintain.setAddTime("");
		// After a fresh slot choice, the order time is the picked date, a space, the slot time and
		// ":00", so a slot time of "09:30" ends in "09:30:00". Otherwise the time already on the
		// entity is reformatted.
		if (this.saDate != null && schedulingDetail!=null)
			vehicleMaintain.setOrderTime(saDate.getGetSchedulingDate() + " " + schedulingDetail.getSchedulingTime() + ":00");
		else
			vehicleMaintain.setOrderTime(DateFormatter.formatDateTime(vehicleMaintain.getOrderTime()));
		// Logs the analytics click event before the request goes out. Success comes back through
		// onMaintainSubmitted.
		MobclickAgent.onEvent(mActivity,"click_submit_maintenance");
		mPresenter.submitMaintain(vehicleMaintain);
	}
	@OnClick({R.id.rl_dealer_select, R.id.btn_iv_phone, R.id.rl_sa_btn, R.id.btn_submit, R.id.itv_plate, R.id.itv_linkman, R.id.itv_phone,
			R.id.itv_orderremarks, R.id.tv_maintance, R.id.sa_time,R.id.tv_dealer_address})
	public void onClickView(View view)
	{
		// Taps that ClickGuard reports as too fast are ignored for every bound view.
		if(ClickGuard.isFastClick()) return;
		switch (view.getId())
		{
			case R.id.rl_dealer_select: // 门店选择
				DealerQueryActivity.start(this, 32);
				break;
			case R.id.btn_iv_phone: // 联系门店
				// The phone list is requested only after call permission is granted, and only when
				// a dealer code is present.
				PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback(){
					@Override
					public void onPermissionGranted(int requestCode) {
						if(dealerStore!=null && !TextUtils.isEmpty(dealerStore.getDealercode()))
							mPresenter.showDealerPhones(dealerStore);
						else
							ToastUtils.show(mActivity, getString(R.string.dealer_not_selected_hint));
					}
				});
				break;
			case R.id.rl_sa_btn: // 预约服务顾问
                // The advisor picker needs a dealer code. Its result returns with result code
                // REQUST_SELECT_CODE.
                if(dealerStore == null || TextUtils.isEmpty(dealerStore.getDealercode())){
                    ToastUtils.show(mActivity,getString(R.string.dealer_not_selected_hint));
                    return;
                }
                SASelectActivity.startForResult(mActivity,REQUST_SELECT_CODE, dealerStore.getDealercode());
                break;
			case R.id.btn_submit: // 提交预约
				submitOrder();
				break;
			case R.id.tv_maintance://显示维修保养类型
				showRepairTypeDialog();
				break;
			// Time, linkman, plate, phone and remarks all fall through to the same message editor.
			case R.id.sa_time:
			case R.id.itv_linkman: // 联系人
			case R.id.itv_plate: // 车牌
			case R.id.itv_phone: // 联系人手机
			case R.id.itv_orderremarks: // 订单留言
				openMessageEditor();
				break;
			case R.id.tv_dealer_address:
				// Copies the shown dealer address to the clipboard as plain text under the label
				// "label".
				if(mTvDealerAddress.getText().toString()!=null){
					ToastUtils.show(this,"地址信息已复制到粘贴板");
					ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clipData = ClipData.newPlainText("label", mTvDealerAddress.getText().toString());
					cm.setPrimaryClip(clipData);
				}
				break;
		}
	}

	/**
	 * 显示具体维修保养类型窗口
	 */
	public void showRepairTypeDialog(){
		// Builds a new dialog on each tap, seeded with the current selection. Confirming replaces
		// both the set and the label text.
		repairTypeDialog = new ServiceOptionDialog(mActivity, selectedRepairTypes);
		repairTypeDialog.setSelectListener(new ServiceOptionDialog.SelectListener() {
			@Override
			public void onSelected(Set<Integer> selectedTypes) {
				selectedRepairTypes = selectedTypes;
				mTvMaintance.setValue(MaintainTypeHelper.getInstance().appendTypeNames(selectedTypes).toString());
			}
		});
		repairTypeDialog.show();
	}



	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * 处理门店选择、留言编辑和服务顾问选择的返回结果
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A dealer picker result is recognised by result code 32, whatever the request code. The
		// time label is cleared and showAdvisorSelected runs in mode 2 with a null advisor, which
		// also clears the chosen advisor.
		if (resultCode == 32)
		{
			DealerStore dealerStore = (DealerStore) data.getSerializableExtra("dealerStore");
			mSaTime.setText("");
			showAdvisorSelected(2, dealerStore, null);
		}
		else if (requestCode == REQUST_MSG_EDITOR)
		{
			// A missing data intent leaves the form as it is.
			if(data==null)
				return;
			String plate = data.getStringExtra("plate");
			String linkman = data.getStringExtra("user");
			String phone = data.getStringExtra("phone");
			String remark = data.getStringExtra("remark");
			// The linkman is also written onto the entity at once, while the other values stay
			// only in the views until submitOrder.
			this.vehicleMaintain.setUserName(linkman);
			mItvPlate.setValue(plate);
			mItvLinkman.setValue(linkman);
			mItvPhone.setValue(phone);
			mItvOrderRemarks.setValue(remark);
		}
		// 服务顾问选择成功回调函数
		else if (resultCode == REQUST_SELECT_CODE)
		{
			// Advisor, slot and date all come from the same result. Later submitOrder relies on
			// saDate and schedulingDetail together to build the order time.
			this.serviceAdvisor = (ServiceAdvisor) data.getSerializableExtra("serviceAdvisor");
			schedulingDetail = (SchedulingDetail)data.getSerializableExtra("scheduling");
			saDate = (SaDate) data.getSerializableExtra("date");

			// The exclusive badge shows only when the exclusive status is 1.
			if (this.serviceAdvisor != null && this.serviceAdvisor.getExclusiveStatus() == 1)
			{
				mSaExclusive.setVisibility(View.VISIBLE);
			}
			else
			{
				mSaExclusive.setVisibility(View.GONE);
			}
			mSaName.setText(this.serviceAdvisor.getAdvisorName());
			mSaPhonenum.setText(this.serviceAdvisor.getAdvisorPhone());

			DrawableRequestBuilder<String> request = Glide.with(this).load(this.serviceAdvisor.getAdvisorPic());
			request.error(R.drawable.ic_default_avatar);
			request.into(mSaHeadImg);

			// The label combines the date formatted in Chinese with its weekday, a space, and the
			// slot time.
			mSaTime.setText(DateFormatter.formatChineseDateWithWeekday(saDate.getDate())+" "+schedulingDetail.getSchedulingTime());
			// A scheduling type of "1" shows the discount tag, and any other value hides it.
			if ("1".equals(schedulingDetail.getSchedulingType()))
			{
				mTagDiscount.setVisibility(View.VISIBLE);
			}
			else
			{
				mTagDiscount.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean isUpAnayticsData()
	{
		return true;
	}


}

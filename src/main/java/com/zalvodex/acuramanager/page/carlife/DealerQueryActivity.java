/*
 * Lets the user find and pick dealer stores. The caller's launch mode sets the dealer type sent
 * with every search, the title, and which row actions hand a store back through setResult. On
 * start the screen sets up the adapter, fetches the province list once, and asks the presenter for
 * the shop dealer; that dealer's city code drives the first dealer search. It also requests the
 * location so rows and later searches can use the phone's coordinates. Searches come from that
 * first load, from the province/city picker and from the keyword box on Enter, and every result
 * returns through showDealerStores.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuraapisdk.entity.City;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.Province;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.DealerQueryAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.dealer.presenter.DealerPresenter;
import app.dealer.view.DealerView;
import app.dialog.DealerPhoneDialog;
import app.dialog.MessageDialog;
import app.util.CallDialogHelper;
import app.util.DensityUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import map.marker.LocationListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.event.AdvisorSelectedEvent;
import app.ui.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, as the key listener for the search box and as the receiver of row
 * button actions from the adapter.
 */
public class DealerQueryActivity extends BaseActivity<DealerView, DealerPresenter> implements View.OnKeyListener, DealerView, DealerQueryAdapter.DealerOperationListener{

    public Unbinder unbinder;
    /**
     * Set from mode in setupAdapter and passed as the last argument of every loadDealers call. It
     * stays 0 for mode 31 and for any mode not listed there.
     */
    public int dealerType;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_no_data)
    public TextView mTvNodata;
    @BindView(R.id.itv_province)
    public InfoTextView mItvProvince;
    @BindView(R.id.itv_city)
    public InfoTextView mItvCity;
    @BindView(R.id.rl_content)
    public RecyclerView mRecyclerview;
    @BindView(R.id.et_search)
    public EditText mEtSearch;

    public DealerQueryAdapter adapter;
    /**
     * Filled by showProvinces. While it is non-empty, loadProvinces skips the request; while it is
     * empty, the picker will not open.
     */
    public ArrayList<Province> provinces=new ArrayList<>();
    /**
     * City used for the first dealer search. It is replaced in showDealerAndAdvisor when the shop
     * dealer carries a non-empty city code.
     */
    public String cityCode="110100";
    /**
     * Null until the location callback fires. Until then, searches send 0, 0 instead of
     * coordinates.
     */
    public AMapLocation location;
    public int mode;
    /**
     * The list last handed to the adapter, read by position in the mode 35/36 row click, so its
     * indexes line up with the adapter's rows.
     */
    public List<DealerStore> stores;
    /**
     * Opens the screen for a result, using mode both as the intent extra and as the request code,
     * so the caller's onActivityResult can tell which flow returned.
     */
    public static void start(Activity activity,int mode) {
        Intent intent = new Intent();
        intent.setClass(activity, DealerQueryActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent,mode);
    }
    /**
     * Same as start, plus a "parent" string extra.
     */
    public static void startWithParent(Activity activity,int mode,String parent) {
        Intent intent = new Intent();
        intent.setClass(activity, DealerQueryActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("parent", parent);
        activity.startActivityForResult(intent,mode);
    }

    @Override
    public DealerPresenter initPresenter() {
        return new DealerPresenter(this);
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    /**
     * Asks for provinces only if none are held yet. Mode 36 passes 1 and every other mode passes
     * 0. It reads mode, so it has to run after setupAdapter.
     */
    public final void loadProvinces() {
        if( provinces!=null&&provinces.size()>0){
            return;
        }
        if(mode==36)
            mPresenter.loadProvinces(1);
        else
            mPresenter.loadProvinces(0);
    }
    /**
     * Reads mode from the intent, defaulting to 31, then picks dealerType and the title. Mode 31
     * gives type 0 and keeps the layout's own title, 33 and 34 give 1, 32 and 35 give 2, and 36
     * gives 3. The adapter is also built with the mode.
     */
    public final void setupAdapter() {
        mode = getIntent().getIntExtra("mode", 31);
        if (mode == 31) {
            dealerType = 0;
        } else if (mode == 33) {
            dealerType = 1;
            mTitleBar.setTitleText(getString(R.string.dealer_goods_shops));
        } else if (mode == 34) {
            dealerType = 1;
            mTitleBar.setTitleText(getString(R.string.modify_dealer));
        } else if (mode == 32) {
            dealerType = 2;
            mTitleBar.setTitleText(getString(R.string.dealer_goods_shops));
        }else if (mode == 35) {
            dealerType= 2;
            mTitleBar.setTitleText(getString(R.string.dealer_goods_shops));
        }else if (mode == 36) {
            dealerType= 3;
            mTitleBar.setTitleText(getString(R.string.dealer_goods_shops));
        }
        adapter = new DealerQueryAdapter(this,mode);
        // Only in modes 35 and 36 does tapping a row return it: the tapped store goes into the
        // result intent under result code 35 and the screen closes.
        if(mode==35||mode==36) {
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent();
                    intent.putExtra("dealerStore", stores.get(position));
                    setResult(35, intent);
                    finish();
                }
            });
        }
        // Row buttons report back through onOperate.
        adapter.setOnDealerQueryListener(this);
        mRecyclerview.setAdapter(adapter);
    }
    @Override
    public void initData() {
        // setupAdapter has to come first, because loadProvinces reads mode and the later callbacks
        // write into adapter.
        setupAdapter();
        loadProvinces();
        // The reply arrives in showDealerAndAdvisor, which starts the first dealer search.
        mPresenter.loadShopDealer();
        // The phone's position gives the rows their distance and the searches their coordinates.
        PermissionRequester.requestLocationPermission(mActivity, new LocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                DealerQueryActivity.this.location = location;
                // The adapter gets the position, and every row is rebound so rows already on
                // screen pick it up.
                adapter.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(int code, String message) {
                // Without a location fix, location stays null and searches send zero coordinates.
                ToastUtils.show(mActivity, getString(R.string.location_permission_hint));
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dealer_query);
        // Binding has to follow setContentView so the bound views exist; the EventBus registration
        // is paired with the unregister in onDestroy.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // For a tourist session, the title bar's tourist login view is hidden.
        if(ResourcesBeans.isTourist){mTitleBar.touristLoginView.setVisibility(View.GONE);}

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Ten dp between rows, converted to pixels for the item decoration.
        int offset = DensityUtils.dp2px(this, 10f);
        mRecyclerview.addItemDecoration(new SpaceItemDecoration(offset));

        mItvProvince.setFocusable(true);
        // Enter in the search box is handled in onKey.
        mEtSearch.setOnKeyListener(this);
    }

    /**
     * Refills the field's own list in place rather than keeping the argument, so loadProvinces and
     * the picker always read the same list.
     */
    @Override
    public void showProvinces(List<Province> provinces) {
        if ( this.provinces == null){
            this.provinces = new ArrayList<>();
        }
        this.provinces.clear();
        this.provinces.addAll(provinces);
    }

    /**
     * A null or empty result shows the no-data label and empties the adapter. Otherwise the
     * province and city labels take the first store's names, so after a keyword search they show
     * where the first hit is, and the adapter is refilled from scratch.
     */
    @Override
    public void showDealerStores(List<DealerStore> stores) {
        if (stores == null || stores.size() == 0){
            mTvNodata.setVisibility(View.VISIBLE);
            adapter.clear();
            return;
        }
        mTvNodata.setVisibility(View.GONE);
        this.stores=stores;
        DealerStore store=stores.get(0);
        mItvProvince.setValue(store.getProvincename());
        mItvCity.setValue(store.getCityname());
        adapter.clear();
        adapter.addData(stores);
    }

    /**
     * The phone dialog opens only when there is at least one number. Picking one passes it to the
     * call dialog and closes this list.
     */
    @Override
    public void showDealerPhones(ArrayList<DealerPhone> phones) {
        DealerPhoneDialog dialog=new DealerPhoneDialog(mActivity);
        if(phones.size()!=0) {
            dialog.setPhones(phones);
            dialog.setOnPhoneClickListener(phone -> {
                CallDialogHelper.getInstance().showCallDialog(DealerQueryActivity.this, phone.getPhoneNum());
                dialog.dismiss();
            });
            dialog.show();
        }else{
            ToastUtils.show(mActivity,getString(R.string.dealer_phone_empty));
        }
    }

    /**
     * The advisor is not used here. The shop dealer's city code is used when present, otherwise
     * cityCode; that city is searched with no keyword and zero coordinates. For example, a shop
     * dealer with no city code triggers a search for 110100.
     */
    @Override
    public void showDealerAndAdvisor(DealerStore shopDealer, ServiceAdvisor advisor) {
        if (shopDealer != null && shopDealer.getCitycode() != null && shopDealer.getCitycode().length() > 0) {
            cityCode = shopDealer.getCitycode();
        }
        mPresenter.loadDealers("", cityCode, 0, 0,dealerType);
    }

    /**
     * Both labels open the same two-level picker. Until the province list has arrived, a loading
     * toast is shown instead.
     */
    @OnClick({R.id.itv_province, R.id.itv_city})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.itv_city:
            case R.id.itv_province:
                if (provinces == null||provinces.size()==0) {
                    ToastUtils.show(mActivity, "正在加载城市列表...");
                    return;
                }
                showProvincePicker();
                break;

        }
    }
    /**
     * Builds parallel lists for the picker: options1Items holds the province names, and
     * options2Items at the same index holds that province's city names. As a result, the picker's
     * two indexes map straight back into provinces and its city lists.
     */
    public void showProvincePicker() {
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            Province provinceBean = provinces.get(i);
            options1Items.add(provinceBean.getName());//添加省份
            ArrayList<String> cities = new ArrayList<>();
            for (int c = 0; c < provinceBean.getCitylist().size(); c++) {//遍历该省份的所有城市
                String cityName = provinceBean.getCitylist().get(c).getName();
                cities.add(cityName);//添加城市
            }
            options2Items.add(cities);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(
                this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Coordinates stay 0 while no location is known.
                        double mLongitude=0,mLatitude=0;
                        Province provinceBean = provinces.get(options1);
                        City cityBean=provinceBean.getCitylist().get(options2);
                        mItvProvince.setValue(provinceBean.getName());
                        mItvCity.setValue(cityBean.getName());
                        if(location!=null){
                            mLongitude = location.getLongitude();
                            mLatitude = location.getLatitude();
                        }
                        // Searches the chosen city by its code with no keyword. For example,
                        // picker indexes 2 and 0 search the first city of the third province.
                        mPresenter.loadDealers("",  cityBean.getCode(), mLongitude, mLatitude,dealerType);
                    }
                }
        ).setSubmitText( getString(R.string.yw_confirm)).setCancelText( getString(R.string.yw_cancel))
                .setSubCalSize(14)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.parseColor("#EEEEEE"))
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Shows a message with only the cancel button. The show call is posted 100 ms later through a
     * Handler on the calling thread's looper.
     */
    public final void showDialog(String message) {
        final MessageDialog dialog = new MessageDialog(mActivity);
        dialog.setTitleText(getString(R.string.yw_hint_show));
        dialog.setMessage(message);
        dialog.setNegativeButton(getString(R.string.yw_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setPositiveVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Priority 1 puts this ahead of default-priority subscribers in the same thread mode. If the
     * event asks to finish, the screen closes. Otherwise the dealer name and the advisor name are
     * formatted into one message and the rows are rebound.
     */
    @Subscribe(priority = 1)
    public void onRefleshDealerEvent(AdvisorSelectedEvent event) {
        if (event.shouldFinish()) {
            finish();
        }else{
            showDialog(String.format(getString(R.string.yw_service_select), event.getDealerStore().getDealername())+
                    String.format(getString(R.string.yw_view_select), event.getAdvisor().getAdvisorName()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only on Enter and only on key release, so one press does not start two searches. It
     * hides the keyboard and searches by the trimmed keyword with an empty city code. Empty input
     * shows a hint but still consumes the key; other keys return false and reach the EditText.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String keywords = mEtSearch.getText().toString().trim();
            if(TextUtils.isEmpty(keywords)){
                ToastUtils.show(mActivity,getString(R.string.hint_search_dealer_hint));
                return true;
            }
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                mPresenter.loadDealers(keywords, "", longitude, latitude,dealerType);
            }else {
                mPresenter.loadDealers(keywords, "", 0, 0,dealerType);
            }
            return true;
        }
        return false;
    }

    /**
     * Handles row actions by which. Action 1 opens SASetActivity with the store and, when known,
     * the position, unless getSetlovedealer() is 0, in which case a hint is shown. Action 6 clears
     * the liked dealer, answered in onLikeCleared. Action 2 loads the store's phones once call
     * permission is granted. Actions 3, 4 and 5 return the store with result codes 32, 33 and 34.
     * Other values do nothing.
     */
    @Override
    public void onOperate(int which, DealerStore store) {
        if (which == 1){
            if(store.getSetlovedealer()==0){
                ToastUtils.show(mActivity, getString(R.string.like_dealers_hints));
                return;
            }
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                SASetActivity.start(mActivity, store, new LatLng(latitude,longitude), 1, false);
            }else{
                SASetActivity.start(mActivity, store, null, 1, false);
            }
        }else if (which == 6){
            mPresenter.clearLikeDealer();
        }else if (which == 2){
            PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    mPresenter.loadDealerPhones(store);
                }
            });
        }else if(which==3){
            Intent intent=new Intent();
            intent.putExtra("dealerStore",store);
            setResult(32,intent);
            finish();
        }else if(which==4){
            Intent intent=new Intent();
            intent.putExtra("dealerStore",store);
            setResult(33,intent);
            finish();
        }else if(which==5){
            Intent intent=new Intent();
            intent.putExtra("dealerStore",store);
            setResult(34,intent);
            finish();
        }
    }

    /**
     * Presenter callback after clearLikeDealer: shows the success message and rebinds the rows.
     */
    @Override
    public void onLikeCleared() {
        showDialog(getString(R.string.success_likeservice));
        adapter.notifyDataSetChanged();
    }
}

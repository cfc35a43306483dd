/*
 * Base fragment that shows an X5 WebView below a TitleBar and lets subclasses add their own
 * layout, page hooks and title-bar settings. initView inflates fragment_my_webview, fills its
 * ViewStub with the bindView layout, wires a CustomWebViewClient whose callbacks forward to the
 * webClient* hooks, and registers with EventBus. initData then builds the H5Bridge on that WebView
 * and registers the JavaScript handlers. The isAppointPage flag, set from the goRouter callback,
 * decides in backPressed whether Back is handed to the page's JavaScript or goes back in WebView
 * history. Long-pressing an image can open a bottom save dialog, which a DownloadCompleteEvent
 * closes.
 */
package com.zalvodex.acuramanager.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.H5JumpageType;
import com.zalvodex.acuramanager.widget.MyX5WebView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.event.DownloadCompleteEvent;
import com.zalvodex.acuramanager.widget.CustomWebViewClient;
import app.callback.ResultCallback;
import app.callback.DefaultResponseHandler;
import app.util.DensityUtils;
import app.util.H5Bridge;
import app.util.ImageUtils;
import app.dialog.MapChooserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWebPageFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {
	public TitleBar mTitleBar;
	
	@Override
	public abstract T initPresenter() ;
	
	/**
	 * Layout resource inflated into the layout_tab_contentLayout ViewStub; it is read once per
	 * initView.
	 */
	public abstract int bindView();
	/**
	 * Runs last in initView, after mTitleBar and mWebView are bound and EventBus registration is
	 * done, so subclasses can use both.
	 */
	public abstract void initViewFragment();
	
	public boolean titleBarRightVisibility() {
		return false;
	}
	/**
	 * 是否可以长按保存图片
	 * @return	false 不可以 true 可以
	 */
	public boolean isDownloadImage() {
		// Read once in initView; returning true there installs the long-press listener.
		return false;
	}
	
	/**
	 * 是否打开硬件加速
	 * @return	false 不可以 true 可以
	 */
	public boolean isOpenHardware(){
		// When true, initView sets FLAG_HARDWARE_ACCELERATED on mContext's window, which affects
		// the whole window and not just the WebView.
		return false;
	}
	
	/**
	 * 加载View
	 */
	private void initCommonView(View view) {
		ViewStub viewStub = (ViewStub) view.findViewById(R.id.layout_tab_contentLayout);
		viewStub.setLayoutResource(bindView());
		// A ViewStub can be inflated only once, so this must run only on a freshly inflated root.
		viewStub.inflate();
	}
	@SuppressWarnings("deprecation")
	@Override
	public View initView(LayoutInflater inflater) {
		mView = inflater.inflate(R.layout.fragment_my_webview, null);
		initCommonView(mView);
		mTitleBar = findView(mView, R.id.titlebar);
		mWebView = findView(mView,  R.id.tab_webview);
		mTitleBar.setRightVisibility(titleBarRightVisibility());
		// Must follow the mWebView lookup, since it installs the default handler and the client on
		// that view.
		initWebView();
		/**开启硬件加速 */
		if (isOpenHardware()) {
			initHardwareAccelerate();
		}
		
		if (isDownloadImage()) {
			//下载图片
			mWebView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// mLinkUrl is the last URL given to loadUrl, so a page opened directly on an
					// image offers saving from a long press anywhere on it.
					if(ImageUtils.isImageFile(mLinkUrl)){ //加载的url就是一张图片
						showSaveImage(mLinkUrl);
					}else {
						WebView.HitTestResult result = mWebView.getHitTestResult();
						if (result != null && (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
							String url = result.getExtra();
							showSaveImage(url);
						}
					}
					// Returning false leaves the long press unconsumed, so the WebView's default
					// handling still runs.
					return false;
				}
			});
		}
		// Paired with the unregister in onDestroy; EventBus throws if the same object is
		// registered twice.
		EventBus.getDefault().register(this);
		initViewFragment();
		return mView;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// webControl exists only after initData, so backPressed and onActivityResult depend on it
		// having run.
		webControl = new H5Bridge(mContext, mWebView);
		/**注册调取支付接口 */
		webControl.registerPay();
		/**注册调取评价页面接口  */
		webControl.registerEvaluateClick();
		/**注册调取分享接口  */
		webControl.registerActionCallBack();
		/**注册获取时间戳协议 */
		webControl.registerGetSign();
		/**注册页面跳转协议 */
		webControl.registerTurnPages();
		/**注册native唤起协议 */
		webControl.registerPushPage();
		/**注册返回网关协议 */
		webControl.registerGoRouter(new ResultCallback() {
			//路由跳转
			@Override
			public void onCallBack(String result) {
				// jumpType 1 clears the flag and 2 sets it; any other value leaves it unchanged,
				// and a null parse result sets it. Malformed JSON makes Gson throw inside this
				// callback.
				H5JumpageType h5JumpageType = new Gson().fromJson(result,H5JumpageType.class);
				if (h5JumpageType != null) {
					if (1 == h5JumpageType.getJumpType()) {
						isAppointPage = false;
					}else if(2 == h5JumpageType.getJumpType()){
						isAppointPage = true;
					}
				}else {
					isAppointPage = true;
				}
			}
		});
		/**注册获取分享按钮回调方法  */
		webControl.registerAction(new ResultCallback() {
			@Override
			public void onCallBack(String s) {
				
			}
		});
	}

	/**
	 * 用来判断上个页面是不是从网关到达的?
	 */
	private boolean isAppointPage;
	public void backPressed() {
		if (mWebView.canGoBack()) {
			
			if (isAppointPage) {
			 /**点击Back键调用Js*/
				webControl.callJumpPage(new ResultCallback() {
					
					@Override
					public void onCallBack(String data) {
						// Cleared once the page answers, so the following Back press uses WebView
						// history again.
						isAppointPage = false;
					}
				});
			}else {
				mWebView.goBack(); /** 返回前一个页面 */
			}
		} else {
			// With no history left, Back closes the host activity.
			getActivity().finish();
		}
	}
	/*
	 * 注册自定义协议
	 * 
	 */
	public class myHadlerCallBack extends DefaultResponseHandler {
		@Override
		public void handler(String data, ResultCallback callback) {
			if (null != callback) {
				Toast.makeText(mContext, "自定义类继承DefaultHandler：" + data,
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Called on every page finish, so the title bar's left html button tracks whether there is
	 * history to return to.
	 */
	public void isShowCloseButton(WebView webview) {
		if (null != webview && null != mTitleBar) {
			if (webview.canGoBack()) {
				mTitleBar.setHtmlLeftVisibility(true); // 关闭按钮恢复显示。
			} else {
				mTitleBar.setHtmlLeftVisibility(false); // 第一个页面不显示关闭按钮。
			}
		}
	}

	/**
	 * 重写了WebViewClient设置页面加载监听 BaseWebPageFragment 的子类的需要重写的方法
	 */
	public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
		// After CustomWebViewClient's own handling, this value is what shouldOverrideUrlLoading
		// reports; by WebViewClient convention, true means the WebView does not load the URL
		// itself.
		return true;
	}

	/**
	 * These empty hooks run after the CustomWebViewClient super calls, so overrides see its work
	 * already done.
	 */
	public void webClientOnPageStarted(WebView view, String url, Bitmap favicon) {
		
	}

	public void webClientonPageFinished(WebView view, String url) {

	}

	public void webClientReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

	}

	/**
	 * Set only by loadUrl; loadHtml leaves it pointing at the previous URL, or null.
	 */
	private String mLinkUrl;

	public void loadHtml(String html) {
		mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
	
	public void loadUrl(String url) {
		mLinkUrl = url;
		mWebView.loadUrl(url);
	}
	
	public void setTitleText(String text){
		// Only this setter checks mTitleBar; the ones below need initView to have run.
		if (mTitleBar != null)
			mTitleBar.setTitleText(text);
	}

	public void setRightClickListener(View.OnClickListener listener) {
		mTitleBar.setRightClickListener(listener);
	}

	public void setIsRightResVisiable(boolean isVisible) {
		if (isVisible) {
			mTitleBar.rightView.setVisibility(View.VISIBLE);
		} else {
			mTitleBar.rightView.setVisibility(View.GONE);
		}
	}

	public void setIsTvExitVisiable(boolean isVisible) {
		if (isVisible) {
			mTitleBar.touristLoginView.setVisibility(View.VISIBLE);
		} else {
			mTitleBar.touristLoginView.setVisibility(View.GONE);
		}
	}
	public void setRightRes(int res){
		mTitleBar.setRightRes(res);
	}
	
	
	private void initHardwareAccelerate() {
		try {
			// Build.VERSION.SDK is a string; a parse failure is swallowed by the catch, leaving
			// acceleration off.
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
				mContext.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
		}

	}

	private void initWebView() {
		mWebView.setDefaultHandler(new myHadlerCallBack());
		mWebView.setWebViewClient(new CustomWebViewClient(mWebView, mContext) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The super result is ignored; the subclass hook alone decides the return value.
				super.shouldOverrideUrlLoading(view, url);
				return webClientShouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				webClientOnPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The close button is updated before the subclass hook, so the hook sees the new
				// title bar state.
				isShowCloseButton(view);
				webClientonPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				webClientReceivedError(view, errorCode, description, failingUrl);
			}

		});
	}

	public H5Bridge webControl;
	public MyX5WebView mWebView;

	@Override
	public void onDestroy() {
		try {
			if (mWebView != null) {
				// The WebView is detached from its parent before destroy, as Android asks for
				// WebView.destroy.
				ViewParent parent = mWebView.getParent();
				if (parent != null) {
					((ViewGroup) parent).removeView(mWebView);
				}
				mWebView.removeAllViews();
				mWebView.destroy();
				// Nulled after destroy, so no code may touch mWebView once onDestroy has run.
				mWebView = null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}finally {
			// finally makes the base teardown run even when the WebView cleanup throws.
			super.onDestroy();
		}
		UMShareAPI.get(mContext).release();
		EventBus.getDefault().unregister(this);
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results are forwarded so the bridge's registered handlers can receive them.
		webControl.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Kept as a field so onEvent can close whichever dialog is open; each long press replaces it.
	 */
	public MapChooserDialog dialog;
	private void showSaveImage(final String imgurl){
		dialog = new MapChooserDialog(mContext);
		dialog.setContentView(R.layout.bottom_layout_chooser_map);
		View.OnClickListener listener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.bottom_btn_save_to_local: // 保存图片
					dialog.dismiss();
					ImageUtils.downloadImage(mContext, imgurl);
					break;
				case R.id.bottom_btn_cancel: // 取消
					dialog.cancel();
					break;
				}
			}
		};
		dialog.findViewById(R.id.bottom_btn_save_to_local).setOnClickListener(listener);
		dialog.findViewById(R.id.bottom_btn_cancel).setOnClickListener(listener);
		dialog.show();
		// Sized after show so the window exists: full width, 90 + 2 = 92 dp tall, anchored to the
		// bottom.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(mContext, 90+2));
		dialog.getWindow().setGravity(Gravity.BOTTOM);
	
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DownloadCompleteEvent event) {
		// Runs on the main thread and closes the save dialog once a download finishes.
		if (dialog != null) {
			dialog.cancel();
		}
	}
}

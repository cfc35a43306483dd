/*
 * Shows guide images in a ViewPager, one page for each drawable in guideImages, with each page an
 * ImageView built on demand. start stores the app version under splashFlag, then replaces this
 * page with login. showDetail opens the introduction text through CommonServiceActivity. The page
 * has no presenter.
 */
package com.zalvodex.acuramanager.page.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.util.AppUtils;
import app.util.SpHelper;

@SuppressWarnings("rawtypes")
public class GuideActivity extends BaseActivity {

	@BindView(R.id.guide_view_pager)
	public ViewPager mViewPager;
	@BindView(R.id.guide_radio_group)
	public RadioGroup mRadioGroup;
	public Unbinder unbinder;

	/**
	 * This holds one entry, so the pager has a single page. Each added drawable id adds a page.
	 */
	public int[] guideImages = new int[]{R.drawable.icon_splash_mirror};


	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_guide);
		unbinder = ButterKnife.bind(this);

		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return guideImages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@SuppressLint("NewApi")
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is a new ImageView that fills the pager. FIT_XY stretches the image to
				// the page without keeping its aspect ratio.
				ImageView view = new ImageView(mActivity);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				view.setImageResource(guideImages[position]);

				// The view is added to the container and also returned as the page key, which
				// isViewFromObject compares by identity.
				container.addView(view);

				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				((ViewPager) container).removeView((ImageView) object);
			}

		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
			}

		});
	}

	public void showDetail(View v) {
		CommonServiceActivity.start(mActivity, "mirrorIntroduce");
	}

	public void start(View v) {
		// Stores the current app version under splashFlag before leaving the guide.
		SpHelper.putPreference(mActivity, "splashFlag", AppUtils.getAppVersion(mActivity));
		startActivity(new Intent(mActivity, LoginActivity.class));
		finish();
	}


	@Override
	public void initData() {

	}

	@Override
	public BasePresenter initPresenter() {
		return null;
	}

	@Override
	public boolean isRetrieveUserInfo() {
		return false;
	}

}

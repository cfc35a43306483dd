/*
 * Shows one brand-care activity passed in as a Serializable extra, with a title for the bar.
 * initData puts its message title on screen and loads its link in the WebView, or its HTML text
 * when the link is empty.
 */
package com.zalvodex.acuramanager.page.actmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvodex.acuraapisdk.entity.Activitys;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import account.presenter.EmptyPresenter;

/**
 * Detail of one brand-care activity: its title and its page (the link when it has one, otherwise
 * its html text).
 */
public class ActDetailActivity extends BaseActivity<Object, EmptyPresenter> {

    public TitleBar mTitleBar;
    public TextView mTvTitle;
    public WebView mWebView;

    /**
     * The Activitys entity travels as a Serializable extra and is read back under the same key in
     * initData.
     */
    public static void start(Context context, Activitys activity, String title) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra("activity", activity);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_detail);
        mTitleBar = findView(R.id.titlebar);
        mTvTitle = findView(R.id.tv_title);
        mWebView = findView(R.id.webView);
    }

    @Override
    public void initData() {
        // Assumes the extra is present; start always puts it.
        Activitys activity = (Activitys) getIntent().getSerializableExtra("activity");
        mTitleBar.setTitleText(getIntent().getStringExtra("title"));
        mTvTitle.setText(activity.getMessagetitle());
        // The link wins; the HTML text is used only when the link is null or empty.
        if (!TextUtils.isEmpty(activity.getLinkurl())) {
            mWebView.loadUrl(activity.getLinkurl());
        } else {
            // Loads the text with no base URL, as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, activity.getHtmltext(), "text/html", "utf-8", null);
        }
    }
}

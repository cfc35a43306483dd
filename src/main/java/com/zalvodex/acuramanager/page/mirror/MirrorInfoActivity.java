/*
 * Shows a list of mirror info items read from the mirror_info_items string array, with a footer
 * whose name label opens CommonServiceActivity with the key "mirrorIntroduce". Callers open it
 * through startWithType, and the type extra decides whether the title and hint are replaced.
 * initData uses the views that ButterKnife binds in initView, so initView has to run first. No
 * presenter is used, since initPresenter returns null.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.MirrorInfoAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.page.common.CommonServiceActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import java.util.Arrays;

public class MirrorInfoActivity extends BaseActivity{

    @BindView(R.id.lvMirrorInfo)
    public ListView mListView;
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tvHint)
    public TextView mTvHint;

    public MirrorInfoAdapter mAdapter;

    /**
     * The type travels in the "type" extra. Only 1 changes the title and hint in initData; any
     * other value keeps the texts the layout defines.
     */
    public static void startWithType(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, MirrorInfoActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra reads as 0, which behaves like any value other than 1.
        int type = getIntent().getIntExtra("type",0);
        if(type == 1){
            mTitleBar.setTitleText("我的智驾");
            mTvHint.setText("该功能需要睿视云镜的配合哟~");
        }
        mAdapter = new MirrorInfoAdapter(this);
        String[] items = getResources().getStringArray(R.array.mirror_info_items);
        mAdapter.setData(Arrays.asList(items));
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mirror_info);
        ButterKnife.bind(MirrorInfoActivity.this);

        // The footer is added here in initView, before initData calls setAdapter, which keeps the
        // order that older ListView versions require for footers.
        View footer = View.inflate(mActivity, R.layout.bind_mirror_footer, null);
        footer.findViewById(R.id.tvName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonServiceActivity.start(mActivity, "mirrorIntroduce");
            }
        });
        mListView.addFooterView(footer);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}

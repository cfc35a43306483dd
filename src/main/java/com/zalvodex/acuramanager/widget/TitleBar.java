/*
 * Title bar that inflates its own layout, reads its title, background colour, arrow and visibility
 * flags from XML attributes, and then pushes them onto the child views through refresh. The fields
 * hold the configured state, and refresh and the visibility setters copy that state onto the
 * children. Changing a field alone therefore changes nothing on screen until one of them runs.
 * Making the left or close view visible installs a default handler that goes back in, or finishes,
 * the hosting Activity. A later custom listener must be set after that to replace it. The tourist
 * login link clears the tourist flag and opens the login screen.
 */
package com.zalvodex.acuramanager.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.common.LoginActivity;

/**
 * @类说明: 标题栏
 */
@SuppressLint("Recycle")
public class TitleBar extends RelativeLayout {
    /**
     * 标题栏
     */
    public TextView titleView;
    /**
     * 左侧文字
     */
    public TextView leftView;
    /**
     * webView退出按钮
     */
    public TextView htmlFinishView;
    /**
     * 右侧图标
     */
    public ImageView rightView;
    /**
     * 标题文字
     */
    public String title = "";
    /**
     * 游客点击登录
     */
    public TextView touristLoginView;
    public Context context;
    public int rightResId;
    public RelativeLayout titleBarLayout;
    /**
     * 背景色
     */
    public int backgroundColor = getResources().getColor(R.color.title_bar_bg);
    /**
     * 标题是否显示右侧
     */
    public boolean titleArrowVisible;
    /**
     * 左侧是否显示
     */
    public boolean leftVisible;
    /**
     * 右侧是否显示
     */
    public boolean rightVisible;

    public boolean htmlLeftVisible;

    public TextView getTvLeft() {
        return leftView;
    }

    public void setTvLeft(TextView tvLeft) {
        this.leftView = tvLeft;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化，获取自定义参数、绑定控件、设置监听器、刷新显示
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to this view, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        titleView = findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        htmlFinishView = findViewById(R.id.tv_html_finish);
        rightView = findViewById(R.id.iv_right);
        titleBarLayout = findViewById(R.id.title_bar);
        touristLoginView = findViewById(R.id.tv_tourist_login);
        touristLoginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tourist flag is cleared and login started only when hosted by an Activity;
                // any other context makes the tap do nothing.
                if (context instanceof Activity) {
                    ResourcesBeans.isTourist = false;
                    LoginActivity.startLogin(context);
                }
            }
        });
        // Each index is a position in the TitleBar styleable array, matched by its attribute's
        // name.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // getIndex walks only the attributes actually set in XML, so any attribute left out keeps
        // its field default: false for the flags, 0 for rightResId, and the initializer values for
        // title and colour.
        for (int i = 0, length = ta.length(); i < length; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case R.styleable.TitleBar_titleBackground:
                    backgroundColor = ta.getColor(index, backgroundColor);
                    break;
                case R.styleable.TitleBar_titleText:
                    title = ta.getString(index);
                    break;
                case R.styleable.TitleBar_titleTextArrow:
                    titleArrowVisible = ta.getBoolean(index, false);
                    break;
                case R.styleable.TitleBar_leftVisible:
                    leftVisible = ta.getBoolean(index, false);
                    break;
                case R.styleable.TitleBar_rightVisible:
                    rightVisible = ta.getBoolean(index, false);
                    break;
                case R.styleable.TitleBar_rightRes:
                    rightResId = ta.getResourceId(index, R.drawable.go_share);
                    break;
                case R.styleable.TitleBar_htmlLeftVisible:
                    htmlLeftVisible = ta.getBoolean(index, false);
                    break;
                default:
                    break;
            }
        }
        // Puts the arrow drawable to the right of the title text, 8 px away. It is applied once
        // here, and refresh does not touch it.
        if (titleArrowVisible) {
            Drawable drawable = getResources().getDrawable(R.drawable.bottom_arraw_img);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            titleView.setCompoundDrawablePadding(8);
        }
        // Recycled only after the last read from the array, since it must not be used once
        // returned.
        ta.recycle();

        // Stored before refresh so the click listeners set there can reach the context through
        // this field.
        this.context = context;
        refresh();
    }


    /**
     * 刷新显示
     */
    public final void refresh() {
        // Reapplies the title, the three visibility flags and the background from the fields. Call
        // it again after changing those fields directly.
        titleView.setText(title);
        setLeftVisibility(leftVisible);
        setHtmlLeftVisibility(htmlLeftVisible);
        setRightVisibility(rightVisible);
        titleBarLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * 获得标题
     */
    public String getTitle() {
        // Reads the view rather than the title field, so it also reflects text set straight on
        // titleView.
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return "";
    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        // The field is kept in step so that a later refresh does not put the old title back.
        this.title = title;
        titleView.setText(title);
    }

    /**
     * 标题点击事件
     */
    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * 关闭按钮点击事件
     */
    public void setHtmlFinishClickListener(OnClickListener listener){
        htmlFinishView.setOnClickListener(listener);
    }

    /**
     * 关闭按钮显示与隐藏
     */
    public void setHtmlLeftVisibility(boolean visibility) {
        // Hiding the view leaves any listener in place. Showing it replaces whatever
        // setHtmlFinishClickListener set earlier with the finish handler below.
        htmlFinishView.setVisibility(visibility ? VISIBLE : GONE);
        if (visibility) {
            htmlFinishView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
    }

    /**
     * 返回按钮点击事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * 设置返回文字
     */
    public void setLeftText(int resId) {
        leftView.setText(resId);
    }

    /**
     * 返回按钮显示与隐藏
     */
    public void setLeftVisibility(boolean visibility) {
        // Showing the view overwrites any listener from setLeftClickListener with the back handler
        // below, so a custom listener has to be set after this call and after construction.
        leftView.setVisibility(visibility ? VISIBLE : GONE);
        if (visibility) {
            leftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * 显示返回按钮并清除其图标
     */
    public void setLeftRes(int resId) {
        // leftVisible is not updated, so a later refresh hides the view again if the field is
        // still false.
        leftView.setVisibility(VISIBLE);
        leftView.setCompoundDrawables(null, null, null, null);
    }


    /**
     * 右侧按钮点击事件
     */
    public void setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * 右侧按钮显示与隐藏
     */
    public void setRightVisibility(boolean visibility) {
        rightView.setVisibility(visibility ? VISIBLE : GONE);
        if (visibility) {
            // Only a shown icon gets its image; with no rightRes attribute, rightResId is still 0
            // here.
            rightView.setImageResource(rightResId);
        }
    }

    public void setRightRes(int rightRes) {
        // rightVisible and rightResId are left unchanged, so a later refresh can hide the view or
        // restore the attribute's image.
        rightView.setVisibility(VISIBLE);
        rightView.setImageResource(rightRes);
    }
}

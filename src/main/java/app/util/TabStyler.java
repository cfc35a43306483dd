/*
 * Styles a TabLayout whose tabs show custom views built from the title list. initTabViews gives
 * every tab such a view. It animates the selected tab larger and fully opaque, and the others
 * smaller and half transparent. enlargeTab and shrinkTab can be called again when the selection
 * changes. setTabStripMargin is posted to run after the pending layout; it uses reflection on
 * TabLayout internals to size each tab to its text and space the tabs apart.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;

import java.lang.reflect.Field;
import java.util.List;

public class TabStyler {
    public        Context       context;
    public        TabLayout     tabLayout;
    public        List<String>  titles;

    public TabStyler(
            Context context,
            TabLayout tabLayout,
            List<String> titles) {
        this.context = context;
        this.tabLayout = tabLayout;
        this.titles = titles;
    }

    public void applyTabSpacing(TabLayout tabLayout) {
        int spacing = 0;
        // Passing 0 means setTabStripMargin applies its default of 50 px on each side of every
        // tab.
        setTabStripMargin(tabLayout, spacing);
    }

    public void setTabStripMargin(TabLayout tabLayout, int margin) {
        // Posting delays the work until the view's message queue runs it, so the tab strip already
        // holds its tab children.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the private field "slidingTabIndicator"; if it is missing, the catch only
                    // prints the trace and nothing changes.
                    Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
                    field.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
                    // 未指定间距时使用默认值50
                    int tabMargin = margin;
                    if(tabMargin == 0){
                        tabMargin = 50;
                    }
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        // 通过反射获取textView字段（Android内部实现）
                        Field textViewField = tabView.getClass().getDeclaredField("textView");
                        textViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(tabView);

                        // 设置Padding为0
                        tabView.setPadding(0, 0, 0, 0);

                        // 精确设置宽度为文字宽度
                        int textWidth = textView.getWidth();
                        if (textWidth == 0) { // 若未测量，手动测量
                            // measure(0, 0) passes UNSPECIFIED specs, so the text view reports the
                            // width its content wants.
                            textView.measure(0, 0);
                            textWidth = textView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, a 120 px title with a margin of 50 takes 220 px of strip
                        // width.
                        layoutParams.width = textWidth;
                        layoutParams.leftMargin = tabMargin;
                        layoutParams.rightMargin = tabMargin;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    // Catching Throwable also keeps a failed cast or a null field value from
                    // propagating out of the posted runnable.
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Expects the tab's custom view from createTabView, since it looks up R.id.text inside it. The
     * animated values only take effect through the update listener, which sets alpha and scale
     * together; at 0.95 the alpha is 0.75.
     */
    public void shrinkTab(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.text);
        textView.setBackground(context.getResources().getDrawable(R.drawable.ic_tab_un_selected));
        ObjectAnimator shrinkAnimation = ObjectAnimator
                .ofFloat(view, " ", 1f, 0.9f)
                .setDuration(200);
        shrinkAnimation.start();
        shrinkAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setAlpha(1.0f - (1.0f - value) * 5f); // 透明度：1 → 0.5
                view.setScaleX(value); // 宽度：1 → 0.9
                view.setScaleY(value); // 高度：1 → 0.9
            }
        });
    }

    /**
     * Each call starts from scale 1, so a tab that is already enlarged jumps back to 1 before
     * growing to 1.1; at 1.05 the alpha is 0.75.
     */
    public void enlargeTab(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.text);
        textView.setBackground(context.getResources().getDrawable(R.drawable.ic_tab_selected));
        ObjectAnimator enlargeAnimation = ObjectAnimator
                .ofFloat(view, "", 1.0f, 1.1f)
                .setDuration(200);
        enlargeAnimation.start();
        enlargeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setAlpha(0.5f + (value - 1.0f) * 5f); // 透明度：0.5 → 1
                view.setScaleX(value); // 宽度：1 → 1.1
                view.setScaleY(value); // 高度：1 → 1.1
            }
        });
    }

    public final View createTabView(int index, int initialSelectedPosition) {
        View view = LayoutInflater.from(context).inflate(R.layout.model_title_custome_view, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(titles.get(index));
        // Only the initially selected tab's text view is marked selected; later selection changes
        // do not update this flag here.
        textView.setSelected(index == initialSelectedPosition);
        return view;
    }

    /**
     * Expects the TabLayout to hold at least as many tabs as there are titles, since each index is
     * fetched and given a custom view.
     */
    public void initTabViews() {
        int selectedIndex = tabLayout.getSelectedTabPosition();
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // setCustomView returns the same tab, so reassigning keeps the reference that the
            // animation uses.
            tab = tab.setCustomView(createTabView(i, selectedIndex));

            if (i == selectedIndex) {
                enlargeTab(tab);
            } else {
                shrinkTab(tab);
            }
        }
    }
}

/*
 * Supplies fragments and titles from parallel lists to a FragmentPagerAdapter and builds custom
 * tab views that carry a badge for each tab. getCount follows fragments, so titles and badgeCounts
 * need at least as many entries, or getPageTitle and getTabView throw for the extra positions.
 * getTabView reads login state on each call, so a tab reflects the user as they are when the tab
 * is built.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.BadgeView;

import java.util.List;

public class BadgeTabAdapter extends FragmentPagerAdapter {
    public Context           context;
    public List<Fragment>    fragments;
    public List<String>      titles;
    public List<Integer> badgeCounts;

    public BadgeTabAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles, List<Integer> badgeCounts) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.badgeCounts = badgeCounts;
    }

    public View getTabView(int position) {
        // Inflated with a null parent, so the layout params on the root of tab_item_layout are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.txt_name_in_tab);
        tv.setText(titles.get(position));

        // 用户类型不为1且没有后视镜时，第二个标签置灰
        if (position == 1 && LoginManager.getInstance().getUserinfo().getUsertype() != 1 && LoginManager.getInstance().getRearviewMirror() == null) {
            tv.setTextColor(Color.GRAY);
        }
        // Tourists get no badge. For everyone else, BadgeView formats the count at this position
        // and attaches it to iv_new_badge with a text size of 10 and fixed margins.
        if(!ResourcesBeans.isTourist) {
            View target = view.findViewById(R.id.iv_new_badge);
            BadgeView badge = new BadgeView(context);
            badge.setTargetView(target);
            badge.setBadgeMargin(0, 6, 10, 0);
            badge.setTextSize(10f);
            badge.setText(badge.formatCount(badgeCounts.get(position)));
        }

        return view;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Builds one ranking row for the signed-in user from the item_rank_2 layout, which is inflated
 * straight into this frame. The constructor looks up the child views and styles the row: the badge
 * is removed, the content gets its own background colour, and the checkbox is hidden and disabled.
 * bindCurrentUser then fills the 我 label, the score and the rank from the rank response, and loads
 * the avatar.
 */
package com.zalvodex.acuramanager.page.drive;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.CircleImageView;

public class MyRankView extends FrameLayout {

    public LinearLayout contentLayout;

    public CircleImageView avatar;

    public TextView rankText;
    public TextView scoreText;
    public TextView meText;

    public CheckBox checkBox;

    public TextView badgeText;

    /**
     * Both shorter constructors chain into the three-argument one, so the layout is inflated
     * exactly once whichever constructor is used.
     */
    public MyRankView(@NonNull Context context) {
        this(context, null);
    }

    public MyRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's views as children of this frame, which is
        // why findViewById below finds them.
        View.inflate(context, R.layout.item_rank_2, this);

        meText = findViewById(R.id.tv_me);

        contentLayout = findViewById(R.id.ll_content);
        rankText = findViewById(R.id.tv_rank);
        scoreText = findViewById(R.id.tv_score);
        avatar = findViewById(R.id.iv_avatar);

        checkBox = findViewById(R.id.cb_track);
        badgeText = findViewById(R.id.tv_badge);

        badgeText.setVisibility(GONE);

        contentLayout.setBackgroundResource(R.color.bg_rank_2);

        // INVISIBLE, unlike GONE, keeps the checkbox's space in the layout.
        checkBox.setVisibility(INVISIBLE);
        checkBox.setEnabled(false);
    }

    public void bindCurrentUser(GetDriveRankResponse.CurrentUserInfoBean bean) {

        meText.setText("我");
        scoreText.setTextColor(getResources().getColor(R.color.blue_text));
        // A null bean shows a zero score and rank, as 0分 and 第0名.
        if (bean == null) {

            scoreText.setText("0分");
            rankText.setText("第0名");
        } else {

            // The int cast drops any fraction, so a score of 87.9 shows as 87分.
            scoreText.setText((int) bean.getScore() + "分");
            rankText.setText("第" + bean.getRank() + "名");
        }
        // The avatar always comes from the logged-in user, not from the bean, so a user must be
        // logged in when this runs. A user without an avatar has an empty url, on which Picasso
        // throws, so it is loaded as no image.
        String iconurl = LoginManager.getInstance().getUserinfo().getIconurl();
        Picasso.with(getContext()).load(TextUtils.isEmpty(iconurl) ? null : iconurl).into(avatar);
    }
}

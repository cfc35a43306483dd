/*
 * Shows one service advisor for a maintenance order and, depending on the integer type given to
 * launch, either collects a new star rating with text or displays the comment already stored.
 * initView reads the order and type from the intent and switches between the input panel and the
 * read-only panel. initData then asks the presenter for the advisor and, in viewing mode, for the
 * saved comment. The presenter answers through showCommentAdvisor, showComment and
 * onCommentSubmitted. initData dereferences vehicleMaintain, so it relies on initView having read
 * it first.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.dealer.presenter.MaintainCommentPresenter;
import app.dealer.view.CommentView;
import app.util.ToastUtils;
import app.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * SA评价页面
 */
public class SaEvaluateActivity extends BaseActivity<CommentView, MaintainCommentPresenter> implements CommentView {

    @BindView(R.id.notes_close)
    public View notes_close;
    @BindView(R.id.comment_head_img)
    public ImageView comment_head_img;
    @BindView(R.id.comment_sa_name)
    public TextView comment_sa_name;
    @BindView(R.id.ratingbar_comment)
    public RatingBar ratingbar_comment;
    @BindView(R.id.tv_commen_content)
    public TextView tv_commen_content;
    @BindView(R.id.footRatingBar)
    public RatingBar footRatingBar;
    @BindView(R.id.edit_evaluate)
    public EditText edit_evaluate;
    @BindView(R.id.submit_sure)
    public LinearLayout submit_sure;
    @BindView(R.id.submit_sure_none)
    public LinearLayout submit_sure_none;
    @BindView(R.id.img_sa_head)
    public ImageView img_sa_head;
    @BindView(R.id.tv_sa_name)
    public TextView tv_sa_name;
    @BindView(R.id.ll_get_comment)
    public LinearLayout ll_get_comment;
    @BindView(R.id.ll_commit_evaluate)
    public LinearLayout ll_commit_evaluate;


    /**
     * The order received from launch. Its advisor code, dealer code, order number and id feed
     * every presenter call and the submitted comment.
     */
    public Vehiclemaintain vehicleMaintain;
    /**
     * 0 means rate the advisor and 1 means view an existing rating. Any other value keeps the
     * layout's default visibility and only loads the advisor.
     */
    public int type;

    /**
     * initView reads both extras back under the same keys, the order through getSerializableExtra.
     */
    public static void launch(Context context, Vehiclemaintain vehicleMaintain, int type) {
        Intent intent = new Intent();
        intent.putExtra("vehiclemaintain", vehicleMaintain);
        intent.putExtra("type", type);
        intent.setClass(context, SaEvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The advisor is loaded in both modes because both panels show the advisor's picture and
        // name.
        mPresenter.loadServiceAdvisor(vehicleMaintain.getAdvisorCode(),vehicleMaintain.getDealerCode());
        // Only viewing mode fetches the saved comment, by order number. Rating mode starts with an
        // empty form.
        if (type == 1) {
            mPresenter.loadComment(vehicleMaintain.getOrderNumber());
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sa_evaluate);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        vehicleMaintain = (Vehiclemaintain) intent.getSerializableExtra("vehiclemaintain");
        type = intent.getIntExtra("type", 0);

        notes_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Rating mode shows the input panel, the editable text and the active submit button.
        // Viewing mode swaps these for the read-only comment panel and the inactive placeholder
        // button.
        if (type == 0) {//评价sa
            ll_commit_evaluate.setVisibility(View.VISIBLE);
            ll_get_comment.setVisibility(View.GONE);
            submit_sure.setVisibility(View.VISIBLE);
            submit_sure_none.setVisibility(View.GONE);
            edit_evaluate.setVisibility(View.VISIBLE);
        } else if (type == 1) {//查看sa评价
            ll_commit_evaluate.setVisibility(View.GONE);
            ll_get_comment.setVisibility(View.VISIBLE);
            submit_sure.setVisibility(View.GONE);
            submit_sure_none.setVisibility(View.VISIBLE);
            edit_evaluate.setVisibility(View.GONE);
        }

    }

    /**
     * Presenter callback after a successful submit. It closes the page, tells listeners to
     * refresh, shows a toast and opens the follow-up page.
     */
    @Override
    public void onCommentSubmitted() {
        finish();
        // The order detail under this page reloads the order, now rated.
        EventBus.getDefault().post(new RefreshEvent());
        ToastUtils.showToast(this, "评价成功！");
        // This still starts the next page even though finish was called above, because finish only
        // takes effect after this method returns.
        SaAnswerCaseActivity.start(this);
    }

    @OnClick(R.id.submit_sure)
    public void submitEvaluate() {
        // getRating returns a float and the cast truncates it, so 2.5 stars becomes 2 and any
        // value below 1 becomes 0, which the next check rejects.
        int star = (int) footRatingBar.getRating();
        // The text is trimmed, so input made only of spaces counts as empty and is rejected.
        String content = edit_evaluate.getText().toString().trim();

        if (star == 0) {
            ToastUtils.showToast(this, "请为SA选择评价星级！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请填写你的评价内容！");
            return;
        }

        MaintainOrderComment comment = new MaintainOrderComment();
        comment.setAdvisorCode(vehicleMaintain.getAdvisorCode());
        comment.setDealerCode(vehicleMaintain.getDealerCode());
        comment.setMaintainOrderNo(vehicleMaintain.getOrderNumber());
        comment.setCommentStar(star);
        comment.setCommentContent(content);

        // The maintenance id travels beside the comment, separate from the order number stored
        // inside it.
        mPresenter.submitComment(comment, vehicleMaintain.getVehicleMaintainId());
    }

    @Override
    public void showComment(MaintainOrderComment maintainOrderComment) {
        // The stored star count and text are shown as received, with no validation.
        ratingbar_comment.setRating(maintainOrderComment.getCommentStar());
        tv_commen_content.setText(maintainOrderComment.getCommentContent());
    }

    @Override
    public void showCommentAdvisor(ServiceAdvisor serviceAdvisor) {
        // load the advisor picture with the same placeholder and error image into both head views
        DrawableRequestBuilder<String> commentHeadRequest = Glide.with(this).load(serviceAdvisor.getAdvisorPic());
        commentHeadRequest.error(R.drawable.icon_default_headimg);
        commentHeadRequest.placeholder(R.drawable.icon_default_headimg);
        commentHeadRequest.into(comment_head_img);
        DrawableRequestBuilder<String> saHeadRequest = Glide.with(this).load(serviceAdvisor.getAdvisorPic());
        saHeadRequest.error(R.drawable.icon_default_headimg);
        saHeadRequest.placeholder(R.drawable.icon_default_headimg);
        saHeadRequest.into(img_sa_head);
        // Both name labels get the same name, so whichever panel is visible shows it.
        comment_sa_name.setText(serviceAdvisor.getAdvisorName());
        tv_sa_name.setText(serviceAdvisor.getAdvisorName());
    }

    @Override
    public MaintainCommentPresenter initPresenter() {
        return new MaintainCommentPresenter(this);
    }

}

/*
 * Serves family-relation data: it loads the introduction text, the member list and a share link,
 * and removes a member, passing each result to the RelationListener. The context is given once to
 * the constructor, and every request uses the inherited mContext, so no method takes a context
 * argument. The share-link and remove requests show a loading dialog first and dismiss it on
 * success or failure.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.UserRelationIntroRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationMembersRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationShareUrlRespones;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.RelationMember;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.RelationListener;

import java.util.List;

public class FamilyPresenter extends BasePresenter<RelationListener>{

    /**
     * Hands ctx to BasePresenter, which keeps it as mContext for every request below.
     */
    public FamilyPresenter(Context ctx){
        super(ctx);
    }

    public void loadIntroduce(){
        // Requests the introduction under the fixed key "family_introduce" and passes only its
        // text to the view.
        ApiClient.getInstance().userApi(mContext)
                .getIntroduce("family_introduce")
                .subscribe(new ErrorSubscriber<UserRelationIntroRespones>(mContext){
                    @Override
                    public void onCustomNext(UserRelationIntroRespones introRespones) {
                        String introduct = introRespones.getData().getIntroduct();
                        // The text is read before the view check, so the response data is unpacked
                        // even when no view is attached.
                        if(mView==null) return;
                        mView.onIntroduceLoaded(introduct);
                    }
                });
    }


    public void loadMembers(){
        ApiClient.getInstance().userApi(mContext)
                .getFamilyMembers()
                .subscribe(new ErrorSubscriber<UserRelationMembersRespones>(mContext){
                    @Override
                    public void onCustomNext(UserRelationMembersRespones membersRespones) {
                        List<RelationMember> familyList = membersRespones.getData().getFamilyList();
                        if(mView==null) return;
                        mView.onMembersLoaded(familyList);
                    }
                });
    }

    public void loadShareUrl(){
        // The dialog is dismissed from two places: onError on failure and onCustomNext on success.
        LoadingManager.getInstance().showLoading(mContext);
        ApiClient.getInstance().userApi(mContext)
                .getShareUrl()
                .subscribe(new ErrorSubscriber<UserRelationShareUrlRespones>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }
                    @Override
                    public void onCustomNext(UserRelationShareUrlRespones respones) {
                        LoadingManager.getInstance().dismissLoading();
                        UserRelationShareUrlRespones.DataBean data = respones.getData();
                        // No data means nothing to share; the view is not called, nor a detached one.
                        if(data==null || mView==null) return;
                        // The four share fields go to the view in this order: URL, title,
                        // description and thumbnail URL.
                        mView.onShareUrlLoaded(data.getActivityUrl(), data.getTitle(),
                                data.getDesc(), data.getThumbnailUrl());
                    }
                });
    }



    public void removeMember(String userId){
        // Here failures close the dialog in onCustomError rather than onError, after
        // super.onCustomError has run.
        LoadingManager.getInstance().showLoading(mContext);
        ApiClient.getInstance().userApi(mContext)
                .removeMember(userId)
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext){
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(BaseHeader response) {
                        LoadingManager.getInstance().dismissLoading();
                        if(mView==null) return;
                        mView.onMemberRemoved();
                    }
                });
    }
}

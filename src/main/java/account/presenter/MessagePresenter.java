/*
 * loadMsgTypes is the only method with logic of its own. It reads the dealer code from the
 * logged-in user and keeps the server's order of message types, but removes every entry whose code
 * is "lose". It adds the last such entry back at the end, with view type 1, when the user's
 * usertype is 1. openMsgType and closeMsgType differ only in the API method called and in which
 * view callback receives the row position.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.MsgTypeResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MsgType;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.MsgTypeListener;
import app.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the message screens: closes and opens message types and loads the message type
 * list, reporting results to the attached MsgTypeListener.
 */
public class MessagePresenter extends BasePresenter<MsgTypeListener> {
    /**
     * Closes message type typeId and passes position back so the view can update that row. A loading
     * dialog shows from subscription until completion or error.
     */
    public void closeMsgType(final Context context, final int position, final String typeId){
        ApiClient.getInstance().messageApi(context).closeMsgType(typeId)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Showing the dialog in onSubscribe ties it to the moment the request
                        // starts, after super.onSubscribe has received the Disposable.
                        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.loading_str));
                    }
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        if(mView==null) return;
                        mView.onMsgTypeClosed(position);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismissal happens in onComplete rather than onCustomNext, so it runs
                        // once the stream has finished; onError covers the failure path.
                        LoadingManager.getInstance().dismissLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }
                });
    }


    public void loadMsgTypes(Context context, String type){
        // The dealer code is read from the user info held by LoginManager and is the only request
        // argument.
        String dealerCode = LoginManager.getInstance().getUserinfo().getDealercode();
        ApiClient.getInstance().messageApi(context).getMsgType(dealerCode)
                .subscribe(new ErrorSubscriber<MsgTypeResponse>(context){
                    @Override
                    public void onCustomNext(MsgTypeResponse msgTypeResponse) {
                        // The view check comes before any parsing, so no list is built when there
                        // is no view.
                        if(mView==null) return;
                        MsgTypeResponse.DataBean data = msgTypeResponse.getData();
                        // loseMessages is a one-element array because the anonymous Predicate
                        // below cannot assign a captured local variable, but it can write into an
                        // array it captures.
                        final List<MsgType> msgTypes = new ArrayList<>();
                        final MsgType[] loseMessages = new MsgType[1];
                        // fromIterable with no scheduler emits synchronously during subscribe, so
                        // msgTypes is fully filled before the code after this block runs. Example:
                        // codes [a, lose, b] give msgTypes [a, b] and set loseMessages[0] to the
                        // lose entry.
                        if(data!=null){
                            //type需要过滤车辆被盗
                            Observable
                                    .fromIterable(data.getCaretypelist())
                                    .filter(new Predicate<MsgType>() {
                                        @Override
                                        public boolean test(MsgType mt) throws Exception {
                                                //单独保存车辆被盗版本对象，先不添加
                                            if("lose".equals(mt.getMsgCode())){
                                                // When several entries carry "lose", each one
                                                // overwrites the previous, so only the final one is
                                                // kept for re-adding.
                                                loseMessages[0] = mt;
                                            }
                                            // Every "lose" entry is dropped here, whatever its
                                            // position in the server list.
                                            return !("lose".equals(mt.getMsgCode()));
                                        }
                                    })
                                    .subscribe(new Consumer<MsgType>() {
                                        @Override
                                        public void accept(MsgType msgType) throws Exception {
                                            msgTypes.add(msgType);
                                        }
                                    });
                        }
                        //盗抢信息排最后
                        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                        // Continuing the example, usertype 1 yields [a, b, lose] with that entry's
                        // view type set to 1, and any other usertype yields [a, b]. If data was
                        // null, the view gets an empty list.
                        if(userinfo.getUsertype()==1 && loseMessages[0]!=null){
                            loseMessages[0].setViewType(1);
                            msgTypes.add(loseMessages[0]);
                        }
                        mView.onMsgTypesLoaded(msgTypes);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the error message is toasted and the view receives null, so
                        // both null and an empty list can reach onMsgTypesLoaded.
                        ToastUtils.showToast(context, e.getMessage());
                        if(mView==null) return;
                        mView.onMsgTypesLoaded(null);
                    }
                });
    }



    /**
     * Opens message type id and reports position so the view can update that row. The loading dialog
     * follows the same show/dismiss pattern as closeMsgType.
     */
    public void openMsgType(final Context context, final int position, String id){
        ApiClient.getInstance().messageApi(context).openMsgType(id)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.loading_str));
                    }
                    @Override
                    public void onCustomNext(BaseHeader reponse) {
                        if (mView==null) return;
                        mView.onMsgTypeOpened(position);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }
                });
    }
}

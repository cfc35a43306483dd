/*
 * Sends analytics reports to the main API and ignores the outcome. reportConversation passes its
 * arguments through unchanged. reportPageView first maps the page's subName and sourceName to a
 * model name, then picks the endpoint by user type. Start and end times are sent as decimal
 * strings of the given longs. Each subscriber overrides onCustomError with an empty body, so there
 * is no toast and no loading dismissal. The inherited onError still logs the user out on an
 * unauthorized response.
 */
package app.util;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;

public class ReportUtils {

    public static void reportConversation(Context context,String conversationId, String modelName, String subName, String
                                          sourceName, long startTime, long endTime) {
        ApiClient.getInstance().mainApi(context).reportBehavior(
                conversationId,
                modelName,
                subName,
                sourceName,
                String.valueOf(startTime),
                String.valueOf(endTime)
        ).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomNext(BaseHeader response) {

            }

            @Override
            public void onCustomError(Throwable e) {

            }
        });
    }

    public static void reportPageView(Context context,String conversationId, String subName, String
            sourceName, long startTime, long endTime) {
        String modelName = "";

        // sourceName must not be null here. A carousel source keeps subName and sourceName as
        // given and only sets the model name.
        if (sourceName.equals("首页轮播")) {
            modelName = "轮播图";
        }else{
            // The branches are tried in order and the first match wins; most take the model from
            // subName and clear subName. The "推荐活动" source is checked only after the earlier
            // subName cases, so subName "车生活" with that source still reports as 车生活.
            if("特约店查询".equals(subName)){
                modelName = "保养券";
                modelName = "特约店";
                subName = "";
            }else if("预约维保".equals(subName)){
                modelName = "预约维保";
                subName = "";
            }else if("保养券".equals(subName)){
                modelName = "保养券";
                subName = "";
            }else if("维保履历".equals(subName)){
                modelName = "维保履历";
                subName = "";
            }else if("在线道路救援".equals(subName)){
                modelName = "一键救援";
                subName = "在线道路救援";
            }else if("ACURA赚积分".equals(subName)){
                modelName = "ACURA赚积分";
                subName = "";
            }else if("ACURA积分商城".equals(subName)){
                modelName = "ACURA积分商城";
                subName = "";
            }else if("优惠券".equals(subName)){
                modelName = "优惠券";
                subName = "";
            }else if("导航设定".equals(subName)){
                modelName = "导航设定";
                subName = "";
            }else if("导航设定履历".equals(subName)){
                modelName = "导航设定";
                subName = "导航设定履历";
            }else if("智驾游".equals(subName)){
                modelName = "智驾游";
                subName = "";
            }else if("车辆控制".equals(subName)){
                modelName = "车辆控制";
                subName = "";
            }else if("车生活".equals(subName)){
                modelName = "车生活";
                subName = "";
            }else if("推荐活动".equals(sourceName)){
                modelName = "活动专区";
            }else if("创建我的游记".equals(subName)){
                modelName = "智驾游";
                subName = "游记+";
            }else if ("消息中心".equals(subName)){
                modelName = "消息中心";
                subName = "";
            }else if ("Acura e-BUTLER".equals(subName)){
                modelName = "首页模块";
                sourceName = "家庭号";
                subName = "";
            }else if ("品牌关怀".equals(subName) && "家庭号".equals(sourceName)){
                modelName = "品牌关怀";
                sourceName = "家庭号";
                subName = "";
            }else{
                // Any other subName is kept as it is, and the model name takes sourceName, which
                // itself stays unchanged.
                modelName = sourceName;
                sourceName = modelName;
            }
        }


        // Only a path that keeps subName can reach this check. For example, subName "停车位置" with
        // source "e-BUTLER" falls to the last else, keeps its subName, and returns here without
        // sending any report.
        if("停车位置".equals(subName) && "e-BUTLER".equals(sourceName)){
            return;
        }

        // Users with usertype 2 report through submitForm; everyone else goes through
        // reportBehavior, including when no user info is loaded.
        if(LoginManager.getInstance().getUserinfo() != null && LoginManager.getInstance().getUserinfo().getUsertype() == 2){
            ApiClient.getInstance().mainApi(context).submitForm(
                    conversationId,
                    modelName,
                    subName,
                    sourceName,
                    String.valueOf(startTime),
                    String.valueOf(endTime)
            ).subscribe(new ErrorSubscriber<BaseHeader>(context) {
                @Override
                public void onCustomNext(BaseHeader response) {

                }

                @Override
                public void onCustomError(Throwable e) {

                }
            });
        }else{
            ApiClient.getInstance().mainApi(context).reportBehavior(
                    conversationId,
                    modelName,
                    subName,
                    sourceName,
                    String.valueOf(startTime),
                    String.valueOf(endTime)
            ).subscribe(new ErrorSubscriber<BaseHeader>(context) {
                @Override
                public void onCustomNext(BaseHeader response) {

                }

                @Override
                public void onCustomError(Throwable e) {

                }
            });
        }
    }
}

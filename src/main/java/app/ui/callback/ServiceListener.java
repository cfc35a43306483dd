package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Service;
import com.zalvodex.acuraapisdk.entity.Userinfo;

import java.util.List;

/**
 * 服务相关回调
 */
public interface ServiceListener {
    /**
     * 服务列表加载
     *
     * @param services 服务列表
     */
    void onServicesLoaded(List<Service> services);

    /**
     * Called when service loading begins, before the list or empty callback.
     */
    void onLoading();

    /**
     * 服务列表为空
     */
    void onServicesEmpty();

    /**
     * 服务被选中
     *
     * @param position 位置
     */
    void onServiceSelected(int position);

    /**
     * Reports a changed title and changed user info to the listener.
     */
    void onTitleChanged(String title);

    void onUserInfoChanged(Userinfo userinfo);
}

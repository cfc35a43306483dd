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
     * Called when the vehicle has been loaded and saved.
     */
    void onVehicleLoaded();

    /**
     * Called when the vehicle's butler service has been activated.
     */
    void onVehicleActivated();

    /**
     * 用户积分加载
     *
     * @param integral 积分
     */
    void onIntegralLoaded(int integral);

    /**
     * Reports the dealer's phone number to the listener.
     */
    void onDealerPhoneLoaded(String phone);

    void onUserInfoChanged(Userinfo userinfo);
}

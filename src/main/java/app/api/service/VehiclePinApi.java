package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.BindVehicleRespones;
import com.zalvodex.acuraapisdk.dto.Response.PinCheckResponse;
import com.zalvodex.acuraapisdk.dto.Response.VehicleGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import f.a.l_2;

/**
 * 车辆PIN码接口
 */
public interface VehiclePinApi {

    /**
     * 获取车辆信息
     */
    l_2<VehicleGetResponse> getVehicleInfo();

    /**
     * 设置车辆PIN码
     * @param vehicleId 车辆ID
     * @param pinCode PIN码
     * @param smsCode 短信验证码
     */
    l_2<BaseHeader> setPinCode(String vehicleId, String pinCode, String smsCode);

    /**
     * 检查车辆信息
     * @param vin 车架号
     * @param plateNumber 车牌号
     */
    l_2<BaseHeader> checkVehicleInfo(String vin, String plateNumber);

    /**
     * 校验PIN码
     * @param vin 车架号
     * @param pinCode PIN码
     */
    l_2<PinCheckResponse> checkPinCode(String vin, String pinCode);

    /**
     * 绑定车辆
     * @param vin 车架号
     * @param pinCode PIN码
     */
    l_2<BindVehicleRespones> bindVehicle(String vin, String pinCode, String source);

    /**
     * 重置PIN码
     * @param vin 车架号
     * @param newPinCode 新PIN码
     */
    l_2<BaseHeader> resetPinCode(String vin, String newPinCode);

    /**
     * 设置车辆PIN码
     * @param vin 车架号
     * @param pinCode PIN码
     * @param confirmPinCode 确认PIN码
     */
    l_2<BaseHeader> setVehiclePinCode(String vin, String pinCode, boolean isReset, String confirmPinCode);

    /**
     * 更新车辆信息
     * @param vin 车架号
     * @param plateNumber 车牌号
     */
    l_2<BaseHeader> updateVehicleInfo(String vin, String plateNumber);

}

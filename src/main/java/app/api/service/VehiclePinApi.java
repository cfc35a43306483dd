package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.BindVehicleRespones;
import com.zalvodex.acuraapisdk.dto.Response.PinCheckResponse;
import com.zalvodex.acuraapisdk.dto.Response.VehicleGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import io.reactivex.Observable;

/**
 * 车辆PIN码接口
 */
public interface VehiclePinApi {

    /**
     * 获取车辆信息
     */
    Observable<VehicleGetResponse> getVehicle();

    /**
     * 设置车辆PIN码
     * @param vehicleId 车辆ID
     * @param pinCode PIN码
     * @param smsCode 短信验证码
     */
    Observable<BaseHeader> submitInfo(String vehicleId, String pinCode, String smsCode);

    /**
     * 检查车辆信息
     * @param vin 车架号
     * @param plateNumber 车牌号
     */
    Observable<BaseHeader> setPin(String vin, String plateNumber);

    /**
     * 校验PIN码
     * @param vin 车架号
     * @param pinCode PIN码
     */
    Observable<PinCheckResponse> checkPin(String vin, String pinCode);

    /**
     * 绑定车辆
     * @param vin 车架号
     * @param pinCode PIN码
     */
    Observable<BindVehicleRespones> bindVehicle(String vin, String pinCode, String source);

    /**
     * 重置PIN码
     * @param vin 车架号
     * @param newPinCode 新PIN码
     */
    Observable<BaseHeader> resetPin(String vin, String newPinCode);

    /**
     * 设置车辆PIN码
     * @param vin 车架号
     * @param pinCode PIN码
     * @param confirmPinCode 确认PIN码
     */
    Observable<BaseHeader> updatePhonePin(String vin, String pinCode, boolean isReset, String confirmPinCode);

    /**
     * 更新车辆信息
     * @param vin 车架号
     * @param plateNumber 车牌号
     */
    Observable<BaseHeader> updatePlateNumber(String vin, String plateNumber);

}

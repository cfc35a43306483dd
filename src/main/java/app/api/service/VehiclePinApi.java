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
     * Sets the vehicle's PIN.
     * @param pin PIN码
     * @param vehicleId 车辆ID
     */
    Observable<BaseHeader> setPin(String pin, String vehicleId);

    /**
     * 校验PIN码
     * @param pin PIN码
     * @param vehicleId 车辆ID
     */
    Observable<PinCheckResponse> checkPin(String pin, String vehicleId);

    /**
     * 绑定车辆
     * @param vin 车架号
     * @param pinCode PIN码
     */
    Observable<BindVehicleRespones> bindVehicle(String vin, String pinCode, String source);

    /**
     * 重置PIN码
     * @param pin 新PIN码
     * @param vehicleId 车辆ID
     */
    Observable<BaseHeader> resetPin(String pin, String vehicleId);

    /**
     * 设置车辆PIN码
     * @param phone 手机号
     * @param authCode 短信验证码
     * @param codeType 验证码类型
     */
    Observable<BaseHeader> updatePhonePin(String phone, String authCode, boolean ignore, String codeType);

    /**
     * 更新车辆信息
     * @param vin 车架号
     * @param plateNumber 车牌号
     */
    Observable<BaseHeader> updatePlateNumber(String vin, String plateNumber);

}

/*
 * Wraps the vehicle endpoints (info check, lookup, binding, plate update, SMS check and PIN
 * set/reset/check) as RxJava Observables for the VehiclePinApi interface. Each method builds a
 * request through RequestBuilder, calls the single VehicleApi service fetched at construction, and
 * returns the Observable after ServiceManager.execute with the stored Context. The three PIN
 * methods first pass the PIN through PinEncryptor and then send the result in a PinSetDTO.
 */
package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.BindVehicleRespones;
import com.zalvodex.acuraapisdk.dto.Response.PinCheckResponse;
import com.zalvodex.acuraapisdk.dto.Response.VehicleGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.BindVehcileDTO;
import com.zalvodex.acuraapisdk.dto.request.CheckPinSmsDTO;
import com.zalvodex.acuraapisdk.dto.request.CheckVehicleDTO;
import com.zalvodex.acuraapisdk.dto.request.PinSetDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateVehicleDTO;

import app.api.VehicleApi;
import app.api.crypto.PinEncryptor;
import app.api.ServiceManager;
import app.api.service.VehiclePinApi;

import io.reactivex.Observable;

public class VehicleRemoteRepository implements VehiclePinApi {
    public Context context;
    public VehicleApi vehicleApi;

    /**
     * The VehicleApi service is fetched once from the ServiceManager singleton and shared by every
     * method.
     */
    public VehicleRemoteRepository(Context context) {
        this.context = context;
        vehicleApi = ServiceManager.getInstance().getService(VehicleApi.class);
    }

    @Override
    public Observable<BaseHeader> submitInfo(String vin, String engineno, String plateno) {
        // The VIN, engine number and plate number are sent together to checkVehicleInfo, which
        // returns only a header.
        RequestDTO dto = RequestBuilder.createRequestBean(new CheckVehicleDTO(vin, engineno, plateno));
        Observable<BaseHeader> dataApiCall = vehicleApi.checkVehicleInfo(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<VehicleGetResponse> getVehicle() {
        BaseHeader header = RequestBuilder.createRequestBean();
        Observable<VehicleGetResponse> dataApiCall = vehicleApi.getVehicle(header);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<BaseHeader> resetPin(String pin,String vehicleId) {
        // The value returned by PinEncryptor.encrypt goes into PinSetDTO, so the pin argument
        // itself is never placed in the request.
        String plaintext = PinEncryptor.encrypt("", pin);
        RequestDTO dto = RequestBuilder.createRequestBean(new PinSetDTO(plaintext,vehicleId));
        Observable<BaseHeader> dataApiCall = vehicleApi.resetPin(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<PinCheckResponse> checkPin(String pin, String vehicleId) {
        // Same encryption and DTO as resetPin and setPin; only the endpoint (checkPin) and the
        // PinCheckResponse result type differ.
        String plaintext = PinEncryptor.encrypt("", pin);
        RequestDTO dto = RequestBuilder.createRequestBean(new PinSetDTO(plaintext,vehicleId));
        Observable<PinCheckResponse> dataApiCall = vehicleApi.checkPin(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<BindVehicleRespones> bindVehicle(String vin, String plateno, String platetype) {
        RequestDTO dto = RequestBuilder.createRequestBean(new BindVehcileDTO(vin, plateno, platetype));
        Observable<BindVehicleRespones> dataApiCall = vehicleApi.bindVehicle(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<BaseHeader> updatePlateNumber(String vin, String paltno) {
        RequestDTO dto = RequestBuilder.createRequestBean(new UpdateVehicleDTO(vin,paltno));
        Observable<BaseHeader> dataApiCall = vehicleApi.updatePlateNumber(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<BaseHeader> updatePhonePin(String phone, String authCode, boolean ignore, String codeType) {
        // The ignore flag and code type are passed through unchanged with the phone and auth code
        // to the checkSms endpoint.
        RequestDTO dto = RequestBuilder.createRequestBean(new CheckPinSmsDTO(phone, authCode, ignore, codeType));
        Observable<BaseHeader> dataApiCall = vehicleApi.checkSms(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public Observable<BaseHeader> setPin(String pin, String vehicleId) {
        // setPin is identical to resetPin apart from calling vehicleApi.setPin.
        String plaintext = PinEncryptor.encrypt("", pin);
        RequestDTO dto = RequestBuilder.createRequestBean(new PinSetDTO(plaintext,vehicleId));
        Observable<BaseHeader> dataApiCall = vehicleApi.setPin(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }



}

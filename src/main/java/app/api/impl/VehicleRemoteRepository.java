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
import app.api.manager.ServiceManager;
import app.api.service.VehiclePinApi;

import f.a.l_2;

public class VehicleRemoteRepository implements VehiclePinApi {
    public Context context;
    public VehicleApi vehicleApi;

    public VehicleRemoteRepository(Context context) {
        this.context = context;
        vehicleApi = ServiceManager.getInstance().getService(VehicleApi.class);
    }

    @Override
    public l_2<BaseHeader> updateVehicle(String vin, String engineno, String plateno) {
        RequestDTO dto = RequestBuilder.createRequestBean(new CheckVehicleDTO(vin, engineno, plateno));
        l_2<BaseHeader> dataApiCall = vehicleApi.checkVehicleInfo(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<VehicleGetResponse> getVehicleInfo() {
        BaseHeader header = RequestBuilder.createRequestBean();
        l_2<VehicleGetResponse> dataApiCall = vehicleApi.getVehicle(header);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<BaseHeader> checkVehicle(String pin,String vin) {
        String plaintext = PinEncryptor.encrypt("", pin);
        RequestDTO dto = RequestBuilder.createRequestBean(new PinSetDTO(plaintext,vin));
        l_2<BaseHeader> dataApiCall = vehicleApi.resetPin(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<PinCheckResponse> checkPin(String pin, String vin) {
        String plaintext = PinEncryptor.encrypt("", pin);
        RequestDTO dto = RequestBuilder.createRequestBean(new PinSetDTO(plaintext,vin));
        l_2<PinCheckResponse> dataApiCall = vehicleApi.checkPin(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<BindVehicleRespones> bindVehicle(String vin, String plateno, String platetype) {
        RequestDTO dto = RequestBuilder.createRequestBean(new BindVehcileDTO(vin, plateno, platetype));
        l_2<BindVehicleRespones> dataApiCall = vehicleApi.bindVehicle(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<BaseHeader> resetPin(String vin, String paltno) {
        RequestDTO dto = RequestBuilder.createRequestBean(new UpdateVehicleDTO(vin,paltno));
        l_2<BaseHeader> dataApiCall = vehicleApi.updatePlateNumber(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<BaseHeader> setPin(String vin, String mobile, boolean is4s, String authcode) {
        RequestDTO dto = RequestBuilder.createRequestBean(new CheckPinSmsDTO(vin, mobile, is4s, authcode));
        l_2<BaseHeader> dataApiCall = vehicleApi.checkSms(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }

    @Override
    public l_2<BaseHeader> verifySms(String pin, String checkSmsToken) {
        String plaintext = PinEncryptor.encrypt("", pin);
        RequestDTO dto = RequestBuilder.createRequestBean(new PinSetDTO(plaintext,checkSmsToken));
        l_2<BaseHeader> dataApiCall = vehicleApi.setPin(dto);
        return ServiceManager.getInstance().execute(dataApiCall, context);
    }



}

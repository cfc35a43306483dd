package app.api;

import com.zalvodex.acuraapisdk.dto.Response.BindVehicleRespones;
import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.dto.Response.PinCheckResponse;
import com.zalvodex.acuraapisdk.dto.Response.VehicleGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.BindVehcileDTO;
import com.zalvodex.acuraapisdk.dto.request.CheckPinSmsDTO;
import com.zalvodex.acuraapisdk.dto.request.CheckVehicleDTO;
import com.zalvodex.acuraapisdk.dto.request.PinSetDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateVehicleDTO;

import f.a.l_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for vehicle, PIN and SMS endpoints. Paths are relative to the Retrofit base
 * URL.
 */
public interface VehicleApi {

    @POST("mobile/vehicle/platenumber/update")
    l_2<BaseHeader> updatePlateNumber(
            @Body RequestDTO<UpdateVehicleDTO> data
    );

    /**
     * checkPin, resetPin and setPin share PinSetDTO, so a field added to it is sent by all three
     * calls.
     */
    @POST("mobile/vehicle/pin/check")
    l_2<PinCheckResponse> checkPin(
            @Body RequestDTO<PinSetDTO> data
    );

    @POST("mobile/vehicle/checkVehicleInfo")
    l_2<BaseHeader> checkVehicleInfo(
            @Body RequestDTO<CheckVehicleDTO> data
    );

    @POST("mobile/vehicle/pin/reset")
    l_2<BaseHeader> resetPin(
            @Body RequestDTO<PinSetDTO> data
    );

    @POST("mobile/user/vehicle/bind")
    l_2<BindVehicleRespones> bindVehicle(
            @Body RequestDTO<BindVehcileDTO> data
    );

    /**
     * Posts to the SMS path, not a vehicle path, though it is declared here next to the PIN calls.
     */
    @POST("mobile/sms/check")
    l_2<BaseHeader> checkSms(
            @Body RequestDTO<CheckPinSmsDTO> data
    );

    @POST("mobile/vehicle/pin/set")
    l_2<BaseHeader> setPin(
            @Body RequestDTO<PinSetDTO> data
    );

     /**
      * This returns LoginRespones rather than a vehicle type, so callers parse it like a login
      * result.
      */
     @POST("mobile/user/getUserVehicleInfo")
    l_2<LoginRespones> getUserVehicleInfo(@Body BaseHeader request);

     /**
      * The body is a bare BaseHeader; the vehicle to fetch is not passed as a separate argument.
      */
     @POST("mobile/user/vehicle/get")
    l_2<VehicleGetResponse> getVehicle(@Body BaseHeader request);

}

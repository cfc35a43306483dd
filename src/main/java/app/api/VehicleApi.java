/*
 * Declares Retrofit POST endpoints for vehicle binding, plate updates, PIN set, check and reset,
 * and SMS checks, each returning an RxJava Observable. Calls with a payload wrap their DTO in
 * RequestDTO. The two read calls at the end send only a BaseHeader.
 */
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

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VehicleApi {

    @POST("mobile/vehicle/platenumber/update")
    Observable<BaseHeader> updatePlateNumber(
            @Body RequestDTO<UpdateVehicleDTO> data
    );

    /**
     * checkPin, resetPin and setPin all send PinSetDTO. Only the path and, for checkPin, the
     * response type tell them apart.
     */
    @POST("mobile/vehicle/pin/check")
    Observable<PinCheckResponse> checkPin(
            @Body RequestDTO<PinSetDTO> data
    );

    @POST("mobile/vehicle/checkVehicleInfo")
    Observable<BaseHeader> checkVehicleInfo(
            @Body RequestDTO<CheckVehicleDTO> data
    );

    @POST("mobile/vehicle/pin/reset")
    Observable<BaseHeader> resetPin(
            @Body RequestDTO<PinSetDTO> data
    );

    @POST("mobile/user/vehicle/bind")
    Observable<BindVehicleRespones> bindVehicle(
            @Body RequestDTO<BindVehcileDTO> data
    );

    /**
     * Returns only a BaseHeader, so the outcome of the SMS check can be read only from the header.
     */
    @POST("mobile/sms/check")
    Observable<BaseHeader> checkSms(
            @Body RequestDTO<CheckPinSmsDTO> data
    );

    @POST("mobile/vehicle/pin/set")
    Observable<BaseHeader> setPin(
            @Body RequestDTO<PinSetDTO> data
    );

     /**
      * Posts under the user path and returns LoginRespones rather than a vehicle type. getVehicle
      * below is the call that returns VehicleGetResponse.
      */
     @POST("mobile/user/getUserVehicleInfo")
    Observable<LoginRespones> getUserVehicleInfo(@Body BaseHeader request);

     @POST("mobile/user/vehicle/get")
    Observable<VehicleGetResponse> getVehicle(@Body BaseHeader request);

}

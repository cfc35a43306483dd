/*
 * Sends the renewal request. renew wraps a code and VIN in a RenewResultDTO, and RequestBuilder
 * makes a request of it. That request goes to the exchangeRenewCode endpoint of the RenewService
 * obtained once in the constructor. The result comes back as the Observable from
 * ServiceManager.execute with the stored context.
 */
package app.api.impl;

import android.content.Context;

import app.api.RenewService;
import app.api.ServiceManager;
import app.api.service.RenewApi;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewResultDTO;
import io.reactivex.Observable;

public class RenewApiImpl implements RenewApi {
    public RenewService renewService;
    public Context context;
    public RenewApiImpl(Context context) {
        this.context = context;
        // The service is resolved from the ServiceManager singleton here, and renew relies on it
        // being set before any call.
        renewService = ServiceManager.getInstance().getService(RenewService.class);
    }

    @Override
    public Observable<RenewResultResponse> renew(String code, String vin) {
        // The exchange code travels as the trade number, then the vin.
        RenewResultDTO renewResultDTO = new RenewResultDTO(code,vin);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(renewResultDTO);
        // The endpoint is exchangeRenewCode, and its response is typed as RenewResultResponse.
        Observable<RenewResultResponse> response = renewService.exchangeRenewCode(requestDTO);
        return ServiceManager.getInstance().execute(response, context);
    }
}

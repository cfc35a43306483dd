/*
 * Wraps the user-account, login, family-member, order and common endpoints as RxJava Observables
 * for the AccountApi interface. Every method follows the same path: build a request with
 * RequestBuilder, either a bare BaseHeader or a RequestDTO around a payload DTO, hand it to one of
 * four service interfaces obtained from ServiceManager, then pass the resulting Observable through
 * ServiceManager.execute together with the stored Context. The only extra steps are in
 * sendVerifyCode, which signs the mobile number with the request timestamp, and in the two update
 * methods, which stamp the Userinfo with the current time before sending.
 */
package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
import com.zalvodex.acuraapisdk.dto.Response.CommentResponse;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecContractRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecLinkRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecReceiptRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionOrderRespones;
import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserAuthEnticationRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserAuthMoveRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserInfoRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserIntegralRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationIntroRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationMembersRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationShareUrlRespones;
import com.zalvodex.acuraapisdk.dto.Response.VersionResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.AuthcodeDTO;
import com.zalvodex.acuraapisdk.dto.request.FeedBookDTO;
import com.zalvodex.acuraapisdk.dto.request.IntentionElecDTO;
import com.zalvodex.acuraapisdk.dto.request.IntentionOrderDTO;
import com.zalvodex.acuraapisdk.dto.request.LimitDTO;
import com.zalvodex.acuraapisdk.dto.request.LoginDTO;
import com.zalvodex.acuraapisdk.dto.request.NoDataDTO;
import com.zalvodex.acuraapisdk.dto.request.RegistDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateUserDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateUserPhoneDTO;
import com.zalvodex.acuraapisdk.dto.request.UserAuthDTO;
import com.zalvodex.acuraapisdk.dto.request.UserIntegralDTO;
import com.zalvodex.acuraapisdk.dto.request.UserRelationIntroDTO;
import com.zalvodex.acuraapisdk.dto.request.UserRelationUnbindDTO;
import com.zalvodex.acuraapisdk.entity.Userinfo;

import app.api.CommonApi;
import app.api.DepositApi;
import app.api.UserApi;
import app.api.VehicleApi;
import app.api.ServiceManager;
import app.api.service.AccountApi;
import com.zalvodex.payment.crypto.DigestUtils;
import com.zalvodex.payment.crypto.SignUtil;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserRemoteRepository implements AccountApi {
    public Context context;
    public CommonApi commonApi;
    public VehicleApi vehicleApi;
    /**
     * Holds the DepositApi service even though it is named authApi; register, login, loginByCode,
     * resetPassword, logoutOrder and the order, contract-link, contract and receipt lookups all go
     * through it.
     */
    public DepositApi authApi;
    public UserApi userApi;

    /**
     * All four service instances are fetched from the ServiceManager singleton once, here, and
     * reused by every call; the context is kept only so each Observable can be passed to
     * ServiceManager.execute.
     */
    public UserRemoteRepository(Context context) {
        this.context = context;
        commonApi = ServiceManager.getInstance().getService(CommonApi.class);
        vehicleApi = ServiceManager.getInstance().getService(VehicleApi.class);
        authApi = ServiceManager.getInstance().getService(DepositApi.class);
        userApi = ServiceManager.getInstance().getService(UserApi.class);
    }

    @Override
    public Observable<UserRelationShareUrlRespones> getShareUrl() {
        // No payload is needed, so only the header form of the request is built and sent.
        BaseHeader base = RequestBuilder.createRequestBean();
        Observable<UserRelationShareUrlRespones> call = userApi.getFamilyShareUrl(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> saveLimitCity(String vehicleId, String cityCode, String cityName) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new LimitDTO(vehicleId, cityCode, cityName));
        Observable<BaseHeader> call = commonApi.saveLimitCity(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> register(String mobile, String authcode, String password) {
        // register and resetPassword build the same RegistDTO from mobile, authcode and password;
        // they differ only in the endpoint, registUser here versus resetPassword later.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RegistDTO(mobile, authcode, password));
        Observable<BaseHeader> call = authApi.registUser(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<UserRelationMembersRespones> getFamilyMembers() {
        BaseHeader base = RequestBuilder.createRequestBean();
        Observable<UserRelationMembersRespones> call = userApi.getFamilyMembers(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<VersionResponse> checkVersion() {
        BaseHeader base = RequestBuilder.createRequestBean();
        Observable<VersionResponse> call = commonApi.getVersion(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<LoginRespones> login(String mobile, String password) {
        // login and loginByCode both use LoginDTO with the mobile number first, but send it to
        // different endpoints: loginUser here, loginOrder there.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new LoginDTO(mobile, password));
        Observable<LoginRespones> call = authApi.loginUser(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<IntentionElecLinkRespones> getElecLink(String orderNo) {
        // The order number goes into IntentionElecDTO, the same DTO type that getElecContract and
        // getElecReceipt fill with a carOwner value instead.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionElecDTO(orderNo));
        Observable<IntentionElecLinkRespones> call = authApi.getContractLink(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> sendVerifyCode(String mobile, String type) {
        // The request bean must exist before signing, because the sign input uses the timestamp
        // from the message header that createRequestBean generates.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new AuthcodeDTO(mobile, type));
        // the sign covers the mobile number plus the request timestamp
        String str = mobile + requestDTO.getMessageheader().getTimestamp();
        // The concatenated text is digested first, and the digest, not the raw string, is what
        // SignUtil.sign receives.
        String signIidPlainText = DigestUtils.digest(str);
        // Initialised so that the setSign call below still has a value if signing throws.
        String sign = "";
        try {
            sign = SignUtil.sign(signIidPlainText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((AuthcodeDTO) requestDTO.getData()).setSign(sign);
        Observable<BaseHeader> call = commonApi.sendAuthCode(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<IntentionOrderRespones> getIntentionOrder(String carOwner) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionOrderDTO(carOwner));
        Observable<IntentionOrderRespones> call = authApi.getOrderList(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<CommentResponse> logoutOrder() {
        // An empty NoDataDTO is wrapped instead of sending a bare header, so this endpoint gets
        // the RequestDTO shape.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new NoDataDTO());
        Observable<CommentResponse> call = authApi.logoutOrder(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<LoginRespones> loginByCode(String mobile, String authcode) {
        // The auth code fills the second LoginDTO argument, the same position login uses for the
        // password.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new LoginDTO(mobile, authcode));
        Observable<LoginRespones> call = authApi.loginOrder(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<IntentionElecContractRespones> getElecContract(String carOwner) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionElecDTO(carOwner));
        Observable<IntentionElecContractRespones> call = authApi.getContractList(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<LoginRespones> getLoginInfo() {
        // Header-only call to the vehicle service, whose response is read as LoginRespones rather
        // than a vehicle type.
        BaseHeader base = RequestBuilder.createRequestBean();
        Observable<LoginRespones> call = vehicleApi.getUserVehicleInfo(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<UserIntegralRespones> getIntegral() {
        // UserIntegralDTO is built with no arguments, so the payload carries no caller-supplied
        // fields.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserIntegralDTO());
        Observable<UserIntegralRespones> call = userApi.getUserIntegral(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<UserInfoRespones> getUserInfo() {
        BaseHeader base = RequestBuilder.createRequestBean();
        Observable<UserInfoRespones> call = userApi.getUserInfo(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<UserRelationIntroRespones> getIntroduce(String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserRelationIntroDTO(vin));
        Observable<UserRelationIntroRespones> call = userApi.getFamilyIntroduce(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> updateUserProfile(Userinfo userinfo) {
        UpdateUserDTO updateUserDTO = new UpdateUserDTO();
        // Overwrites the update time on the caller's own Userinfo object, so the caller sees the
        // new value after this returns. The format gives local time in the device's default time
        // zone, to the second. A fresh SimpleDateFormat is created per call because that class is
        // not thread-safe to share.
        userinfo.setUpdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        updateUserDTO.setUser(userinfo);

        RequestDTO requestDTO = RequestBuilder.createRequestBean(updateUserDTO);
        // Same body as updateUserInfo, but sent to updateFamily instead of updateUser.
        Observable<BaseHeader> call = userApi.updateFamily(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> resetPassword(String mobile, String authcode, String password) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RegistDTO(mobile, authcode, password));
        Observable<BaseHeader> call = authApi.resetPassword(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<UserAuthMoveRespones> getAuthMovePath() {
        // getAuthMovePath and getUserAuth both send an empty UserAuthDTO and differ only in
        // endpoint and response type.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserAuthDTO());
        Observable<UserAuthMoveRespones> call = userApi.getUserAuthH5(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> checkPhone(String type) {
        // Only the type string is sent, to the updatePhone endpoint, and the caller gets back just
        // a BaseHeader.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UpdateUserPhoneDTO(type));
        Observable<BaseHeader> call = userApi.updatePhone(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<CityListResponse> getCities() {
        BaseHeader base = RequestBuilder.createRequestBean();
        Observable<CityListResponse> call = commonApi.getCities(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> submitFeedback(String type, String content) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new FeedBookDTO(type, content));
        Observable<BaseHeader> call = commonApi.addFeedback(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<IntentionElecReceiptRespones> getElecReceipt(String carOwner) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionElecDTO(carOwner));
        Observable<IntentionElecReceiptRespones> call = authApi.getReceiptList(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> updateUserInfo(Userinfo userinfo) {
        UpdateUserDTO updateUserDTO = new UpdateUserDTO();
        // Same timestamp stamping as updateUserProfile, with the same side effect on the caller's
        // Userinfo.
        userinfo.setUpdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        updateUserDTO.setUser(userinfo);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(updateUserDTO);
        Observable<BaseHeader> call = userApi.updateUser(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<UserAuthEnticationRespones> getUserAuth() {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserAuthDTO());
        Observable<UserAuthEnticationRespones> call = userApi.getUserAuth(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public Observable<BaseHeader> removeMember(String subUserId) {
        // The sub-user id identifies which family member the unbindFamily endpoint removes.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserRelationUnbindDTO(subUserId));
        Observable<BaseHeader> call = userApi.unbindFamily(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }
}

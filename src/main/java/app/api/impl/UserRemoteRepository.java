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
import app.api.manager.ServiceManager;
import app.api.service.AccountApi;
import app.api.util.DigestUtil;
import app.security.sign.SignUtil;

import f.a.l_2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserRemoteRepository implements AccountApi {
    public Context context;
    public CommonApi commonApi;
    public VehicleApi vehicleApi;
    public DepositApi authApi;
    public UserApi userApi;

    public UserRemoteRepository(Context context) {
        this.context = context;
        commonApi = ServiceManager.getInstance().getService(CommonApi.class);
        vehicleApi = ServiceManager.getInstance().getService(VehicleApi.class);
        authApi = ServiceManager.getInstance().getService(DepositApi.class);
        userApi = ServiceManager.getInstance().getService(UserApi.class);
    }

    @Override
    public l_2<UserRelationShareUrlRespones> getShareUrl() {
        BaseHeader base = RequestBuilder.createRequestBean();
        l_2<UserRelationShareUrlRespones> call = userApi.getFamilyShareUrl(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> bindAccount(String mobile, String authcode, String password) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new LimitDTO(mobile, authcode, password));
        l_2<BaseHeader> call = commonApi.bindAccount(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> unbindAccount(String mobile, String authcode, String password) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RegistDTO(mobile, authcode, password));
        l_2<BaseHeader> call = authApi.registUser(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<UserRelationMembersRespones> getMembers() {
        BaseHeader base = RequestBuilder.createRequestBean();
        l_2<UserRelationMembersRespones> call = userApi.getFamilyMembers(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<VersionResponse> getVersion() {
        BaseHeader base = RequestBuilder.createRequestBean();
        l_2<VersionResponse> call = commonApi.getVersion(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<LoginRespones> login(String mobile, String password) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new LoginDTO(mobile, password));
        l_2<LoginRespones> call = authApi.loginUser(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<IntentionElecLinkRespones> getElecLink(String orderNo) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionElecDTO(orderNo));
        l_2<IntentionElecLinkRespones> call = authApi.getContractLink(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> setPassword(String mobile, String type) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new AuthcodeDTO(mobile, type));
        // the sign covers the mobile number plus the request timestamp
        String str = mobile + requestDTO.getMessageheader().getTimestamp();
        String signIidPlainText = DigestUtil.digest(str);
        String sign = "";
        try {
            sign = SignUtil.sign(signIidPlainText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((AuthcodeDTO) requestDTO.getData()).setSign(sign);
        l_2<BaseHeader> call = commonApi.sendAuthCode(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<IntentionOrderRespones> getIntentionOrder(String carOwner) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionOrderDTO(carOwner));
        l_2<IntentionOrderRespones> call = authApi.getOrderList(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<CommentResponse> getComments() {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new NoDataDTO());
        l_2<CommentResponse> call = authApi.logoutOrder(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<LoginRespones> loginByCode(String mobile, String authcode) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new LoginDTO(mobile, authcode));
        l_2<LoginRespones> call = authApi.loginOrder(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<IntentionElecContractRespones> getElecContract(String carOwner) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionElecDTO(carOwner));
        l_2<IntentionElecContractRespones> call = authApi.getContractList(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<LoginRespones> getLoginInfo() {
        BaseHeader base = RequestBuilder.createRequestBean();
        l_2<LoginRespones> call = vehicleApi.getUserVehicleInfo(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<UserIntegralRespones> getIntegral() {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserIntegralDTO());
        l_2<UserIntegralRespones> call = userApi.getUserIntegral(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<UserInfoRespones> getUserInfo() {
        BaseHeader base = RequestBuilder.createRequestBean();
        l_2<UserInfoRespones> call = userApi.getUserInfo(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<UserRelationIntroRespones> getRelationIntro(String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserRelationIntroDTO(vin));
        l_2<UserRelationIntroRespones> call = userApi.getFamilyIntroduce(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> updateUserInfo(Userinfo userinfo) {
        UpdateUserDTO updateUserDTO = new UpdateUserDTO();
        userinfo.setUpdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        updateUserDTO.setUser(userinfo);

        RequestDTO requestDTO = RequestBuilder.createRequestBean(updateUserDTO);
        l_2<BaseHeader> call = userApi.updateFamily(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> resetPassword(String mobile, String password, String authcode) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RegistDTO(mobile, password, authcode));
        l_2<BaseHeader> call = authApi.resetPassword(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<UserAuthMoveRespones> getUserAuthMove() {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserAuthDTO());
        l_2<UserAuthMoveRespones> call = userApi.getUserAuthH5(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> deleteAccount(String type) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UpdateUserPhoneDTO(type));
        l_2<BaseHeader> call = userApi.updatePhone(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<CityListResponse> getCities() {
        BaseHeader base = RequestBuilder.createRequestBean();
        l_2<CityListResponse> call = commonApi.getCities(base);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> verifyCode(String type, String authcode) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new FeedBookDTO(type, authcode));
        l_2<BaseHeader> call = commonApi.verifyCode(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<IntentionElecReceiptRespones> getElecReceipt(String carOwner) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new IntentionElecDTO(carOwner));
        l_2<IntentionElecReceiptRespones> call = authApi.getReceiptList(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> saveUserInfo(Userinfo userinfo) {
        UpdateUserDTO updateUserDTO = new UpdateUserDTO();
        userinfo.setUpdatetime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        updateUserDTO.setUser(userinfo);
        RequestDTO requestDTO = RequestBuilder.createRequestBean(updateUserDTO);
        l_2<BaseHeader> call = userApi.updateUser(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<UserAuthEnticationRespones> getUserAuth() {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserAuthDTO());
        l_2<UserAuthEnticationRespones> call = userApi.getUserAuth(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }

    @Override
    public l_2<BaseHeader> getIntentionDetail(String orderNo) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new UserRelationUnbindDTO(orderNo));
        l_2<BaseHeader> call = userApi.unbindFamily(requestDTO);
        return ServiceManager.getInstance().execute(call, context);
    }
}

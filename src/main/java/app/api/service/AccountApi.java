package app.api.service;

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
import com.zalvodex.acuraapisdk.entity.Userinfo;

import f.a.l_2;

/**
 * Service with plain parameters instead of request DTOs. Implementations build the bodies,
 * including any header.
 */
public interface AccountApi {

    /**
     * Takes no arguments, unlike the UserApi version, which takes a BaseHeader.
     */
    l_2<UserRelationShareUrlRespones> getFamilyShareUrl();

    l_2<BaseHeader> resetPassword(String phoneNo, String code, String newPassword);

    l_2<BaseHeader> bindAccount(String phoneNo, String weChatCode, String pinCode);

    l_2<UserRelationMembersRespones> getFamilyMembers();

    l_2<VersionResponse> checkVersion();

    /**
     * login and loginByCode both take a phone number and a code and return the same LoginRespones,
     * so callers can handle both results alike.
     */
    l_2<LoginRespones> login(String phoneNo, String smsCode);

    l_2<IntentionElecLinkRespones> getIntentionElecLink(String orderId);

    l_2<BaseHeader> unbindAccount(String phoneNo, String pinCode);

    l_2<IntentionOrderRespones> getIntentionOrder(String orderId);

    l_2<CommentResponse> getComments();

    l_2<LoginRespones> loginByCode(String phoneNo, String code);

    l_2<IntentionElecContractRespones> getIntentionElecContract(String orderId);

    /**
     * Returns LoginRespones, the same type as login, so refreshed vehicle info is read with the
     * same model.
     */
    l_2<LoginRespones> getUserVehicleInfo();

    l_2<UserIntegralRespones> getUserIntegral();

    l_2<UserInfoRespones> getUserInfo();

    l_2<UserRelationIntroRespones> getFamilyIntroduce(String type);

    /**
     * updateUser and saveUserInfo both take a whole Userinfo; which one is used decides the server
     * call.
     */
    l_2<BaseHeader> updateUser(Userinfo userinfo);

    l_2<BaseHeader> setPassword(String phoneNo, String password, String code);

    l_2<UserAuthMoveRespones> getUserAuthH5();

    l_2<BaseHeader> updateUserPhone(String phoneNo);

    l_2<CityListResponse> getCities();

    /**
     * The type argument is passed through as given.
     */
    l_2<BaseHeader> sendPinSms(String phoneNo, String type);

    l_2<IntentionElecReceiptRespones> getIntentionElecReceipt(String orderId);

    l_2<BaseHeader> saveUserInfo(Userinfo userinfo);

    l_2<UserAuthEnticationRespones> getUserAuth();

    l_2<BaseHeader> updateUserHead(String headUrl);
}

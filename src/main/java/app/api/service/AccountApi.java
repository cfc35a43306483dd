/*
 * Declares account operations as RxJava Observables taking plain strings or a Userinfo: login,
 * registration, family, profile, cities, version, feedback and intention orders. It carries no
 * HTTP annotations, so the implementing class decides how arguments become requests. Several
 * methods return the same response types as UserApi calls, such as UserRelationMembersRespones,
 * UserInfoRespones and UserAuthEnticationRespones.
 */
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

import io.reactivex.Observable;

public interface AccountApi {

    Observable<UserRelationShareUrlRespones> getShareUrl();

    /**
     * resetPassword, register, checkPhone and sendVerifyCode all return only a BaseHeader, so
     * their outcome is carried in the header alone.
     */
    Observable<BaseHeader> resetPassword(String phoneNo, String code, String newPassword);

    Observable<BaseHeader> saveLimitCity(String vehicleId, String cityCode, String cityName);

    /**
     * Takes no arguments, whereas the UserApi call with the same response type takes a BaseHeader
     * body.
     */
    Observable<UserRelationMembersRespones> getFamilyMembers();

    Observable<VersionResponse> checkVersion();

    /**
     * login and loginByCode take the same two strings and both return LoginRespones, as
     * getLoginInfo does, so the method chosen, not the arguments, selects the operation.
     */
    Observable<LoginRespones> login(String phoneNo, String smsCode);

    /**
     * getElecLink, getElecContract and getElecReceipt each take one order id and differ only in
     * their response type.
     */
    Observable<IntentionElecLinkRespones> getElecLink(String orderId);

    Observable<BaseHeader> submitFeedback(String type, String content);

    Observable<IntentionOrderRespones> getIntentionOrder(String orderId);

    /**
     * Returns CommentResponse rather than a BaseHeader, unlike the other calls here that return no
     * data.
     */
    Observable<CommentResponse> logoutOrder();

    Observable<LoginRespones> loginByCode(String phoneNo, String code);

    Observable<IntentionElecContractRespones> getElecContract(String orderId);

    Observable<LoginRespones> getLoginInfo();

    Observable<UserIntegralRespones> getIntegral();

    Observable<UserInfoRespones> getUserInfo();

    Observable<UserRelationIntroRespones> getIntroduce(String type);

    /**
     * updateUserProfile and updateUserInfo both take a whole Userinfo; which one is used decides
     * the server call.
     */
    Observable<BaseHeader> updateUserProfile(Userinfo userinfo);

    Observable<BaseHeader> register(String phoneNo, String code, String password);

    Observable<UserAuthMoveRespones> getAuthMovePath();

    Observable<BaseHeader> checkPhone(String phoneNo);

    Observable<CityListResponse> getCities();

    Observable<BaseHeader> sendVerifyCode(String phoneNo, String type);

    Observable<IntentionElecReceiptRespones> getElecReceipt(String orderId);

    /**
     * Has the same signature as updateUserProfile, so the compiler cannot catch a call made to the
     * wrong one.
     */
    Observable<BaseHeader> updateUserInfo(Userinfo userinfo);

    Observable<UserAuthEnticationRespones> getUserAuth();

    Observable<BaseHeader> removeMember(String subUserId);
}

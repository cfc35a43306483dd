/*
 * Declares Retrofit endpoints for user profile, family-relation, authentication and points data,
 * each returning an RxJava Observable. Every call is an HTTP POST. Its body is either a bare
 * BaseHeader or a RequestDTO wrapping a typed payload. The four update and unbind calls return
 * only a BaseHeader.
 */
package app.api;

import com.zalvodex.acuraapisdk.dto.Response.UserAuthEnticationRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserAuthMoveRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserInfoRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserIntegralRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationIntroRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationMembersRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserRelationShareUrlRespones;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateUserDTO;
import com.zalvodex.acuraapisdk.dto.request.UpdateUserPhoneDTO;
import com.zalvodex.acuraapisdk.dto.request.UserAuthDTO;
import com.zalvodex.acuraapisdk.dto.request.UserIntegralDTO;
import com.zalvodex.acuraapisdk.dto.request.UserRelationIntroDTO;
import com.zalvodex.acuraapisdk.dto.request.UserRelationUnbindDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * The path is relative, so Retrofit resolves it against its base URL. The request is sent when
     * the returned Observable is subscribed, not when this method is called.
     */
    @POST("mobile/user/updateUserPhone")
    Observable<BaseHeader> updatePhone(
            @Body RequestDTO<UpdateUserPhoneDTO> data
    );

     /**
      * Sends only the shared header with no payload; the family list comes back as
      * UserRelationMembersRespones.
      */
     @POST("family/findFamilyList")
    Observable<UserRelationMembersRespones> getFamilyMembers(@Body BaseHeader request);

     @POST("family/familyUnBind")
    Observable<BaseHeader> unbindFamily(
            @Body RequestDTO<UserRelationUnbindDTO> data
    );

     /**
      * Takes the same UserAuthDTO body as getUserAuthH5, so one payload can be sent to either
      * endpoint. Only the path and the response type differ.
      */
     @POST("authentication/get")
    Observable<UserAuthEnticationRespones> getUserAuth(
            @Body RequestDTO<UserAuthDTO> data
    );

     /**
      * Shares UpdateUserDTO with updateUser but posts to a family path, so choosing the method
      * chooses the endpoint the same payload reaches.
      */
     @POST("mobile/family/update")
    Observable<BaseHeader> updateFamily(
            @Body RequestDTO<UpdateUserDTO> data
    );

     @POST("family/getShareUrl")
    Observable<UserRelationShareUrlRespones> getFamilyShareUrl(@Body BaseHeader request);

     @POST("authentication/getH5")
    Observable<UserAuthMoveRespones> getUserAuthH5(
            @Body RequestDTO<UserAuthDTO> data
    );

     @POST("userIntegral/getUserIntegral")
    Observable<UserIntegralRespones> getUserIntegral(
            @Body RequestDTO<UserIntegralDTO> data
    );

     @POST("family/findIntroduce")
    Observable<UserRelationIntroRespones> getFamilyIntroduce(
            @Body RequestDTO<UserRelationIntroDTO> data
    );

     /**
      * A header-only request, like getFamilyMembers and getFamilyShareUrl.
      */
     @POST("mobile/user/get")
    Observable<UserInfoRespones> getUserInfo(@Body BaseHeader request);

     @POST("mobile/user/update")
    Observable<BaseHeader> updateUser(
            @Body RequestDTO<UpdateUserDTO> data
    );

}

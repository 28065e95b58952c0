/*
 * Declares the Retrofit calls for the user profile endpoints. temppass posts its map as a request
 * body with extra headers. The other three are form-encoded POSTs that take headers and form
 * fields from separate maps, and all four return the body as a String.
 */
package com.adobe.adobepass.accessenabler.api.profile;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;


public interface UserProfileServiceAPI
{
    @PASSLEGACY
    @POST("/adobe-services/authenticate/saml")
    Call<String> temppass(@Body Map<String, String> body,
        @HeaderMap Map<String, String> userProfileServiceParameters);

    @PASSLEGACY
    @FormUrlEncoded
    @POST("/adobe-services/sessionDevice")
    Call<String> userprofile(@HeaderMap Map<String, String> userProfileServiceParameters, @FieldMap Map<String, String> queryParameters);

    @PASSLEGACY
    @FormUrlEncoded
    @POST("/adobe-services/getMetadataDevice")
    Call<String> metadatadevice(@HeaderMap Map<String, String> userProfileServiceParameters, @FieldMap Map<String, String> queryParameters);

    @PASSLEGACY
    @FormUrlEncoded
    @POST("/adobe-services/usermetadata")
    Call<String> metadatauser(@HeaderMap Map<String, String> userProfileServiceParameters, @FieldMap Map<String, String> queryParameters);
}

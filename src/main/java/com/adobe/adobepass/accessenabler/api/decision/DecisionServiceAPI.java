/*
 * Declares the Retrofit calls for the decision endpoints. Each call is a form-encoded POST that
 * takes its HTTP headers from one map and its form fields from another, and returns the response
 * body as a String.
 */
package com.adobe.adobepass.accessenabler.api.decision;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;


public interface DecisionServiceAPI
{
    /* Decision Services */

    @PASSLEGACY
    @FormUrlEncoded
    @POST("/adobe-services/authorizeDevice")
    Call<String> authorizeDevice(@HeaderMap Map<String, String> userProfileServiceParameters, @FieldMap Map<String, String> queryParameters);

    @PASSLEGACY
    @FormUrlEncoded
    @POST("/adobe-services/preauthorize")
    Call<String> legacyPreauthorize(@HeaderMap Map<String, String> userProfileServiceParameters,
        @FieldMap Map<String, String> queryParameters, @Field("resource_id") ArrayList<String> resourcesId);

    @PASSLEGACY
    @FormUrlEncoded
    @POST("/adobe-services/deviceShortAuthorize")
    Call<String> mediatoken(@HeaderMap Map<String, String> userProfileServiceParameters, @FieldMap Map<String, String> queryParameters);
}

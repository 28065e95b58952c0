/*
 * Declares the two Retrofit calls used by SecurityService. Application registration serializes its
 * map as the request body through the configured converter, while the token exchange sends its map
 * as form-encoded fields.
 */
package com.adobe.adobepass.accessenabler.services.security;

import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.PassApplication;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SecurityServiceAPI {
    @POST("/o/client/register")
        Call<PassApplication> register(
        @HeaderMap Map<String, String> headers, @Body Map<String, String> body
    );

    /**
     * Form encoding turns each entry of the field map, such as grant_type and client_id, into a
     * key=value pair in the POST body.
     */
    @FormUrlEncoded
    @POST("/o/client/token")
    Call<AccessCode> token(
            @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body
    );
}

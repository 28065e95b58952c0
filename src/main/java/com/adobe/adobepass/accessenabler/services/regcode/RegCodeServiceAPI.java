/*
 * Declares the Retrofit call behind RegCodeService: a form-encoded POST to the regcode path of a
 * given requestor, with headers, query parameters and form fields each passed in as a map.
 */
package com.adobe.adobepass.accessenabler.services.regcode;

import com.adobe.adobepass.accessenabler.models.RegistrationCode;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RegCodeServiceAPI {
    @FormUrlEncoded
    @POST("/reggie/v1/{requestor}/regcode")
    Call<RegistrationCode> regcode(
            @Path("requestor") String requestor, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params, @FieldMap Map<String, String> app_info
    );
}

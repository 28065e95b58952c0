/*
 * Declares the Retrofit POST for temp-pass logout, which sends a parameter map as the request
 * body.
 */
package com.adobe.adobepass.accessenabler.api.logout;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;


public interface LogoutServiceAPI
{
    @PASSLEGACY
    @POST("/adobe-services/logout")
    Call<String> temppasslogout(@Body Map<String, String> body);
}

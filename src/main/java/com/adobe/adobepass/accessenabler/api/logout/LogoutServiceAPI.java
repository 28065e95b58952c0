package com.adobe.adobepass.accessenabler.api.logout;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.Map;

import ov.d_2;

import rv.o_2;
import rv.u_2;

/**
 * TempPass logout sent as a POST whose body is the given map.
 */
public interface LogoutServiceAPI
{
    @PASSLEGACY
    @o_2("/adobe-services/logout")
    d_2<String> temppasslogout(@u_2 Map<String, String> body);
}

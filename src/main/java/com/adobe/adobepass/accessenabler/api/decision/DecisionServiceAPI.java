package com.adobe.adobepass.accessenabler.api.decision;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.ArrayList;
import java.util.Map;

import ov.d_2;

import rv.c_2;
import rv.e_2;
import rv.j_2;
import rv.o_2;

/**
 * Each method declares a POST to a path under the service provider URL and returns an unexecuted
 * call; the first map goes into headers and the second into the form body.
 */
public interface DecisionServiceAPI
{
    /* Decision Services */

    @PASSLEGACY
    @e_2
    @o_2("/adobe-services/authorizeDevice")
    d_2<String> authorizeDevice(@j_2 Map<String, String> userProfileServiceParameters, @rv.d_2 Map<String, String> queryParameters);

    @PASSLEGACY
    @e_2
    @o_2("/adobe-services/preauthorize")
    d_2<String> legacyPreauthorize(@j_2 Map<String, String> userProfileServiceParameters,
        @rv.d_2 Map<String, String> queryParameters, @c_2("resource_id") ArrayList<String> resourcesId);

    @PASSLEGACY
    @e_2
    @o_2("/adobe-services/deviceShortAuthorize")
    d_2<String> mediatoken(@j_2 Map<String, String> userProfileServiceParameters, @rv.d_2 Map<String, String> queryParameters);
}

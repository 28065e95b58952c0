package com.adobe.adobepass.accessenabler.api.profile;

import com.adobe.adobepass.accessenabler.models.legacy.PASSLEGACY;

import java.util.Map;

import ov.d_2;

import rv.e_2;
import rv.j_2;
import rv.o_2;
import rv.u_2;

/**
 * Each call posts to a path under the service provider URL; the header map carries the user
 * profile service parameters.
 */
public interface UserProfileServiceAPI
{
    @PASSLEGACY
    @o_2("/adobe-services/authenticate/saml")
    d_2<String> temppass(@u_2 Map<String, String> body,
        @j_2 Map<String, String> userProfileServiceParameters);

    @PASSLEGACY
    @e_2
    @o_2("/adobe-services/sessionDevice")
    d_2<String> userprofile(@j_2 Map<String, String> userProfileServiceParameters, @rv.d_2 Map<String, String> queryParameters);

    @PASSLEGACY
    @e_2
    @o_2("/adobe-services/getMetadataDevice")
    d_2<String> metadatadevice(@j_2 Map<String, String> userProfileServiceParameters, @rv.d_2 Map<String, String> queryParameters);

    @PASSLEGACY
    @e_2
    @o_2("/adobe-services/usermetadata")
    d_2<String> metadatauser(@j_2 Map<String, String> userProfileServiceParameters, @rv.d_2 Map<String, String> queryParameters);
}

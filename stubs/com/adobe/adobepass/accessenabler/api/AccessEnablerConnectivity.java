// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the application data
// that its requests carry (device id and client version).
package com.adobe.adobepass.accessenabler.api;

import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;

import java.util.HashMap;
import java.util.Map;

public class AccessEnablerConnectivity {
    public Map<String, String> getApplicationDataMap(boolean withDeviceId) {
        Map<String, String> map = new HashMap<>();
        if (withDeviceId) {
            map.put("device_id", IndividualizationService.getInstance().getDeviceId());
        }
        map.put("device_type", "android");
        return map;
    }
}

/*
 * Holds the four option keys in a public static array that callers can read or reassign.
 */
package com.adobe.adobepass.accessenabler.api.utils;

public class AccessEnablerConstants {
    /**
     * List of valid options
     */
    public static String[] validOptions = {
        "applicationProfile",
        "ap_vi",
        "ap_ai",
        "device_info",
    };
}

/*
 * Maps between media3 DataSpec HTTP method codes and method names, treating anything other than
 * POST or HEAD as GET in both directions.
 */
package com.bitmovin.player.core.datasource2;

import androidx.media3.datasource.DataSpec;

final class HttpMethods {
    public static String toMethodName(int methodCode) {
        return methodCode != DataSpec.HTTP_METHOD_POST ? methodCode != DataSpec.HTTP_METHOD_HEAD ? "GET" : "HEAD" : "POST";
    }

    public static int toMethodCode(String methodName) {
        // Throws NullPointerException for a null name before any comparison is made.
        methodName.getClass();
        if (!methodName.equals("HEAD")) {
            if (!methodName.equals("POST")) {
                return DataSpec.HTTP_METHOD_GET;
            }
            return DataSpec.HTTP_METHOD_POST;
        }
        return DataSpec.HTTP_METHOD_HEAD;
    }
}

package com.bitmovin.player.core.datasource2;

final class HttpMethods {
    public static String toMethodName(int methodCode) {
        return methodCode != 2 ? methodCode != 3 ? "GET" : "HEAD" : "POST";
    }

    public static int toMethodCode(String methodName) {
        methodName.getClass();
        if (!methodName.equals("HEAD")) {
            if (!methodName.equals("POST")) {
                return 1;
            }
            return 2;
        }
        return 3;
    }
}

/*
 * Adds seven headers with fixed names to every request that passes through the OkHttp chain, and
 * takes each value from the Provider at the moment the request is sent. intercept copies the
 * incoming request with newBuilder, appends the headers and hands the rebuilt request on with
 * chain.proceed. Because the getters run on every request, the values reflect the provider's state
 * at send time, not when the interceptor was built.
 */
package com.brideria.nesnplayer.services.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * header 拦截器。
 * Header Interceptor.
 */
public class HeaderInterceptor extends BaseInterceptor {

    private static final String TOKEN = "token";
    private static final String USER_AGENT = "userAgent";
    private static final String NONCE = "nonce";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String UUID = "uuid";
    private static final String USERTYPE_CODE = "userTypeCode";

    private final Provider provider;

    /**
     * 需要附加到 {@link okhttp3.Request} 的值接口。
     * Provides values that will be attached to {@link okhttp3.Request}.
     */
    public interface Provider {
        /**
         * Each getter is called once per request. OkHttp's addHeader rejects a null value, so each
         * getter must return a non-null string or the request fails before it is sent.
         */
        String getToken();
        String getUserAgent();
        String getNonce();
        String getLatitude();
        String getLongitude();
        String getUUId();
        String getUserTypeCode();
    }

    public HeaderInterceptor(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a header of the same name that is already on
        // the request stays and the new value is added beside it.
        return chain.proceed(chain.request()
                .newBuilder()
                .addHeader(TOKEN, provider.getToken())
                .addHeader(USER_AGENT, provider.getUserAgent())
                .addHeader(NONCE, provider.getNonce())
                .addHeader(LATITUDE, provider.getLatitude())
                .addHeader(LONGITUDE, provider.getLongitude())
                .addHeader(UUID, provider.getUUId())
                .addHeader(USERTYPE_CODE, provider.getUserTypeCode())
                .build());
    }

}

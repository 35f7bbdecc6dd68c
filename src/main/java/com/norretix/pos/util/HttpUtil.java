/*
 * Gives Retrofit services that share one lazily built OkHttp client and one Gson instance. The
 * client's interceptor reads the server setting on every request, so a changed setting redirects
 * services already created without rebuilding them. getRestService only needs a base URL that
 * Retrofit accepts, because the host in it is overwritten at send time.
 */
package com.norretix.pos.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.Configs;
import com.norretix.pos.api.usms.service.USMSApiService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services the app talks to its back-office server with.
 * Every request goes to the server the setting {@link Configs#getServerUrl()} (pref "serverUrl") names:
 * scheme, host and port come from that setting, the request's own path and query are kept, whatever
 * host the service's URL literals carry. A request is refused when the setting names no server.
 */
public class HttpUtil {

    /** The date form the server's models carry (e.g. MOD_DATE, Last_Update). */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static final int CONNECT_TIMEOUT_SEC = 15;
    private static final int READ_TIMEOUT_SEC = 60;
    private static final int WRITE_TIMEOUT_SEC = 60;

    /**
     * Dates in models are read and written in SERVER_DATE_FORMAT. Lenient mode tolerates malformed
     * JSON that strict parsing rejects.
     */
    private static final Gson gson = new GsonBuilder()
            .setDateFormat(SERVER_DATE_FORMAT)
            .setLenient()
            .create();

    private static OkHttpClient client;

    /** Sends every request to the server that Configs.serverUrl names. */
    private static final Interceptor serverUrlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Empty or unparsable text makes parse return null. The request is then refused with
            // an IOException, which reaches the caller as the call's failure.
            HttpUrl server = HttpUrl.parse(Configs.getServerUrl() == null ? "" : Configs.getServerUrl().trim());
            if (server == null) {
                throw new IOException("No server set (serverUrl): " + Configs.getServerUrl());
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };

    /**
     * Synchronized so that concurrent first calls build only one client. Every service shares its
     * connection pool and timeouts.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SEC, TimeUnit.SECONDS)
                    .addInterceptor(serverUrlInterceptor)
                    .build();
        }
        return client;
    }

    public static <T> T getRestService(String baseUrl, Class<T> service) {
        String base = baseUrl == null || baseUrl.isEmpty() ? Configs.getServerUrl() : baseUrl;
        // Retrofit.baseUrl rejects unparsable text, so a parsable local address is used. No
        // request leaves with this host unless the setting names it.
        if (HttpUrl.parse(base == null ? "" : base) == null) {
            // no usable URL literal: the interceptor still refuses while serverUrl names no server
            base = "http://127.0.0.1/";
        }
        // Retrofit requires a base URL that ends in a slash. Relative service paths then resolve
        // under its path, and the interceptor keeps that path.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(service);
    }

    public static USMSApiService getRestService() {
        return getRestService(Configs.getServerUrl(), USMSApiService.class);
    }
}

// Stand-in for the unserved RetrofitUrlManager library (me.jessyan:retrofit-url-manager): only the members the app and NetManager call.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites requests by domain name. A request carrying the header {@code Domain-Name: X} is sent
 * to the URL registered for X: scheme, host and port come from it, and its path goes in front of
 * the request's path. The header itself is removed. A request path ending in
 * {@code #baseurl_path_size=N} first loses its N leading segments (the part that stood for the
 * old base URL).
 */
public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final String PATH_SIZE = "baseurl_path_size=";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the builder and returns the same builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /** The URL registered for the name, or null. */
    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return newRequest.build();
        }
        HttpUrl url = request.url();
        List<String> oldSegments = url.encodedPathSegments();
        int skip = 0;
        String fragment = url.fragment();
        if (fragment != null && fragment.startsWith(PATH_SIZE)) {
            skip = Math.min(Integer.parseInt(fragment.substring(PATH_SIZE.length())), oldSegments.size());
        }
        List<String> segments = new ArrayList<>();
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        segments.addAll(oldSegments.subList(skip, oldSegments.size()));
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        HttpUrl newUrl = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(path.length() == 0 ? "/" : path.toString())
                .fragment(null)
                .build();
        return newRequest.url(newUrl).build();
    }
}

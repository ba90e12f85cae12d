package com.elnoto.lib_commom.net;

import com.elnoto.lib_commom.apis.BaseApiService;
import com.elnoto.lib_commom.apis.OneApiService;
import com.elnoto.lib_commom.apis.TwoApiService;
import com.elnoto.lib_commom.util.SharedPrefUtil;
import com.zenbefen.app6857ug38pd.helper.AppHelper;

import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the API services. Where the server is comes from the API setting (file "ApiSet"): four
 * URLs, each ending with "/", with a default for each. BaseApiService goes to KEY_URL0 (its base
 * URL is re-read on every getBaseApiService call); the others go through RetrofitUrlManager
 * domains: KEY_RES -> "basearea" (uploads), KEY_URL1 -> "wechat" (OneApiService),
 * KEY_URL2 -> "gank" (TwoApiService).
 */
public class NetManager {
    public static final String KEY_RES = "res", KEY_URL0 = "url0", KEY_URL1 = "url1", KEY_URL2 = "url2";

    private static volatile NetManager instance;

    private final OkHttpClient client;
    private String baseUrl;
    private BaseApiService baseApiService;
    private final OneApiService oneApiService;
    private final TwoApiService twoApiService;

    private NetManager() {
        // The login token goes on every request that has no Domain-Name header, i.e. to our own
        // server only; it is read at request time so a new login takes effect at once.
        Interceptor tokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = AppHelper.getToken();
                if (!token.isEmpty() && request.header("Domain-Name") == null) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            }
        };
        client = RetrofitUrlManager.getInstance()
                .with(new OkHttpClient.Builder().addInterceptor(tokenInterceptor))
                .build();
        applyUrls();
        oneApiService = create(getDefaultUrl(KEY_URL1)).create(OneApiService.class);
        twoApiService = create(getDefaultUrl(KEY_URL2)).create(TwoApiService.class);
    }

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    private Retrofit create(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public synchronized BaseApiService getBaseApiService() {
        String url = getUrl(KEY_URL0);
        if (!url.equals(baseUrl)) {
            baseApiService = create(url).create(BaseApiService.class);
            baseUrl = url;
        }
        return baseApiService;
    }

    public OneApiService getOneApiService() {
        return oneApiService;
    }

    public TwoApiService getTwoApiService() {
        return twoApiService;
    }

    /** Registers the current setting's URLs with RetrofitUrlManager. */
    public void applyUrls() {
        RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
        manager.putDomain("basearea", getUrl(KEY_RES));
        manager.putDomain("wechat", getUrl(KEY_URL1));
        manager.putDomain("gank", getUrl(KEY_URL2));
    }

    public static String getDefaultUrl(String key) {
        switch (key) {
            case KEY_RES:
                return "https://res.app.example/";
            case KEY_URL0:
                return "https://api.app.example/";
            case KEY_URL1:
                return "https://api.weixin.example/";
            case KEY_URL2:
                return "https://gank.example/api/data/";
            default:
                throw new IllegalArgumentException(key);
        }
    }

    /** The stored URL for the key, or its default when none is stored. */
    public static String getUrl(String key) {
        String url = SharedPrefUtil.open("ApiSet").getString(key);
        return url == null || url.isEmpty() ? getDefaultUrl(key) : url;
    }

    /** Stores the URL for the key; null or empty goes back to the default. */
    public static void putUrl(String key, String url) {
        if (url == null || url.isEmpty()) {
            SharedPrefUtil.open("ApiSet").remove(key);
        } else {
            SharedPrefUtil.open("ApiSet").putString(key, url);
        }
    }
}

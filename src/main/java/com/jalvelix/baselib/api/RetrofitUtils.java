/*
 * Builds one shared Retrofit instance over an OkHttpClient and hands out service interfaces from
 * it. The constructor builds the client first and only then the Retrofit that uses it, with Gson
 * conversion, RxJava 2 call adapters and the configured API base URL. Requests pass through three
 * interceptors in order: URL routing, logging, then device headers. TLS uses a trust manager that
 * checks the leaf certificate's validity period and then the system CA store.
 */
package com.jalvelix.baselib.api;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.api.service.AccompanyService;
import com.jalvelix.baselib.api.service.HopeActivityService;
import com.jalvelix.baselib.api.service.OtherServer;
import com.jalvelix.baselib.api.service.PayService;
import com.jalvelix.baselib.api.service.QaService;
import com.jalvelix.baselib.api.service.UserMessageServer;
import com.jalvelix.baselib.api.service.UserServer;
import com.jalvelix.baselib.utils.GSON;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    public static final String BASE_URL_JPUSH = "https://api.im.jpush.cn/";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RetrofitUtils mInstance;
    private Retrofit mRetrofit;
    private static final String KEY_STORE_TYPE_P12 = "PKCS12";

    public static RetrofitUtils getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }
        return mInstance;
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }

    OkHttpClient client;

    /**
     * Public, so callers can also build separate instances that do not share the singleton's
     * client.
     */
    public RetrofitUtils() {
        createClint();
        try {
            mRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(GSON.gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(BasicConfig.getInstance().getAPI_BASE_URL())
                    .client(client)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createClint() {
        try {
            // Connect times out after 60 seconds, while reads and writes may each take up to 120
            // minutes.
            client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.MINUTES)
                    .readTimeout(120, TimeUnit.MINUTES)
                    .addInterceptor(new ResponseInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(getSSLSocketFactory(), new MyX509TrustManager())
                    .build();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Each call asks the shared Retrofit for a fresh proxy of the interface; the named getters
     * below are shortcuts for this.
     */
    public <T> T getService(Class<T> service) {
        return mRetrofit.create(service);
    }

    public UserServer getUserServer() {
        return getService(UserServer.class);
    }

    public PayService getPaySercer() {
        return getService(PayService.class);
    }

    public OtherServer getOtherServer() {
        return getService(OtherServer.class);
    }

    public UserMessageServer getUserMessageServer() {
        return getService(UserMessageServer.class);
    }

    public AccompanyService getAccompanyService() {
        return getService(AccompanyService.class);
    }

    public QaService getQaService() {
        return getService(QaService.class);
    }

    public HopeActivityService getHopeActivityService() {
        return getService(HopeActivityService.class);
    }

    /**
     * 获取这个SSLSocketFactory
     */
    public SSLSocketFactory getSSLSocketFactory() throws
            NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // MyX509TrustManager is an inner class, so this has to run on a RetrofitUtils instance.
        TrustManager[] trustAllCerts = new TrustManager[]{new MyX509TrustManager()};
        sslContext.init(null, trustAllCerts, new SecureRandom());

        return sslContext.getSocketFactory();
    }

    // Verifies the server chain against the system's trusted CAs
    private static void checkTrustedBySystem(X509Certificate[] chain, String authType) throws CertificateException {
        X509TrustManager systemTrustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    systemTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager.");
        }
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    /**
     * 实现X509TrustManager接口
     */
    public class MyX509TrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // Checks only the leaf certificate's dates; an empty chain also lands in the
                // catch, because the index fails, and becomes a CertificateException.
                chain[0].checkValidity();
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
            // The validity check runs first, so an expired leaf is rejected before any chain
            // check.
            checkTrustedBySystem(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns no accepted issuers.
            return new X509Certificate[0];
        }
    }

    public static class TrustAllCerts {
        /**
         * Builds a TLS socket factory over the anonymous manager below; any failure leaves it
         * null, so callers get null back.
         */
        public static SSLSocketFactory createSSLSocketFactory() {
            SSLSocketFactory ssfFactory = null;

            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, getTrustManager(), new SecureRandom());
                ssfFactory = sc.getSocketFactory();
            } catch (Exception e) {
            }

            return ssfFactory;
        }

        private static TrustManager[] getTrustManager() {
            return new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            try {
                                chain[0].checkValidity();
                            } catch (Exception e) {
                                throw new CertificateException("Certificate not valid or trusted.");
                            }
                            checkTrustedBySystem(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
        }

    }
}

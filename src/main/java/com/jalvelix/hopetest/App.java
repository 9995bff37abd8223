package com.jalvelix.hopetest;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.base.BaseApplication;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs before the assignments below, so the base class's onCreate still sees the earlier
        // Config and BasicConfig values.
        super.onCreate();



        Config.URL.APP_PRIVACY_URL = "https://h.site.example/hope_web/hope_project/page/privacy_hopeTest.html";
        Config.URL.APP_SERVE_URL = "https://h.site.example/hope_web/hope_project/page/serve_hopeTest.html";


        // Matches BuildConfig.API_BASE_URL and API_BASE_URL_V2, unless the setting hopetest.api (a
        // system property, e.g. http://127.0.0.1:8080/services/) names another server for the API,
        // the health check, the pressure notice and WeChat's sign-in service.
        String api = System.getProperty("hopetest.api");
        BasicConfig.getInstance().setAPI_BASE_URL(api != null ? api : "https://main.site.example/services/");
        BasicConfig.getInstance().setAPI_BASE_URL_V2(api != null ? api : "https://api.main.site.example/");
        if (api != null) {
            Config.URL.HEALTH_CHECK_URL = api + "healthcheck/prod/1";
            Config.URL.PRESSURE_CHECK_URL = api + "v2/hope/pressureCheck";
            Config.URL.WX_API_URL = api;
        }


    }
}

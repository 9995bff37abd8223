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


        // Matches BuildConfig.API_BASE_URL and API_BASE_URL_V2.
        BasicConfig.getInstance().setAPI_BASE_URL("https://main.site.example/services/");
        BasicConfig.getInstance().setAPI_BASE_URL_V2("https://api.main.site.example/");


    }
}

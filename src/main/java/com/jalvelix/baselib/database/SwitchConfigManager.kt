/*
 * Loads a SwitchConfig from AppCache on first read and keeps it in memory. Writes replace the
 * in-memory copy and also store it as JSON.
 */
package com.jalvelix.baselib.database

import com.jalvelix.baselib.model.SwitchConfig
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.StringUtils

object SwitchConfigManager {
    private var cachedConfig : SwitchConfig? = null


    var switchConfig :SwitchConfig?
        get() {
            // A null cachedConfig, at first read or after null was assigned, makes this read
            // reload from AppCache.
            if (cachedConfig == null){
                var cacheStr = AppCache.getCache(AppCache.SWITCH_CONFIG)

                // An empty stored string yields a default SwitchConfig instead of a parse.
                cachedConfig = if(StringUtils.isEmpty(cacheStr)){
                    SwitchConfig()
                }else{
                    GSON.fromJSONString(cacheStr,SwitchConfig::class.java)
                }
            }
            return cachedConfig
        }
        set(value) {
        cachedConfig = value

        AppCache.setCache(AppCache.SWITCH_CONFIG,GSON.toJSONString(value))
    }
}

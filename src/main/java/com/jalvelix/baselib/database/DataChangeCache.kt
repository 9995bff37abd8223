/*
 * Keeps one shared, mutable, string-keyed map of values; Spirit holds a string constant.
 */
package com.jalvelix.baselib.database

class DataChangeCache {
    class Spirit{
        companion object{
            val CONTRIBUTE_COUNT = "CONTRIBUTE_COUNT"
        }
    }
    companion object{
        var changeMap = mutableMapOf<String,Any>()

    }
}

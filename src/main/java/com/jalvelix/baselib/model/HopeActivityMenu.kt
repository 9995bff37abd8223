/*
 * Holds optional top and bottom HopeActivity entries for a menu.
 */
package com.jalvelix.baselib.model

class HopeActivityMenu {

    var bottom: HopeActivity ? = null
    var top: HopeActivity?  = null
}

/*
 * Declares an event class that carries a type string.
 */
package com.jalvelix.baselib.ui.welfare.utils

class CampChangeEvent(type: String)

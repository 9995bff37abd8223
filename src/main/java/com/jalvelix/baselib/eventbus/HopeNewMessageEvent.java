/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.jalvelix.baselib.eventbus;

public class HopeNewMessageEvent {
}

/*
 * Sender contract: an int sex plus a name, a head image URL and a string id.
 */
package com.jalvelix.baselib.model;

public interface SendUser {


    int sex();

    String name();

    String headImageUrl();

    String id();
}

/*
 * Picks the title and text that the permission explanation dialog shows.
 */
package com.jalvelix.baselib.utils.permission

enum class PermissionType {
    TYPE_AVATAR,
    TYPE_PHOTO,
    TYPE_AUDIO,
    TYPE_FILE,
    TYPE_VIDEO,
    TYPE_LOCATION,
    TYPE_CONTACTS,
    TYPE_NOTIFICATION
}

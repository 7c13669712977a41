/*
 * Lists where a location came from, each with a fixed string form.
 */
package com.galrotro.android.location.controller

enum class LocationSource(val serializedName: String) {
    AUTO_LOCATE("auto_locate"),
    USER_AUTO_LOCATE("user_auto_locate"),
    USER_INPUT("user_input"),
    UNKNOWN("unknown"),
    ;

    companion object
}

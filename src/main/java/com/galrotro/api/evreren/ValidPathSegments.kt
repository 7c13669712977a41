/*
 * Lists OAuth endpoint paths, each prefixed with 2/, e.g. 2/users.
 */
package com.galrotro.api.evreren

internal enum class ValidPathSegments(segment: String) {
    SIGN_IN("oauth/access_token"),
    SIGN_UP("users");

    val path: String = "2/$segment"
}

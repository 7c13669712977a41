/*
 * Whether a session runs; SessionController's status flow starts INACTIVE.
 */
package com.aldabex.mobile.fortersdk

enum class SessionStatus {
    ACTIVE,
    INACTIVE
}

package com.galrotro.android.contract

/**
 * Logs the signed-in user out of the app and the server.
 */
interface AuthLogoutController {

    /**
     * Does nothing when nobody is logged in. [isStillAuthenticated] tells whether the session is
     * still valid, as opposed to one the server has already rejected.
     */
    fun logOut(isStillAuthenticated: Boolean)
}

package com.galrotro.android.auth

import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.navigation.utils.ActivitySafeNavigator

/**
 * Opens the login page with no origin, as the expired-session snackbar's action does.
 */
internal fun ActivitySafeNavigator.showLoginPageForResult() {
    navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null), startRoute = AuthNavDestination.StartRoute.LOGIN))
}

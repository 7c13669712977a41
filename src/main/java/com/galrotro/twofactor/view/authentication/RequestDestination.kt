package com.galrotro.twofactor.view.authentication

import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CustomTabNavDestination

/**
 * The web pages the two-factor screens send the user to, each opened by the navigator in a custom
 * tab.
 */
internal enum class RequestDestination(val uri: Uri) {
    Faqs(Constants.Urls.FAQ),
}

/**
 * Opens the destination's web page through the navigator's custom-tab route.
 */
internal fun Navigator.legacyNavigateTo(destination: RequestDestination) {
    navigate(CustomTabNavDestination(destination.uri.toString()))
}

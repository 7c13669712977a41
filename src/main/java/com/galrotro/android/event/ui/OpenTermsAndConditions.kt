/*
 * Opens the ADA terms and conditions URL in a Chrome custom tab. If the launch fails, it sets the
 * fragment's snackbar state to the link-failure message.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.utilities.chrome.ChromeUtils

internal fun MapboxUiEventFragment.openTermsAndConditions() {
    // The URL gets the locale from the langtag string resource. A false result from
    // launchCustomTabsIntent means no tab was opened.
    if (
        !ChromeUtils.launchCustomTabsIntent(
            requireContext(),
            Constants.Urls.withSetLocale(Constants.Urls.ADA_TERMS_AND_CONDITIONS, getString(R.string.langtag))
        )
    ) {
        showSnackbar = FailureToOpenLink
    }
}

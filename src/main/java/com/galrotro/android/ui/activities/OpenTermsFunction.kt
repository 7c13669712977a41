/*
 * Opens the localized terms and conditions page in a custom tab, and shows a no-browser error when
 * the launch reports failure.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.utilities.chrome.ChromeUtils

internal class OpenTermsFunction(val activity: GAEventActivity) : () -> Unit {
    override fun invoke() {
        // The activity's langtag string is applied to the terms URL before launching.
        if (!ChromeUtils.launchCustomTabsIntent(activity, Constants.Urls.withSetLocale(Constants.Urls.ADA_TERMS_AND_CONDITIONS, activity.getString(R.string.langtag)))) {
            activity.showError(R.string.error_no_browser)
        }
    }
}

package com.galrotro.android.utilities.content

import android.content.Intent

/**
 * A VIEW intent with no data or path still counts as a deeplink.
 */
object IntentUtils {

    /**
     * Check if intent isDeeplink
     * A VIEW intent counts as a deeplink unless its path contains the "xxextraxx" placeholder
     * @return boolean if its a deeplink
     */
    fun isDeeplink(intent: Intent) = Intent.ACTION_VIEW == intent.action
        && intent.data?.path?.contains("xxextraxx") != true
}

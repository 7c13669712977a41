package com.galrotro.android.utilities.chrome

import android.net.Uri
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.utilities.content.withQueryParametersFromIntentData

/** Open the link and keep the original query parameters from Intent Data. */
fun CustomTabsController.safeOpenWithOriginalDeeplinkQueryParams(
    activity: GAEventActivity,
    uri: Uri,
    onError: (String) -> Unit
) {
    val intent = activity.intent

    // Carries the query parameters from the activity's launch intent onto the opened link, so deep
    // link parameters are kept.
    safeOpen(
        activity = activity,
        uri = uri.withQueryParametersFromIntentData(intentData = intent),
        onError = onError
    )
}

package com.galrotro.android.event.ui.hybrid

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.utilities.buildReferrerUri

/**
 * Opens [uri] in a browser, naming this app as the referrer.
 */
class WebsiteIntent(context: Context, uri: Uri) : Intent(ACTION_VIEW, uri) {
    init {
        putExtra(EXTRA_REFERRER, buildReferrerUri(context))
    }
}

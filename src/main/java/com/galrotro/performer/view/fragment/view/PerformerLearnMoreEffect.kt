/*
 * Opens the URL stored in Constants.Urls.SUPPORT_BUYER_GUARANTEE. When invoked, it launches a
 * coroutine on the main dispatcher that passes the held Context and that URL to
 * ChromeUtils.launchCustomTabsIntent, and returns the Job.
 */
package com.galrotro.performer.view.fragment.view

import android.content.Context
import com.galrotro.android.constants.Constants
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.performer.presentation.logic.PerformerMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The stored Context is the one used when the Job runs, so it must still be usable then.
 */
class PerformerLearnMoreEffect(
    private val context: Context,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        send: (PerformerMessage) -> Unit,
    ): Job = scope.launch(Dispatchers.Main) {
        ChromeUtils.launchCustomTabsIntent(
            context,
            Constants.Urls.SUPPORT_BUYER_GUARANTEE,
        )
    }
}

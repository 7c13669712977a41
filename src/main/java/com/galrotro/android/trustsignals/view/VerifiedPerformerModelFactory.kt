/*
 * Builds a VerifiedPerformerModel from a fixed config and page view id, ignoring its Void?
 * argument.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.ui.platform.UriHandler
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel
import com.galrotro.domain.common.constraint.PageViewId

internal class VerifiedPerformerModelFactory(
    private val config: VerifiedPerformerExplainerConfig,
    private val pageViewId: PageViewId,
    private val onLearnMoreClicked: (String) -> Unit,
) : (Void?) -> VerifiedPerformerModel {
    /**
     * Each call creates a new model and a new UriHandler object.
     */
    override fun invoke(ignored: Void?): VerifiedPerformerModel {
        return VerifiedPerformerModel(
            config = config,
            customTabUriHandler = object : UriHandler {
                // Each openUri call passes the URI straight to the callback, so the callback
                // decides how to open it.
                override fun openUri(uri: String) = onLearnMoreClicked(uri)
            },
            pageViewId = pageViewId,
        )
    }
}

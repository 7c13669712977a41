/*
 * Shows the terms-of-service callout as an alert dialog. The caller's text becomes the message.
 * The OK button runs onLearnMore, the Close button runs onCloseClick, and any dismiss request that
 * is not a button press runs onDismiss. The title and both button labels come from string
 * resources.
 */
package com.galrotro.android.discovery

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.compose.component.DesignSystemAlertDialog

object DiscoveryComposables {

    @Composable
    public fun TermsOfServiceCalloutModal(
        contextText: String,
        onLearnMore: () -> Unit,
        onDismiss: () -> Unit,
        onCloseClick: () -> Unit,
    ) {
        DesignSystemAlertDialog(
            onDismissRequest = onDismiss,
            title = stringResource(id = R.string.home_terms_and_conditions_callout_title),
            message = contextText,
            positiveText = stringResource(id = R.string.common_ok),
            onPositiveClick = onLearnMore,
            negativeText = stringResource(id = R.string.common_close),
            onNegativeClick = onCloseClick,
        )
    }
}

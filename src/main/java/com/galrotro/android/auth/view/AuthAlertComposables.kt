/*
 * Renders authentication alert text as a full-width design-system alert, choosing the alert style
 * by kind: critical for errors, info for plain messages.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.unstable.DesignSystemAlert
import com.galrotro.android.design.compose.component.unstable.DesignSystemAlertStyle

internal object AuthAlertComposables {
    @Composable
    internal fun ErrorTextAlert(text: String) {
        DesignSystemAlert(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            style = DesignSystemAlertStyle.Critical,
            null
        )
    }

    @Composable
    internal fun MessageTextAlert(text: String) {
        DesignSystemAlert(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            style = DesignSystemAlertStyle.Info,
            null
        )
    }
}

/*
 * Turns failure props into display text while composing, reading string resources through Compose.
 * Timeouts and generic failures map to the given resource ids, and API-driven failures use the
 * error's own verbose message.
 */
package com.galrotro.domain.view.extensions

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps.Props

@Composable
fun GalroTroApiFailureProps.decodeToVerboseMessage(
    @StringRes timeoutStringRes: Int,
    @StringRes genericStringRes: Int
): String {
    // The result is never null, because an API error that yields no message falls back to the
    // generic string.
    return when (val props = failureProps) {
        Props.Timeout -> stringResource(id = timeoutStringRes)
        Props.Generic -> stringResource(id = genericStringRes)
        is Props.ApiDriven -> props.apiError.getVerboseMessageOrMessageIfEmpty() ?: stringResource(id = genericStringRes)
    }
}

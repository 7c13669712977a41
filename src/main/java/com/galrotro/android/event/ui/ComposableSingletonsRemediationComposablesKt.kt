/*
 * Holds two shared composable lambdas, built once, that draw the remediation checkout error
 * modal's header and message in the theme's onSurfaceVariant color.
 */
package com.galrotro.android.event.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R

object `ComposableSingletons$RemediationComposablesKt` {
    @JvmField
    val `_lambda$_121555775`: ComposableLambda = composableLambdaInstance(-121555775, false) @Composable {
        // The header is capped at one line.
        Text(
            text = stringResource(R.string.remediation_checkout_error_modal_header),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
    }

    @JvmField
    val `lambda$1966173791`: ComposableLambda = composableLambdaInstance(1966173791, false) @Composable {
        // The message is capped at two lines; text past that is not shown.
        Text(
            text = stringResource(R.string.remediation_checkout_error_modal_message),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
        )
    }
}

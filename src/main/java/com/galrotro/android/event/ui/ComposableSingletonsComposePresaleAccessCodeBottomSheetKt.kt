/*
 * Holds two shared composable lambdas, built once, that draw the access-code prompt texts in the
 * theme's onSurfaceVariant color.
 */
package com.galrotro.android.event.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R

object `ComposableSingletons$ComposePresaleAccessCodeBottomSheetKt` {
    @JvmField
    val `_lambda$_1724599026`: ComposableLambda = composableLambdaInstance(-1724599026, false) @Composable {
        // Single-line label from enter_access_code; any text past one line is not shown.
        Text(
            text = stringResource(R.string.enter_access_code),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
    }

    @JvmField
    val `lambda$1697916328`: ComposableLambda = composableLambdaInstance(1697916328, false) @Composable {
        // Message from enter_access_code_message, allowed two lines; any text beyond that is not
        // shown.
        Text(
            text = stringResource(R.string.enter_access_code_message),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
        )
    }
}

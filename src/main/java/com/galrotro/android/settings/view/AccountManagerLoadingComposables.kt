/*
 * Draws the full-screen view shown while the account manager link is being prepared. The view is
 * stateless: the caller passes the current state and a retry callback. Loading shows a spinner.
 * Error shows a message whose button calls the callback.
 */
package com.galrotro.android.settings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

object AccountManagerLoadingComposables {
    @Composable
    fun Screen(
        state: AccountManagerLoadingUiState,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The box takes the primary background and consumes clicks, so taps do not reach views
        // underneath while this screen is up.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = DesignSystemTheme.colors.backgroundPrimary)
                .consumeClicks(),
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                AccountManagerLoadingUiState.Loading -> {
                    DesignSystemCircularProgressIndicator()
                }

                AccountManagerLoadingUiState.Error -> {
                    // The retry button only calls onRetry. Switching back to Loading and fetching
                    // again are left to the caller.
                    DesignSystemErrorState(
                        painter = painterResource(R.drawable.sg_ic_error_white_24dp),
                        iconTint = DesignSystemTheme.colors.iconCritical,
                        title = stringResource(R.string.sg_something_went_wrong),
                        description = stringResource(R.string.error_account_manager_network_body),
                        modifier = Modifier.padding(horizontal = 20.dp),
                        action = DesignSystemErrorStateAction(
                            label = stringResource(R.string.sg_retry),
                            onClick = onRetry,
                        ),
                    )
                }
            }
        }
    }
}

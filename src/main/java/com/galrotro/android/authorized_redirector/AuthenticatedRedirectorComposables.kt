/*
 * Draws the full-screen redirector state, which is either a spinner while loading or an error with
 * a retry button. AuthenticatedRedirectorScreen fills the screen with the primary background and
 * applies consumeClicks across the whole area. It then picks the content from the props. Error
 * builds the design-system error state and forwards its button press to onRetry.
 */
package com.galrotro.android.authorized_redirector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

internal object AuthenticatedRedirectorComposables {

    @Composable
    fun AuthenticatedRedirectorScreen(
        props: AuthenticatedRedirectorProps,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                .consumeClicks(),
        ) {
            // The when covers every subtype of the sealed props, so adding a new state requires a
            // branch here before the code compiles.
            when (props) {
                AuthenticatedRedirectorProps.Loading -> {
                    DesignSystemCircularProgressIndicator()
                }

                AuthenticatedRedirectorProps.Error -> {
                    Error(
                        onRetry = onRetry,
                    )
                }
            }
        }
    }

    @Composable
    fun Error(
        onRetry: () -> Unit
    ) {
        // Scrolls vertically so the title, description and retry button stay reachable on short
        // screens. Horizontal padding is fixed at 20dp, while vertical padding comes from the
        // theme's content margin.
        DesignSystemErrorState(
            painter = painterResource(id = R.drawable.sg_ic_error_white_24dp),
            iconTint = DesignSystemTheme.colors.iconCritical,
            title = stringResource(id = R.string.sg_something_went_wrong),
            description = stringResource(id = R.string.sg_error_network_issue),
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState(), enabled = true)
                .padding(horizontal = 20.dp, vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
            action = DesignSystemErrorStateAction(
                label = stringResource(R.string.sg_retry),
                onClick = onRetry,
            ),
        )
    }
}

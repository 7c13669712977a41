/*
 * Renders the routing error screen: a scaffold with the primary background that shows the error
 * content only while visible. The error content is a column with an app bar, a divider and an
 * error state. The error state carries a critical-tinted close icon and the routing error title
 * and body. The back callback passes straight to the app bar's go-back semantics.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

@Composable
fun EventRoutingError(onBack: () -> Unit) {
    // The column fills its parent and stacks its children from the top-left, which leaves all
    // space below the bar and divider to the error state.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DesignSystemAppBar(
            modifier = Modifier.fillMaxWidth(),
            backSemantic = DesignSystemAppBar.BackSemantic.GoBack(onBack),
        )
        DesignSystemDivider()
        // The error state fills the rest of the column and scrolls vertically, so long text stays
        // reachable on short screens. Horizontal padding is fixed at 20 dp, while vertical padding
        // follows the theme's content margin.
        DesignSystemErrorState(
            icon = painterResource(R.drawable.ic_close_rounded_34dp),
            iconTint = DesignSystemTheme.colors.iconCritical,
            title = stringResource(R.string.routing_error_title),
            subtitle = stringResource(R.string.routing_error_body),
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
        )
    }
}

@Composable
fun EventRoutingScreen(
    isVisible: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DesignSystemScaffold(
        // The scaffold has no container color of its own, so the background goes on its modifier.
        modifier = modifier.background(DesignSystemTheme.colors.backgroundPrimary),
    ) {
        // When not visible, the scaffold still draws its background but shows no content.
        if (isVisible) {
            EventRoutingError(onBack)
        }
    }
}

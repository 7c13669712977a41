/*
 * Renders the shell of the SMS auth flow: a top nav bar above a NavHost whose destinations come
 * from SmsAuthNavGraph. Navigation is driven by props. A pending navigationRequest is run on the
 * NavHostController and then reported through onNavigationConsumed. The nav bar's back button pops
 * the back stack, and its close button calls finish with FinishReason.Close. A destination
 * listener stays registered while the controller is in composition and asks the keyboard
 * controller to hide on each destination change. CircleIconButton draws both nav bar buttons.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle

/**
 * Hosts the SMS auth flow: a nav bar (back button / centred brand logo / close button) and
 * the [SmsAuthNavGraph] destinations inside a [DesignSystemScaffold] with [SystemBarsStyle.LIGHT].
 */
public object SmsAuthComposables {
    /**
     * These sizes are in dp and are applied with .dp. A 36dp button centred in the 68dp bar leaves
     * (68 - 36) / 2 = 16dp above and below it, which matches the 16dp horizontal inset. The 20dp
     * icon leaves 8dp on each side inside the button.
     */
    const val NAV_BAR_HEIGHT = 68f
    const val BRAND_LOGO_HEIGHT = 31f
    const val NAV_BAR_HORIZONTAL_PADDING = 16f
    const val NAV_BUTTON_SIZE = 36f
    const val NAV_ICON_SIZE = 20f

    @Composable
    public fun SmsAuthNavigation(
        props: SmsAuthProps,
        navController: NavHostController,
    ): Unit = with(props) {
        // The effect is keyed on the request, so it restarts only when a different request value
        // arrives, and a null request does nothing. The request supplies both the route and the
        // nav options applied inside the builder.
        LaunchedEffect(navigationRequest) {
            navigationRequest?.let {
                navController.navigate(
                    route = it.route,
                    builder = {
                        it.navOptions(navController, this)
                    },
                )
                // This is called only after navigate has been issued, so consumption is never
                // reported for a request that was not acted on.
                onNavigationConsumed()
            }
        }

        val softwareKbController = LocalSoftwareKeyboardController.current
        // The effect is keyed on navController. The listener is added once per controller and
        // removed on dispose, so a replaced controller or leaving composition does not leave a
        // listener attached.
        DisposableEffect(navController) {
            val listener = SmsAuthDestinationListener(softwareKbController)
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                navController.removeOnDestinationChangedListener(listener)
            }
        }

        navController.currentBackStackEntryAsState()
        DesignSystemScaffold(
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            Column {
                // canGoBack is true only when an entry sits below the current one. On the start
                // route Email, when it is alone on the stack, the back button is not shown.
                SmsAuthNavBar(
                    canGoBack = navController.previousBackStackEntry != null,
                    onBack = { navController.popBackStack() },
                    onClose = { finish(FinishReason.Close) },
                )
                // SmsAuthNavGraph is itself a (NavGraphBuilder) -> Unit, so an instance serves
                // directly as the builder lambda. The graph starts at Email.
                NavHost(
                    navController = navController,
                    startDestination = SmsAuthNavRoute.Email,
                    builder = SmsAuthNavGraph(props),
                )
            }
        }
    }

    @Composable
    internal fun SmsAuthNavBar(
        canGoBack: Boolean,
        onBack: () -> Unit,
        onClose: () -> Unit,
    ) {
        // The Box's children are aligned independently, so the logo stays centred whether or not
        // the back button is present.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(NAV_BAR_HEIGHT.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            if (canGoBack) {
                CircleIconButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = NAV_BAR_HORIZONTAL_PADDING.dp)
                        .testTag("SmsAuthNavBar_BackButton"),
                    painter = painterResource(R.drawable.design_system_back),
                    contentDescription = stringResource(R.string.sgds_back_btn_content_desc),
                    onClick = onBack,
                )
            }
            Image(
                painter = painterResource(R.drawable.design_system_galrotro_logo_dark),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(BRAND_LOGO_HEIGHT.dp),
            )
            CircleIconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = NAV_BAR_HORIZONTAL_PADDING.dp)
                    .testTag("SmsAuthNavBar_CloseButton"),
                painter = painterResource(R.drawable.design_system_x),
                contentDescription = stringResource(R.string.sgds_close_content_desc),
                onClick = onClose,
            )
        }
    }

    @Composable
    public fun CircleIconButton(
        modifier: Modifier,
        painter: Painter,
        contentDescription: String,
        onClick: () -> Unit
    ) {
        // The border is appended after the caller's modifier, so it sits inside any caller padding
        // and hugs the 36dp inner box rather than the padded area.
        Box(
            modifier = modifier
                .border(1.dp, color = DesignSystemTheme.colors.borderPrimary, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // clip comes before clickable, so the press indication is confined to the circle. The
            // fixed 36dp size is set here, so the caller's modifier only positions, pads and tags
            // the button.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = onClick)
                    .size(NAV_BUTTON_SIZE.dp)
                    .background(DesignSystemTheme.colors.backgroundPrimary),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(NAV_ICON_SIZE.dp),
                    tint = DesignSystemTheme.colors.iconPrimary,
                )
            }
        }
    }
}

/*
 * Builds the help chat screen in Compose. HelpChatScreen turns the help chat context into
 * presentation props and passes them, together with the controller and agent stores, the token
 * fetcher and the close callback, to HelpChatScreenContent inside a themed scaffold. AppBar draws
 * a close button, a centered title and, when given a callback, an overflow menu. OverflowMenu
 * tracks its own open state and offers one end-chat item. Loading shows a circular progress
 * indicator.
 */
package com.galrotro.android.helpchat.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.android.helpchat.presentation.HelpChatPresentation
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.android.support.platform.HelpChatContext
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.oolong.core.effects.ProvidedEffects

object HelpChatComposables {

    /**
     * The caller's modifier goes to the content, not the scaffold, and the token fetcher is
     * forwarded under the name refreshIdentityToken.
     */
    @Composable
    fun HelpChatScreen(
        helpChatContext: HelpChatContext,
        chatControllers: HelpChatControllerStore,
        agentStore: SierraAgentStore,
        fetchSierraIdentityToken: suspend (String?) -> String?,
        onClosePress: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Props of the scoped presentation; null until the presentation runtime has produced them
        val nullableProps = presentationProps<HelpChatPresentation, Props, ProvidedEffects>(
            ContextModelMapper(helpChatContext),
            { it },
            null,
        )

        // The bar color is the theme's primary background color.
        DesignSystemScaffold(barColor = DesignSystemTheme.colors.backgroundPrimary) {
            // The props can still be null here, before the presentation has produced them.
            HelpChatScreenContent(
                modifier = modifier,
                onBack = onClosePress,
                props = nullableProps.value,
                store = chatControllers,
                sierraAgentStore = agentStore,
                refreshIdentityToken = fetchSierraIdentityToken,
            )
        }
    }

    /**
     * Passing null for onOverflow leaves the overflow button out, so the bar then shows only the
     * close button and the title.
     */
    @Composable
    internal fun AppBar(onClose: () -> Unit, onOverflow: (() -> Unit)?) {
        // Each child is placed with its own align inside this Box rather than in a Row. That keeps
        // the title centered on the full width whether or not the overflow button is present. The
        // bar is at least the theme's app bar height, with 8dp padding on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DesignSystemTheme.dimensions.appBarMinimumHeight)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            LegacyDesignSystemIconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.CenterStart),
                painter = DesignSystemTheme.iconography.navIconClose,
                contentDescription = stringResource(id = R.string.ds_app_bar_close_icon_content_description),
            )

            DesignSystemText(
                text = stringResource(id = R.string.help_chat_title),
                style = DesignSystemTypography.Style.Text1Strong,
                modifier = Modifier.align(Alignment.Center),
            )

            // The let block only checks for null; the callback itself is passed on.
            onOverflow?.let {
                OverflowMenu(
                    onClick = onOverflow,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
        }
    }

    /**
     * The caller's modifier is the only source of size and position for the indicator.
     */
    @Composable
    internal fun Loading(modifier: Modifier) {
        DesignSystemCircularProgressIndicator(modifier = modifier)
    }

    @Composable
    fun OverflowMenu(
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // The open flag starts false and survives recomposition through remember. It is reset when
        // the composable leaves the composition.
        var expanded by remember { mutableStateOf(false) }

        Box(modifier = modifier) {
            // The button toggles the flag, so a second tap closes a menu that is already open.
            LegacyDesignSystemIconButton(
                onClick = { expanded = !expanded },
                painter = painterResource(id = R.drawable.sg_ic_more_horiz_white_24dp),
                overrideColor = DesignSystemTheme.colors.iconPrimary,
                contentDescription = stringResource(id = R.string.sg_more_options)
            )

            // onDismissRequest closes the menu when the user taps outside it or dismisses it.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // The menu is closed before the callback runs, so it is already shut when the
                // end-chat action takes effect.
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onClick()
                    }
                ) {
                    DesignSystemText(
                        text = stringResource(id = R.string.help_chat_end_chat),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Primary,
                    )
                }
            }
        }
    }
}

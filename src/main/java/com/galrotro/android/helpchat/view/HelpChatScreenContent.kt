/*
 * Renders the help chat screen as a column holding an app bar, a divider and a body that shows
 * either the agent chat or a loading indicator, depending on props. When props are Content, it
 * builds a chat style from the design system colors and an optional opening message. It then takes
 * the controller from the store's retained pair, or creates one and saves it there with its owner.
 * A later composition for the same agent and account therefore reuses that controller instead of
 * creating another. The end-conversation action exists only while a controller exists.
 */
package com.galrotro.android.helpchat.view

import ai.sierra.sdk.ChatStyle
import ai.sierra.sdk.ChatStyleColors
import ai.sierra.sdk.compose.SierraAgentChat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.helpchat.presentation.Props

@Composable
internal fun HelpChatScreenContent(
    modifier: Modifier,
    onBack: () -> Unit,
    props: Props?,
    store: HelpChatControllerStore,
    sierraAgentStore: SierraAgentStore,
    refreshIdentityToken: suspend (String?) -> String?,
) {
    // The chat's id, kept across recreation so a rebuilt controller continues the same chat.
    val chatId = rememberSaveable(init = RandomPresentationId)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = DesignSystemTheme.colors.backgroundPrimary)
            .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        // Null props, Loading, or any other non-Content value give no controller. The later
        // branches depend on this.
        val content = props as? Props.Content
        val controller = if (content == null) {
            null
        } else {
            val session = content.session
            // The opening message is built only when the session carries an order id. The
            // stringResource call is composable, so it has to stay outside the remember block.
            val openingMessage = session.openingMessageOrderId?.let { orderId ->
                stringResource(R.string.help_chat_help_me_with_order, orderId)
            }
            val colors = DesignSystemTheme.colors
            // The colors are passed by position, so swapping two arguments changes which chat
            // element gets which design token.
            val style = ChatStyle(
                ChatStyleColors(
                    colors.backgroundPrimary.toArgb(),
                    colors.textPrimary.toArgb(),
                    colors.borderPrimary.toArgb(),
                    colors.backgroundPrimary.toArgb(),
                    colors.backgroundPrimary.toArgb(),
                    colors.textPrimary.toArgb(),
                    colors.backgroundSecondary.toArgb(),
                    colors.textPrimary.toArgb(),
                    colors.palette.brandPrimary.toArgb(),
                    colors.textPrimaryAlt.toArgb(),
                    colors.palette.brandPrimary.toArgb(),
                    colors.textPrimaryAlt.toArgb(),
                    colors.textTertiary.toArgb(),
                    colors.palette.brandPrimary.toArgb(),
                    colors.textSecondary.toArgb(),
                    colors.palette.brandPrimary.toArgb(),
                    colors.textPrimaryAlt.toArgb(),
                    colors.palette.brandPrimary.toArgb(),
                ),
            )
            // Opening message and style are only read when a controller is created, so
            // a theme or locale change keeps the old values until the session changes.
            remember(session) {
                // Reuse the retained controller while it belongs to the same owner.
                val owner = SierraAgentStore.AgentOwner(session.agent, session.accountId)
                // The retained controller is reused only if its owner equals the current agent and
                // account. Otherwise a new controller is built and replaces the stored pair.
                store.retained
                    ?.takeIf { it.first == owner }
                    ?.second
                    ?: CreateAgentChatController(sierraAgentStore, session, chatId, openingMessage, style, refreshIdentityToken)()
                        .also { store.retained = Pair(owner, it) }
            }
        }
        // A null action is passed to the app bar as its overflow handler whenever there is no
        // controller.
        val onEnd = if (controller == null) {
            null
        } else {
            // Keying on the controller means a new end action is created only when the controller
            // instance changes.
            remember(controller) { EndConversationAction(controller) }
        }

        HelpChatComposables.AppBar(
            onClose = onBack,
            onOverflow = onEnd,
        )
        DesignSystemDivider()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // This when has no else branch. Null props, or any other non-Loading props without a
            // controller, leave the body box empty.
            when {
                controller != null -> SierraAgentChat(
                    controller = controller,
                    modifier = Modifier.fillMaxSize(),
                )

                // Content props always produce a controller and take the first branch, so this is
                // reached only for Loading props.
                props is Props.Loading -> HelpChatComposables.Loading(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}

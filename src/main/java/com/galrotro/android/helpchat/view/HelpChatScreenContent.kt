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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.helpchat.presentation.Props

private class HelpChatScreenContent(
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val state: MutableState<Props>,
    private val store: HelpChatControllerStore,
    private val sierraAgentStore: SierraAgentStore,
    private val agentContent: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Background comes before the insets padding, so it also fills the area behind the system
        // bars.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = DesignSystemTheme.colors.backgroundPrimary)
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            // Any state other than Content leaves the controller null, which hides the chat and
            // the end action.
            val props = state.value as? Props.Content
            val controller = if (props == null) {
                null
            } else {
                val session = props.session
                val title = stringResource(R.string.help_chat_title)
                // Null when the session has no order id, so the chat then starts without an
                // opening message.
                val openingMessage = session.openingMessageOrderId?.let { orderId ->
                    stringResource(R.string.help_chat_help_me_with_order, orderId)
                }
                val colors = DesignSystemTheme.colors
                // These arguments are positional, so reordering them moves a color into a
                // different slot.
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
                // Title, opening message and style are only read when a controller is created, so
                // a theme or locale change keeps the old values until the session changes.
                remember(session) {
                    // Reuse the retained controller while it belongs to the same session.
                    store.retained
                        ?.takeIf { it.first == session }
                        ?.second
                        ?: sierraAgentStore.createController(session, title, openingMessage, style, agentContent)
                            .also { store.retained = Pair(session, it) }
                }
            }
            val onEnd = if (controller == null) {
                null
            } else {
                // Keeps one end callback per controller, so it stays the same across
                // recompositions; null gives the app bar no end action.
                remember(controller) { controller::endConversation }
            }

            HelpChatComposables.AppBar(
                onBack = onBack,
                onEnd = onEnd,
            )
            DesignSystemDivider()
            // Weight gives this box all the height left below the app bar and divider.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // With no controller and no Loading state, the box stays empty.
                when {
                    controller != null -> SierraAgentChat(
                        agentChatController = controller,
                        modifier = Modifier.fillMaxSize(),
                    )

                    state.value is Props.Loading -> HelpChatComposables.Loading(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}

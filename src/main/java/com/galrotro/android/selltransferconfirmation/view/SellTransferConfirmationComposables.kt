/*
 * Renders the sell transfer confirmation screen and connects it to its presentation. Screen gets
 * props from presentationProps, seeding the model from the navigation args, and supplies the
 * effects the presentation may request: going back, showing an error toast, copying text to the
 * clipboard and opening an external URL. Content lays out a scrolling body under a top bar, with a
 * footer pinned over its bottom. The footer holds the acknowledgements and the confirm button, and
 * its measured height is fed back into the body as padding. The smaller composables each draw one
 * section from plain values or acknowledgement props.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.galrotro.android.R
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing.Vertical
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.sellactivitydetail.view.StatusTrackerComposables
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationPresentation
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationProvidedEffects
import com.galrotro.android.selltransferconfirmation.presentation.TransferConfirmationError
import com.galrotro.android.selltransferconfirmation.presentation.props.AcknowledgementProps
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.domain.common.model.sales.timeline.TimelineIconType
import com.galrotro.oolong.compose.presentationProps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** An effect the presentation runs, reporting back through the message callback. */
private typealias TransferConfirmationEffect = suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any?

internal object SellTransferConfirmationComposables {

    // Entry composable for the screen. It draws nothing but the toast host until the presentation
    // emits props. Links opened through LocalUriHandler anywhere below it are routed to Chrome
    // Custom Tabs instead of the default handler.
    @Composable
    fun Screen(
        args: TransferConfirmationArgs,
        onBack: () -> Unit,
    ) {
        val context = LocalContext.current
        // Resources are captured here because showErrorToast looks up its string inside a
        // coroutine, where composable lookups such as stringResource cannot be called.
        val resources = LocalResources.current
        // Toast state shared by the error effect, which shows toasts through it, and by
        // DesignSystemToast at the bottom of the Box, which draws them; both read it through
        // value.
        val toastState = rememberDesignSystemToastState()
        // Scope tied to this composition; toasts launched in it are cancelled if Screen leaves the
        // screen.
        val coroutineScope = rememberCoroutineScope()

        // Resolved during composition because the clipboard effect later runs in a coroutine and
        // cannot call stringResource itself.
        val copiedToClipboardString = stringResource(R.string.sell_activity_detail_copied)

        // The first lambda builds the starting model from the args, an empty map, an empty set and
        // false, and the second passes the props through unchanged. The object supplies the
        // effects; each returns a suspend block that runs with a CoroutineScope receiver and takes
        // a callback for sending messages back.
        val props: SellTransferConfirmationProps? by
            presentationProps<SellTransferConfirmationPresentation, SellTransferConfirmationProps, SellTransferConfirmationProvidedEffects>(
                { _ ->
                    SellTransferConfirmationModel(args, emptyMap(), emptySet(), false)
                },
                { it },
                object : SellTransferConfirmationProvidedEffects {
                    // Delegates to navigateBackUiEffect with the effect's scope, its message
                    // callback and the caller's onBack.
                    override fun navigateBack(): TransferConfirmationEffect = { navigateBackUiEffect(this, it, onBack) }

                    // Launches in the composition scope rather than the effect's own scope, so the
                    // block returns right away with the Job. The toast itself lives only as long
                    // as Screen does.
                    override fun showErrorToast(error: TransferConfirmationError): TransferConfirmationEffect = {
                        coroutineScope.launch {
                            // Each TransferConfirmationError value picks its own string; the when
                            // lists every value, so a new error type will not compile until it
                            // gets a message here.
                            toastState.value.showToast(
                                message = resources.getString(
                                    when (error) {
                                        TransferConfirmationError.Generic -> R.string.sell_transfer_confirmation_error_generic
                                        TransferConfirmationError.Fulfillment -> R.string.sell_transfer_confirmation_error_fulfillment
                                    },
                                ),
                                style = DesignSystemToastStyle.Critical,
                            )
                        }
                    }

                    // Runs on Dispatchers.Main inside the effect's scope, since the clipboard
                    // write and the Android Toast below are UI work.
                    override fun copyToClipboard(value: String): TransferConfirmationEffect = {
                        launch(Dispatchers.Main) {
                            val clipboardManager =
                                context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                            // The clip is plain text labelled "Barcode", and it holds exactly the
                            // value the presentation passed in.
                            clipboardManager.setPrimaryClip(
                                ClipData.newPlainText("Barcode", value)
                            )

                            // Uses a platform Toast, not the design-system toast state, to confirm
                            // the copy with the pre-resolved string.
                            Toast
                                .makeText(
                                    context,
                                    copiedToClipboardString,
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                    }

                    // Delegates to openExternalUrlUiEffect with the effect's scope, the message
                    // callback, the Activity context and the URL.
                    override fun openExternalUrl(url: String): TransferConfirmationEffect =
                        { openExternalUrlUiEffect(this, it, context, url) }
                },
            )

        // Remembered without keys, so one handler instance, holding the context from the first
        // composition, is provided for the life of Screen.
        val chromeCustomTabUriHandler = remember {
            object : UriHandler {
                override fun openUri(uri: String) {
                    // Parses the string with toUri and hands it, with the context, to ChromeUtils
                    // to open in a Custom Tab.
                    ChromeUtils.launchCustomTabsIntent(context, uri.toUri())
                }
            }
        }

        CompositionLocalProvider(
            LocalUriHandler provides chromeCustomTabUriHandler
        ) {
            Box {
                // Nothing is drawn until the presentation emits its first props.
                props?.let {
                    Content(
                        props = it,
                        onBack = onBack,
                    )
                }
                // Declared after the content so the toast draws on top of it.
                DesignSystemToast(state = toastState.value)
            }
        }
    }

    // Stateless layout for one props snapshot. A top bar sits above a weighted Box that fills the
    // rest of the height; inside it a scrolling column is overlapped at the bottom by the footer
    // column.
    @Composable
    internal fun Content(
        props: SellTransferConfirmationProps,
        onBack: () -> Unit,
    ) {
        val density = LocalDensity.current
        // Height of the footer in dp. It starts at 0.dp, so until the first measurement the end of
        // the scrolling content can sit under the footer.
        var footerHeight by remember { mutableStateOf(0.dp) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary),
        ) {
            // The title is left empty and elevation is zero, so the bar blends into the screen
            // background; only the back arrow, wired to onBack, is shown.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp,
            )

            // weight(1f) gives this Box all the height left below the top bar, which lets the
            // footer align to the true bottom of the screen.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .paddingLayoutMargins()
                        .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                ) {
                    WarningHeader(
                        icon = props.icon,
                        title = props.title,
                        subtitle = props.description,
                    )

                    DesignSystemSpacer(Vertical.Standard)

                    // The spacer sits inside the let, so no extra gap is left when there is no
                    // help section; the partial-sale block below follows the same pattern.
                    props.helpSectionProps?.let { helpSection ->
                        StatusTrackerComposables.HelpSection(
                            props = helpSection,
                        )

                        DesignSystemSpacer(Vertical.Standard)
                    }

                    if (props.isPartialSale) {
                        PartialSaleBanner(
                            soldQuantity = props.partialSaleQuantitySold,
                            totalQuantity = props.partialSaleTotalQuantity,
                        )

                        DesignSystemSpacer(Vertical.Standard)
                    }

                    // The info rows come last in the scrolling body, just before the footer
                    // padding.
                    StatusTrackerComposables.ActionFieldsGroup(
                        rows = props.infoFieldRows,
                    )

                    // Leaves room for the footer drawn over the bottom of the scrolling content
                    Spacer(modifier = Modifier.height(footerHeight))
                }

                // Footer pinned to the bottom of the Box over the scrolling column. onSizeChanged
                // reports its height in pixels, and density converts it to dp. For example, 300 px
                // at density 2.0 stores 150.dp. That value goes back into the Spacer above, so the
                // last row can scroll clear of the footer.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .onSizeChanged { footerHeight = with(density) { it.height.toDp() } }
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                ) {
                    DesignSystemDivider()

                    // Half the standard vertical margin between the divider and the first
                    // acknowledgement.
                    Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalMargin / 2f))

                    // Acknowledgements are drawn in list order. Explicit ones get a checkbox the
                    // user must toggle, and implicit ones are text only.
                    props.acknowledgements.forEach { ack ->
                        when (ack) {
                            is AcknowledgementProps.Explicit -> {
                                CheckboxAcknowledgement(
                                    props = ack,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }

                            is AcknowledgementProps.Implicit -> {
                                ImplicitAcknowledgement(
                                    props = ack,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }
                    }

                    // Half the standard spacing separates the last acknowledgement from the
                    // confirm button.
                    Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard / 2f))

                    // isLoading is passed as the button's enabled flag. While it is true,
                    // ConfirmButton shows a spinner and ignores taps.
                    ConfirmButton(
                        text = props.buttonText,
                        enabled = props.isLoading,
                        onClick = props.onConfirmClicked,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin)
                    )
                }
            }
        }
    }

    // A checkbox row whose state comes entirely from props. Tapping changes nothing locally; it
    // only reports the requested value and waits for new props to redraw.
    @Composable
    fun CheckboxAcknowledgement(
        props: AcknowledgementProps.Explicit,
        modifier: Modifier = Modifier,
    ) {
        // The whole row and the checkbox itself both send the negation of the current isChecked. A
        // tap anywhere in the row asks for the same change as tapping the box.
        Row(
            modifier = modifier
                .clickable { props.onCheckChanged(!props.isChecked) }
                .padding(top = DesignSystemTheme.dimensions.contentVerticalMargin / 2f)
                .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard / 2f)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            DesignSystemCheckbox(
                checked = props.isChecked,
                onClick = { props.onCheckChanged(!props.isChecked) },
            )

            // weight(1f) lets the markdown text take the width left after the checkbox and wrap
            // inside it.
            Column(modifier = Modifier.weight(1f)) {
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = props.richText,
                        style = DesignSystemTypography.Style.Text4,
                    )
                )

                // The error line expands and fades in when showError becomes true and shrinks out
                // when it turns false, instead of jumping the layout.
                AnimatedVisibility(
                    visible = props.showError,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.publishing_phone_verification_switcher_error),
                        style = DesignSystemTypography.Style.Text5,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }
            }
        }
    }

    // Text-only acknowledgement. The markdown is drawn in the secondary color, with the same 20.dp
    // side padding as the checkbox rows so the two kinds line up.
    @Composable
    fun ImplicitAcknowledgement(
        props: AcknowledgementProps.Implicit,
        modifier: Modifier = Modifier,
    ) {
        DesignSystemText(
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                markdown = props.richText,
                style = DesignSystemTypography.Style.Text4,
            ),
            color = DesignSystemTypography.Color.Secondary,
            modifier = modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 20.dp)
        )
    }

    // Shows either a spinner or the label, depending on enabled. When enabled is true the spinner
    // replaces the text and onClick becomes a no-op. When it is false the label is shown and taps
    // go to onClick.
    @Composable
    fun ConfirmButton(
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {

        DesignSystemButton(
            content = {
                if (enabled) {
                    // Sized at 16.dp with a 3.dp stroke so it fits inside a medium button without
                    // changing the button's height.
                    CircularProgressIndicator(
                        color = DesignSystemTheme.colors.iconPrimary,
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 3.dp,
                    )
                } else {
                    Text(text = text)
                }
            },
            style = DesignSystemButtonStyle.Primary,
            size = DesignSystemButtonSize.Medium,
            onClick = if (enabled) {
                {}
            } else onClick,
            modifier = modifier.fillMaxWidth(),
        )
    }

    // Warning card for a partial sale. The counts appear only in the title; the subtitle is a
    // fixed string.
    @Composable
    fun PartialSaleBanner(
        soldQuantity: Int,
        totalQuantity: Int,
        modifier: Modifier = Modifier,
    ) {
        // The background is drawn before the padding, so the warning color fills the card shape
        // and the icon and text sit 8.dp inside it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    shape = DesignSystemTheme.shapes.card,
                    color = DesignSystemTheme.colors.backgroundWarning,
                )
                .padding(
                    all = 8.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_circle),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconWarning,
                modifier = Modifier.size(20.dp)
            )

            Column {
                // The format arguments are passed in the order sold, then total. For example,
                // soldQuantity 2 and totalQuantity 5 fill the title's placeholders with 2 and then
                // 5.
                DesignSystemText(
                    text = stringResource(
                        id = R.string.sell_transfer_confirmation_partial_sale_title,
                        soldQuantity,
                        totalQuantity,
                    ),
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.Warning,
                )

                DesignSystemText(
                    text = stringResource(id = R.string.sell_transfer_confirmation_partial_sale_subtitle),
                    style = DesignSystemTypography.Style.Text5,
                    color = DesignSystemTypography.Color.Warning,
                )
            }
        }
    }

    // Header with an icon in a 48.dp warning-colored box, followed by a markdown title and
    // subtitle, spaced evenly by the standard vertical spacing.
    @Composable
    fun WarningHeader(
        icon: TimelineIconType?,
        title: String,
        subtitle: String,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        color = DesignSystemTheme.colors.backgroundWarning,
                        shape = DesignSystemTheme.shapes.tooltip,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Maps the timeline icon type to a drawable. WARNING, UNKNOWN and a null icon all
                // fall back to the warning circle. The when is an expression with no else branch,
                // so a new TimelineIconType value must be given a drawable here before the code
                // compiles.
                val resourceId = when (icon) {
                    TimelineIconType.CHECKMARK -> R.drawable.ic_step_completed
                    TimelineIconType.CLOCK -> R.drawable.ic_step_pending
                    TimelineIconType.INFO -> R.drawable.ic_info
                    TimelineIconType.DISMISS -> R.drawable.ic_step_expired
                    TimelineIconType.NONE -> R.drawable.ic_step_empty
                    TimelineIconType.WARNING -> R.drawable.ic_warning_circle
                    TimelineIconType.UNKNOWN -> R.drawable.ic_warning_circle
                    null -> R.drawable.ic_warning_circle
                }

                // Every icon gets the same warning tint and 24.dp size, whichever drawable was
                // picked.
                Icon(
                    painter = painterResource(id = resourceId),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconWarning,
                    modifier = Modifier.size(24.dp),
                )
            }

            // Both title and subtitle are parsed as markdown; the subtitle also uses the secondary
            // color.
            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = title,
                    style = DesignSystemTypography.Style.Heading4,
                ),
            )

            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = subtitle,
                    style = DesignSystemTypography.Style.Text2,
                ),
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }
}

/*
 * Draws the notification hub's list rows in Jetpack Compose, driven entirely by HubMessageProps
 * and its nested ClaimProps, MessageTile and RelativeAge values. NotificationRow wraps
 * NotificationRowContent in a SwipeToDismiss whose background is DeleteSwipeBackground. The
 * content lays out a leading group (unread dot and media tile) beside a weighted column holding
 * the title line, body and claim area. User actions leave through props callbacks: onClick,
 * onDismiss (from both the swipe and an accessibility action) and the claim's onClaim. The only
 * state kept here is the dismiss state and a per-URL image loading flag in PhotoTile.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DismissValue
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.notificationhub.presentation.ClaimProps
import com.galrotro.android.notificationhub.presentation.HubMessageProps
import com.galrotro.android.notificationhub.presentation.MessageTile
import com.galrotro.android.notificationhub.presentation.RelativeAge
import com.valentinilk.shimmer.shimmer

/**
 * Composables for the notification hub's rows: a swipe-to-delete row with a media tile,
 * title, relative age, body and an optional promo-code claim area.
 */
internal object NotificationRowComposables {

    /** The media tile's side. */
    private val MEDIA_TILE_SIZE = 48.dp

    /** The media tile's shape. */
    private val MEDIA_TILE_SHAPE = RoundedCornerShape(8.dp)

    /** The media tile's border width. */
    private val MEDIA_TILE_BORDER_WIDTH = 1.dp

    /** Shared spacing constants. */
    private val COPY_SPACING = 2.dp
    private val CLAIM_SPACING = 8.dp
    private val TITLE_TIMESTAMP_SPACING = 8.dp
    private val CLAIMED_LABEL_SPACING = 2.dp
    /**
     * Used for both the inline claimed check mark and the failure icon, so the two claim states
     * show icons of the same size.
     */
    private val CLAIMED_CHECK_SIZE = 16.dp
    /**
     * Pushes the failure icon down so it lines up with the first line of the top-aligned failure
     * text.
     */
    private val CLAIM_STATUS_ICON_TOP_INSET = 2.dp
    private val CLAIM_FAILURE_ICON_SPACING = 6.dp

    /** The delete panel's fixed width. */
    private val DELETE_PANEL_WIDTH = 76.dp

    /** The delete panel's icon size. */
    private val DELETE_ICON_SIZE = 20.dp

    /** Icon-over-label spacing inside the delete panel. */
    private val DELETE_ICON_LABEL_SPACING = 4.dp

    @Composable
    fun ClaimArea(props: ClaimProps) {
        // Each claim state picks one view. Claiming reuses the same button with a no-op click and
        // the loading flag set, so the button keeps its text, style and size while the claim runs.
        when (props) {
            is ClaimProps.Claimable -> ClaimButton(props.onClaim, isLoading = false)
            ClaimProps.Claiming -> ClaimButton(onClaim = {}, isLoading = true)
            is ClaimProps.Claimed -> ClaimedConfirmation(props.code)
            is ClaimProps.Failed -> ClaimFailure(props.errorMessage)
        }
    }

    /** Claimable / claiming: a small secondary text button, loading while the claim runs. */
    @Composable
    private fun ClaimButton(onClaim: () -> Unit, isLoading: Boolean) {
        // The button is always enabled. Only isLoading changes between the Claimable and Claiming
        // states.
        DesignSystemTextButton(
            text = stringResource(R.string.notification_hub_claim_code),
            style = DesignSystemButtonStyle.Secondary,
            size = DesignSystemButtonSize.Small,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                isEnabled = true,
                isLoading = isLoading,
            ),
            onClick = onClaim,
        )
    }

    /** Claimed: a bold label, an inline check mark and the claimed-code line. */
    @Composable
    private fun ClaimedConfirmation(code: String) {
        // The inline check's box is sized in sp so it scales with the surrounding text.
        val checkWidth = with(LocalDensity.current) { (CLAIMED_LABEL_SPACING + CLAIMED_CHECK_SIZE).toSp() }
        // The placeholder is as tall as the check, but wider by CLAIMED_LABEL_SPACING, because the
        // Icon below is padded at its start by that amount. For example, 2dp + 16dp gives an 18dp
        // by 16dp box, converted to sp with the current density.
        val checkHeight = with(LocalDensity.current) { CLAIMED_CHECK_SIZE.toSp() }
        DesignSystemText(
            text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text4) {
                semibold { stringResource(R.string.notification_hub_claimed_label) }
                // The non-breaking space is the alternate text for the inline check in the
                // annotated string. The lambda fills the reserved placeholder with the icon,
                // centred on the text line.
                inlineComposable("\u00a0", checkWidth, checkHeight, PlaceholderVerticalAlign.TextCenter) {
                    Icon(
                        painter = painterResource(R.drawable.sg_ic_check_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = CLAIMED_LABEL_SPACING)
                            .size(CLAIMED_CHECK_SIZE),
                        tint = DesignSystemTheme.colors.iconSuccess,
                    )
                }
                // A plain space separates the check from the code line that follows, since the
                // placeholder reserves no space after the icon.
                normal { " " }
                // The claimed code is passed as the format argument of the checkout string
                // resource.
                normal { stringResource(R.string.notification_hub_claimed_code_at_checkout, code) }
            },
            color = DesignSystemTypography.Color.Success,
        )
    }

    /**
     * Claim failed: an error icon next to the reason (or a generic message) followed by an
     * underlined span.
     */
    @Composable
    private fun ClaimFailure(reason: String?) {
        // Top alignment keeps the icon beside the first line when the failure text wraps onto
        // several lines.
        Row(
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
                CLAIM_FAILURE_ICON_SPACING
            ),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.sg_ic_error_white_24dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = CLAIM_STATUS_ICON_TOP_INSET)
                    .size(CLAIMED_CHECK_SIZE),
                tint = DesignSystemTheme.colors.textCritical,
            )
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text4) {
                    // A null reason falls back to the generic failure string. The trailing space
                    // separates it from the underlined details span.
                    normal { (reason ?: stringResource(R.string.notification_hub_claim_failed)) + " " }
                    // The underline is drawn in the same critical colour as the icon.
                    underlined(DesignSystemTheme.colors.textCritical) {
                        stringResource(R.string.notification_hub_claim_failure_details)
                    }
                },
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }

    /**
     * The media tile: the message's photo clipped to a rounded square, or the empty
     * placeholder tile when there is no photo.
     */
    @Composable
    fun MediaTile(tile: MessageTile) {
        when (tile) {
            // A missing photo shows the static tile with no shimmer, since nothing is loading.
            MessageTile.Placeholder -> PlaceholderTile(shimmer = false)
            is MessageTile.Photo -> PhotoTile(imageUrl = tile.imageUrl)
        }
    }

    /**
     * One notification row that can be swiped from end to start to delete it, revealing
     * [DeleteSwipeBackground]. The content is followed by a divider.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun NotificationRow(props: HubMessageProps, modifier: Modifier = Modifier) {
        // The callback approves every target value, so a swipe always settles. onDismiss fires
        // only when the row reaches DismissedToStart, the one direction the swipe below allows.
        val dismissState = rememberDismissState(
            confirmStateChange = { value ->
                if (value == DismissValue.DismissedToStart) props.onDismiss()
                true
            },
        )
        // The background stays in place behind the row content and is revealed as the content
        // slides toward the start.
        SwipeToDismiss(
            state = dismissState,
            modifier = modifier,
            directions = setOf(DismissDirection.EndToStart),
            background = { DeleteSwipeBackground() },
            dismissContent = {
                val backgroundColor = if (props.isNew) {
                    // Rows with isNew set get the tertiary background to stand apart from rows
                    // already seen.
                    DesignSystemTheme.colors.backgroundTertiary
                } else {
                    DesignSystemTheme.colors.backgroundPrimary
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor),
                ) {
                    NotificationRowContent(props)
                    // The divider sits inside the dismiss content, so it slides away with the row
                    // instead of staying behind it.
                    RowDivider()
                }

            },
        )
    }

    /**
     * Builds the row body without swipe handling. NotificationRow and any other caller that wants
     * the static row can both use it.
     */
    @Composable
    internal fun NotificationRowContent(props: HubMessageProps) {
        val onClick = props.onClick
        val body = props.body
        val age = props.age
        val title = props.title
        val isNew = props.isNew
        // Resolved here because the semantics lambda below is not composable and cannot call
        // stringResource.
        val deleteLabel = stringResource(R.string.notification_hub_delete)
        // The row is clickable only when onClick is non-null. Semantics merge the children into
        // one accessibility node, and a custom Delete action calls the same onDismiss as the
        // swipe. Padding comes after both, so the click area and the ripple cover the padded area.
        // A new row starts at 8dp, and its 8dp dot plus 8dp spacing place the tile at 24dp, the
        // same start that rows without the dot get.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)
                .semantics(mergeDescendants = true) {
                    customActions = listOf(
                        CustomAccessibilityAction(
                            label = deleteLabel,
                            action = {
                                props.onDismiss()
                                true
                            },
                        ),
                    )
                }
                .padding(start = if (isNew) 8.dp else 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The leading group centres the dot vertically against the 48dp tile.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isNew) UnreadDot()
                MediaTile(props.tile)
            }

            // The weight gives this column all the width left after the leading group and the 12dp
            // spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(CLAIM_SPACING),
            ) {
                // The copy column is skipped when it would be empty. This keeps spacedBy from
                // adding a CLAIM_SPACING gap above the claim area.
                if (title != null || age != null || body != null) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(COPY_SPACING),
                    ) {
                        // TitleLine itself draws nothing when both title and age are null, for
                        // example when only a body is present.
                        TitleLine(title = title, age = age)
                        if (body != null) {
                            DesignSystemText(
                                text = body,
                                style = DesignSystemTypography.Style.Text4,
                                color = DesignSystemTypography.Color.Primary,
                                modifier = Modifier
                                    .fillMaxWidth(),
                            )
                        }
                    }
                }
                // Copied into a local so the null check below smart-casts it for ClaimArea.
                val claim = props.claim
                if (claim != null) {
                    ClaimArea(claim)
                }
            }

        }
    }


    /** 8dp unread dot at the row's leading edge. */
    @Composable
    private fun UnreadDot() {
        Box(
            Modifier
                .size(8.dp)
                .background(
                    DesignSystemTheme.colors.palette.brandPrimary,
                    CircleShape
                )
        )
    }

    /** Bold title and a trailing relative timestamp on one line. */
    @Composable
    private fun TitleLine(title: String?, age: RelativeAge?) {
        if (title == null && age == null) return
        // The End alignment on the spacing pushes the age to the trailing edge when there is no
        // weighted title to fill the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TITLE_TIMESTAMP_SPACING, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val titleStyle = DesignSystemTypography.Style.Text3Strong

            // The weight lets a long title wrap within the remaining width, while the age keeps
            // its full single-line width.
            if (title != null) { DesignSystemText(
                text = title,
                style = titleStyle,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.weight(1f),
            )}
            if (age != null) {
                val unit = age.unit
                val amount = age.count
                // Each unit maps to its own plural resource. The count is passed both to pick the
                // plural form and as the format argument, so 1 with MINUTES picks the singular
                // form and 5 picks the plural form in English.
                val ageStringRes = when (unit) {
                    RelativeAge.Unit.MINUTES -> R.plurals.notification_hub_age_minutes
                    RelativeAge.Unit.HOURS -> R.plurals.notification_hub_age_hours
                    RelativeAge.Unit.DAYS -> R.plurals.notification_hub_age_days
                }
                // softWrap is off and maxLines is 1, so the age never breaks across lines and
                // instead takes width from the weighted title.
                DesignSystemText(
                    text = pluralStringResource(ageStringRes, amount, amount),
                    style = DesignSystemTypography.Style.Text5,
                    color = DesignSystemTypography.Color.Tertiary,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * A thin divider below each row.
     */
    @Composable
    private fun RowDivider() {
        // A full-width 1dp line in the palette's blackAlpha08 colour.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(DesignSystemTheme.colors.palette.blackAlpha08),
        )
    }

    /** The panel revealed behind a row mid-swipe: trash icon over "Delete" label. */
    @Composable
    internal fun DeleteSwipeBackground() {
        // The red fill covers the whole row area. CenterEnd places the 76dp panel at the trailing
        // edge, which an end-to-start swipe uncovers first.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.textCritical),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Column(
                modifier = Modifier.width(DELETE_PANEL_WIDTH),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(DELETE_ICON_LABEL_SPACING),
            ) {
                // The icon has no content description because the Delete label beside it carries
                // the text.
                Icon(
                    painter = painterResource(R.drawable.sg_ic_delete_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DELETE_ICON_SIZE),
                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                )
                DesignSystemText(
                    text = stringResource(R.string.notification_hub_delete),
                    style = DesignSystemTypography.Style.Text5Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )
            }
        }
    }


    /**
     * The photo tile: the image cropped into the rounded tile over the empty placeholder,
     * with a shimmering placeholder on top while the image is loading that fades out once
     * loading ends.
     */
    @Composable
    private fun PhotoTile(imageUrl: String) {
        // Keyed on imageUrl, so a new URL resets the flag to false. The shimmer shows only after
        // SgImage reports onLoading, and both error and success clear it, so a failed load leaves
        // the plain placeholder showing.
        val isLoading = remember(imageUrl) { mutableStateOf(false) }
        // Remembered once so each recomposition reuses the same transparent painter. This lets the
        // tile underneath show through while the image loads.
        val placeholderPainter = remember { ColorPainter(Color.Transparent) }
        // The clip rounds the corners of the cropped image and of the shimmer overlay.
        Box(
            Modifier
                .size(MEDIA_TILE_SIZE)
                .clip(MEDIA_TILE_SHAPE),
        ) {
            // The static tile is drawn first and stays under the image, so it is what remains
            // visible when the image is missing or fails.
            PlaceholderTile(shimmer = false)

            // Crop scaling fills the 48dp square and cuts off whatever overflows instead of
            // letting the image box in.
            SgImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = placeholderPainter,
                onLoading = { isLoading.value = true },
                onError = { isLoading.value = false },
                onSuccess = { isLoading.value = false },
            )
            // With no enter transition the shimmer appears at once when loading starts, and it
            // only fades out when loading ends.
            AnimatedVisibility(
                visible = isLoading.value,
                modifier = Modifier.fillMaxSize(),
                enter = EnterTransition.None,
                exit = fadeOut(),
            ) {
                PlaceholderTile(shimmer = true)
            }
        }
    }

    /**
     * The empty media tile: a bordered rounded square on the secondary background, with a
     * shimmering fill while [shimmer] is set.
     */
    @Composable
    internal fun PlaceholderTile(shimmer: Boolean) {
        // The fill is drawn inside the clip, and the border follows the same rounded shape, so the
        // edge matches the corners.
        Box(
            Modifier
                .size(MEDIA_TILE_SIZE)
                .clip(MEDIA_TILE_SHAPE)
                .background(DesignSystemTheme.colors.backgroundSecondary)
                .border(
                    width = MEDIA_TILE_BORDER_WIDTH,
                    color = DesignSystemTheme.colors.palette.blackAlpha08,
                    shape = MEDIA_TILE_SHAPE,
                ),
        ) {
            if (shimmer) {
                // The shimmer modifier comes before the background, so the iconTertiary fill is
                // the part that shimmers inside the tile.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .shimmer()
                        .background(
                            color = DesignSystemTheme.colors.iconTertiary,
                        )
                )
            }
        }
    }
}

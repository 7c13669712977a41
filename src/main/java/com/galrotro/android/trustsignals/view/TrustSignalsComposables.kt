/*
 * Provides the Compose UI for trust signals: a modal explainer sheet for the "verified by
 * GalroTro" badge, the body of a buyer guarantee sheet, and three sizes of the verified badge that
 * share one private icon. The explainer sheet drives a presentation through presentationProps,
 * seeded with the page view id and a tracking origin mapped from the local enum, and the
 * presentation's dismiss effect calls back to the caller's onDismiss. Visibility follows the
 * isShowing flag through one launched effect, while a second effect watches the sheet's own state
 * to turn a user swipe into a dismissal. The badge composables hold no state; they differ in icon
 * size, spacing, text style and whether the body text is shown.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroPresentation
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.oolong.compose.presentationProps
import kotlinx.coroutines.CoroutineScope

object TrustSignalsComposables {

    /**
     * The screen the "verified by GalroTro" explainer is opened from, as it is tracked.
     */
    enum class VerifiedByGalroTroUiOrigin {
        /**
         * Each value maps one-to-one onto a TsmEnumTrustSignalUiOrigin in
         * VerifiedByGalroTroBottomSheet, and that mapping is an exhaustive when, so a new value
         * needs a new branch there.
         */
        PERFORMER,
        EVENT,
        LISTING_DETAIL,
    }

    /**
     * The "verified by GalroTro" explainer sheet. It follows [isShowing]; showing it tracks the trust
     * signal, and a dismissal from the sheet (or a swipe) reaches [onDismiss] through the
     * presentation.
     */
    @Composable
    fun VerifiedByGalroTroBottomSheet(
        isShowing: Boolean,
        onDismiss: () -> Unit,
        pageViewId: PageViewId,
        uiOrigin: VerifiedByGalroTroUiOrigin,
    ) {
        // The effects object below is created once, so it reads onDismiss through this updated
        // state; it then calls the lambda from the latest composition rather than the one captured
        // first.
        val currentOnDismiss by rememberUpdatedState(onDismiss)
        // Remembered without keys, so the same effects instance is kept across recompositions.
        val effects = remember {
            object : VerifiedByGalroTroProvidedEffects {
                /**
                 * The returned suspend lambda ignores its message callback and only calls the
                 * current onDismiss; its Unit result is what comes back as Any?.
                 */
                override fun dismiss(): suspend CoroutineScope.((VerifiedByGalroTroMessage) -> Unit) -> Any? =
                    { currentOnDismiss() }
            }
        }
        // props is nullable, and the calls below go through ?., so they are skipped while no props
        // exist; mapProps passes the presentation's props through unchanged.
        val props by presentationProps<VerifiedByGalroTroPresentation, VerifiedByGalroTroProps, VerifiedByGalroTroProvidedEffects>(
            initialInput = {
                VerifiedByGalroTroModel(
                    pageViewId,
                    when (uiOrigin) {
                        VerifiedByGalroTroUiOrigin.PERFORMER -> TsmEnumTrustSignalUiOrigin.PERFORMER
                        VerifiedByGalroTroUiOrigin.EVENT -> TsmEnumTrustSignalUiOrigin.EVENT
                        VerifiedByGalroTroUiOrigin.LISTING_DETAIL -> TsmEnumTrustSignalUiOrigin.LISTING_DETAIL
                    },
                )
            },
            mapProps = { it },
            effects = effects,
        )

        // With skipHalfExpanded set, show() goes straight to fully expanded and the sheet never
        // rests half open.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        // Keyed on isShowing, so each change cancels the running animation and starts the other
        // one. onShown is called before the show animation, and only if props is non-null at that
        // moment.
        LaunchedEffect(isShowing) {
            if (isShowing) {
                props?.onShown?.invoke()
                sheetState.show()
            } else {
                // This also runs on the first composition when isShowing starts false; the sheet
                // is already Hidden then.
                sheetState.hide()
            }
        }

        // A swipe that hides the sheet while it should show is a dismissal.
        var wasVisible by remember { mutableStateOf(false) }
        // Example: isShowing turns true, the sheet reaches Expanded and wasVisible becomes true; a
        // swipe then brings it to Hidden while isShowing is still true, so onDismiss fires. If the
        // caller sets isShowing false first, hide() reaches Hidden with isShowing false, so no
        // second dismissal is sent.
        LaunchedEffect(sheetState.currentValue) {
            // wasVisible is never reset, so after the first showing any later return to Hidden
            // while isShowing is true counts.
            if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
                wasVisible = true
            } else if (wasVisible && isShowing) {
                props?.onDismiss?.invoke()
            }
        }

        // The content lambda uses the same title and body strings that ExtendedVerifiedByGalroTro
        // shows.
        DesignSystemModalBottomSheetLayout(
            sheetState,
            {
                // systemBarsPadding keeps the text clear of the navigation and status bars when
                // the sheet is fully expanded.
                Column(modifier = Modifier.fillMaxWidth().systemBarsPadding()) {
                    BottomSheetHeader(title = stringResource(R.string.trust_signals_verified_by_galrotro_title))
                    DesignSystemText(
                        text = stringResource(R.string.trust_signals_verified_by_galrotro_body),
                        style = DesignSystemTypography.Style.Text1,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                }
            },
        )
    }

    /**
     * The buyer guarantee explainer shown in a bottom sheet: its title, what the guarantee covers,
     * and a learn-more line that reaches [onLearnMoreClicked].
     */
    @Composable
    fun BuyerGuaranteeBottomSheetContent(
        modifier: Modifier = Modifier,
        onLearnMoreClicked: () -> Unit,
    ) {
        // The caller's modifier is applied first, then full width and system bar padding are added
        // to it.
        Column(modifier = modifier.fillMaxWidth().systemBarsPadding()) {
            BottomSheetHeader(title = stringResource(R.string.listing_detail_buyer_guarantee_header_title))
            DesignSystemText(
                text = stringResource(R.string.listing_detail_buyer_guarantee_header_guarantee),
                style = DesignSystemTypography.Style.Text1,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
            // clickable comes before padding, so the tap area includes the padding around the link
            // text.
            DesignSystemText(
                text = stringResource(R.string.listing_detail_buyer_guarantee_header_learn_more),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Link,
                modifier = Modifier
                    .clickable(onClick = onLearnMoreClicked)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }

    /**
     * The "verified by GalroTro" badge with its explanation under the title.
     */
    @Composable
    fun ExtendedVerifiedByGalroTro(modifier: Modifier = Modifier) {
        // Top alignment keeps the icon level with the title when the body text wraps onto several
        // lines.
        Row(modifier = modifier, verticalAlignment = Alignment.Top) {
            VerifiedIcon(size = 24)
            Column(modifier = Modifier.padding(start = 8.dp)) {
                DesignSystemText(
                    text = stringResource(R.string.trust_signals_verified_by_galrotro_title),
                    style = DesignSystemTypography.Style.Text2Strong,
                )
                DesignSystemText(
                    text = stringResource(R.string.trust_signals_verified_by_galrotro_body),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }

    /**
     * The "verified by GalroTro" badge: the icon and the title on one line.
     */
    @Composable
    fun MediumVerifiedByGalroTro(modifier: Modifier = Modifier) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            VerifiedIcon(size = 20)
            DesignSystemText(
                text = stringResource(R.string.trust_signals_verified_by_galrotro_title),
                style = DesignSystemTypography.Style.Text2Strong,
                modifier = Modifier.padding(start = 6.dp),
            )
        }
    }

    /**
     * The smallest "verified by GalroTro" badge; tapping it reaches [onClick].
     */
    @Composable
    fun CompactVerifiedByGalroTro(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // The click handler is on the whole row, so both the icon and the title reach onClick.
        Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            VerifiedIcon(size = 16)
            DesignSystemText(
                text = stringResource(R.string.trust_signals_verified_by_galrotro_title),
                style = DesignSystemTypography.Style.Text3Strong,
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }

    @Composable
    private fun VerifiedIcon(size: Int) {
        // contentDescription is null because every badge places the title text beside the icon;
        // size is taken as dp from the Int argument.
        Image(
            painter = painterResource(R.drawable.design_system_icon_verified),
            contentDescription = null,
            modifier = Modifier.size(size.dp),
        )
    }
}

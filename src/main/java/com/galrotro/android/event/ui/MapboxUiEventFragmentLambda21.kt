/*
 * Draws the overlay content of the event screen inside a BoxScope: a design-system toast anchored
 * at the bottom center, the event's bottom sheets and, while the fragment has an ADA warning
 * listing, a warning dialog. The fragment's pending snackbar text becomes a toast through a
 * LaunchedEffect keyed on that text, launched on a coroutine scope bound to the composition.
 * Callbacks, the scope and the saved-quantity flag are kept in the composer's remembered slots, so
 * they are rebuilt only when their inputs change or on first composition. The tooltip callback
 * handed to the bottom sheets sets the captured visibleState to true.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.event.ui.MapboxUiEventFragment.Configuration.Params.ListingIdSelection
import com.galrotro.android.event.ui.listing.AdaWarningDialogComposables
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing

import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapboxUiEventFragmentLambda21(
    private val fragment: MapboxUiEventFragment,
    private val sheetsState: MapboxUiEventFragment.EventScreenBottomSheetsState,
    private val event: Event,
    private val visibleState: MutableState<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(
        it: BoxScope,
        composer: Composer,
        stableArg: Int,
    ) {
        var stableArg: Int = stableArg
        val gapComposer = composer as GapComposer
        // When the caller left the scope bits (mask 6) at 0, they are filled in by comparing the
        // BoxScope: 4 if it changed, 2 if it is the same.
        if ((stableArg and 6) == 0) {
            stableArg = stableArg or (if (gapComposer.changed(it)) 4 else 2)
        }

        // The masked value equals 0x12 only when the scope bits read as unchanged and bit 0 is
        // clear. For example, stableArg 0x12 passes (0, false) and lets the composer skip, while
        // 0x13 passes bit 0 as forced and 0x14 reports a change.
        if (gapComposer.shouldExecute(stableArg and 1, (stableArg and 0x13) != 0x12)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "com.galrotro.android.event.ui.MapboxUiEventFragment.onCreateCustomView.<anonymous>.<anonymous> (MapboxUiEventFragment.kt:646)",
                )
            }
            // The toast state is remembered, so the same state object survives recompositions and
            // receives presented toasts.
            val designSystemToastState = rememberDesignSystemToastState(gapComposer)
            val toastModifier = Modifier
                .systemBarsPadding()
                .padding(horizontal = 20.dp)

            // The toast sits at the bottom center of the box, inset by system bar padding, 20dp
            // horizontal padding and 8dp bottom padding.
            DesignSystemToast(
                designSystemToastState.value as DesignSystemToastState,
                with(DesignSystemTheme.getDimensions(gapComposer)) {
                    with(it) {
                        toastModifier
                            .padding(bottom = 8.dp)
                            .align(Alignment.BottomCenter)
                    }
                },
                gapComposer,
                0,
                0,
            )

            // The coroutine scope is created on the first pass and stored in a remembered slot, so
            // later recompositions reuse the same scope.
            var scopeValue = gapComposer.rememberedValue()
            if (scopeValue == Composer.Companion.Empty) {
                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, gapComposer)
                gapComposer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope

            // The snackbar message is read inside its own replace group. The two distinct group
            // keys keep the null and non-null shapes separate, so remembered slots after this
            // point stay aligned.
            val snackbarItem: SnackbarItem? = fragment.showSnackbar
            val messageText: String?
            if (snackbarItem == null) {
                gapComposer.startReplaceGroup(-1558695629)
                gapComposer.end(false)
                messageText = null
            } else {
                gapComposer.startReplaceGroup(-1989943154)
                messageText = snackbarItem.getMessage(gapComposer)
                gapComposer.end(false)
            }

            // The effect lambda is rebuilt when the text, the scope, the toast state or the
            // fragment instance changes; otherwise the remembered lambda is reused.
            val messageChanged = gapComposer.changed(messageText) or
                gapComposer.changedInstance(coroutineScope) or
                gapComposer.changed(designSystemToastState) or
                gapComposer.changedInstance(fragment)
            var messageCallback = gapComposer.rememberedValue()
            if (messageChanged || messageCallback == Composer.Companion.Empty) {
                val effect: suspend CoroutineScope.() -> Unit = {
                    messageText?.also {
                        coroutineScope.launch {
                            (designSystemToastState.value as DesignSystemToastState).present(
                                Toast(
                                    message = it,
                                    iconRes = null,
                                ),
                            )
                        }
                    }
                }
                gapComposer.updateRememberedValue(effect)
                messageCallback = effect
            }
            // Because the effect is keyed on messageText, it restarts each time the text changes,
            // for example from null to a new message.
            LaunchedEffect(gapComposer, messageText, messageCallback as suspend CoroutineScope.() -> Unit)

            var savedQuantityValue = gapComposer.rememberedValue()
            if (savedQuantityValue == Composer.Companion.Empty) {
                // This flag is computed once and stored without keys, so later parameter changes
                // do not update it. It is true unless the taxonomy uses saved quantity and the
                // screen is neither in seller mode nor opened with a Highlight or ListingDetail
                // selection. Example: a saved-quantity taxonomy in buyer mode with no such
                // selection gives false.
                savedQuantityValue = !(
                    event.taxonomyType.usesSavedQuantity &&
                        (fragment.configuration.params.isSellerMode || fragment.configuration.params.listingIdSelection is ListingIdSelection.Highlight || fragment.configuration.params.listingIdSelection is ListingIdSelection.ListingDetail).not()
                    )
                gapComposer.updateRememberedValue(savedQuantityValue)
            }
            val viewmodel = savedQuantityValue as Boolean

            var tooltipCallback = gapComposer.rememberedValue()
            // Remembered without keys, so the callback keeps writing to the visibleState captured
            // on first composition.
            if (tooltipCallback == Composer.Companion.Empty) {
                tooltipCallback = { visibleState.value = true }
                gapComposer.updateRememberedValue(tooltipCallback)
            }
            // The last argument packs change flags for this call: Event's stability bits shifted
            // left by 3, combined with the constant 0xD80.
            fragment.EventScreenBottomSheets(
                sheetsState,
                event,
                viewmodel,
                tooltipCallback as Function0<Unit>,
                gapComposer,
                (Event.`$stable` shl 3) or 0xD80,
            )

            // The dialog is composed only while adaWarningListing is non-null. Its dismiss and
            // questions callbacks are rebuilt when the fragment instance changes, and the toggle
            // callback is also rebuilt when the listing instance changes.
            val adaListing: Listing? = fragment.adaWarningListing
            if (adaListing == null) {
                gapComposer.startReplaceGroup(-1557308999)
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(-1557308998)
                val dismissChanged = gapComposer.changedInstance(fragment)
                var onDismissRequest = gapComposer.rememberedValue()
                if (dismissChanged || onDismissRequest == Composer.Companion.Empty) {
                    onDismissRequest = { fragment.dismissAdaBottomSheet() }
                    gapComposer.updateRememberedValue(onDismissRequest)
                }
                val toggleChanged = gapComposer.changedInstance(fragment) or gapComposer.changedInstance(adaListing)
                var onTogglePurchasing = gapComposer.rememberedValue()
                if (toggleChanged || onTogglePurchasing == Composer.Companion.Empty) {
                    onTogglePurchasing = { fragment.toggleAdaListingSelected(adaListing) }
                    gapComposer.updateRememberedValue(onTogglePurchasing)
                }
                val questionsChanged = gapComposer.changedInstance(fragment)
                var onQuestionsClick = gapComposer.rememberedValue()
                if (questionsChanged || onQuestionsClick == Composer.Companion.Empty) {
                    onQuestionsClick = fragment::openAdaTermsAndConditions
                    gapComposer.updateRememberedValue(onQuestionsClick)
                }
                AdaWarningDialogComposables.AdaWarningDialog(
                    0x6000,
                    gapComposer,
                    null,
                    onDismissRequest as Function0<Unit>,
                    onTogglePurchasing as Function0<Unit>,
                    onQuestionsClick as Function0<Unit>,
                )
                gapComposer.end(false)
            }
            // The trace end is emitted only when tracing is active, matching the start call above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When nothing changed, the whole group is skipped and the UI drawn last time is kept.
            gapComposer.skipToGroupEnd()
        }
    }
}

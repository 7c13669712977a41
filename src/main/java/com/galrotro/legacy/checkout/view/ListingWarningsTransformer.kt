/*
 * Turns each incoming listing into a checkout step that may first ask the user to confirm a
 * listing warning. The map step picks one warning code per listing and pairs it with the listing.
 * The doOnNext step logs codes it does not know. The flatMap step then either passes the listing
 * straight on or shows a dialog and forwards the listing only after the proceed button is tapped.
 * Dialogs are looked up by fragment tag, so one already in the activity's fragment manager is
 * reused rather than duplicated.
 */
package com.galrotro.legacy.checkout.view

import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.contract.Logger
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.listing.model.listing.LegacyListingWarningCode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableTransformer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Needs the activity for its fragment manager, string resources and dp conversion. The callback
 * hears when a warning dialog closes without the user proceeding.
 */
class ListingWarningsTransformer(
    private val activity: FragmentActivity,
    private val logger: Logger,
    private val listingWarningsCallback: ListingWarningsCallback,
) : ObservableTransformer<LegacyListing, LegacyListing> {

    companion object {
        /**
         * Each tag is used both to find an existing dialog and to show a new one, so the two must
         * stay the same for that dialog.
         */
        private const val TAG_AMBIGUOUS_DIALOG = "ambiguous_dialog"
        private const val TAG_ROW_RANGE = "row_range"
    }

    /**
     * Both warning dialogs share this proceed label.
     */
    private val proceedButtonTextResource: Int = R.string.btn_proceed_checkout

    override fun apply(observable: Observable<LegacyListing>): Observable<LegacyListing> {
        return observable
            .map { listing: LegacyListing ->
                val warnings = listing.warnings
                // Each variable keeps the last matching code seen, so repeated warnings just
                // overwrite it. For unknown codes, the last one in the list wins. A null warnings
                // list leaves all three null.
                var ambiguousSection: LegacyListingWarningCode? = null
                var rowRange: LegacyListingWarningCode? = null
                var unrecognized: LegacyListingWarningCode? = null
                if (warnings != null) {
                    for (warning in warnings) {
                        // Only the warning's first component, its code, is read.
                        val (legacyListingWarningCode) = warning
                        when (legacyListingWarningCode) {
                            LegacyListingWarningCode.AMBIGUOUS_SECTION ->
                                ambiguousSection = legacyListingWarningCode
                            LegacyListingWarningCode.ROW_RANGE ->
                                rowRange = legacyListingWarningCode
                            // NULL warnings are skipped so they never count as unrecognized.
                            LegacyListingWarningCode.NULL -> {
                            }
                            else -> unrecognized = legacyListingWarningCode
                        }
                    }
                }
                // An ambiguous section warning takes priority over a row range one, then any other code
                val code = ambiguousSection ?: rowRange ?: unrecognized ?: LegacyListingWarningCode.NULL
                // For example, warnings [ROW_RANGE, some other code, AMBIGUOUS_SECTION] give
                // AMBIGUOUS_SECTION, a lone unknown code gives that code, and no warnings give
                // NULL.
                Pair(listing, code)
            }
            .doOnNext { pair: Pair<LegacyListing, LegacyListingWarningCode> ->
                val code = pair.second
                // Only logs. An unknown code still reaches flatMap, falls into its else branch,
                // and the listing passes on with no dialog.
                when (code) {
                    LegacyListingWarningCode.NULL,
                    LegacyListingWarningCode.AMBIGUOUS_SECTION,
                    LegacyListingWarningCode.ROW_RANGE -> {
                    }
                    else -> logger.w("ListingWarningsTransformer", "Unknown listing warning code: $code")
                }
            }
            .flatMap { pair: Pair<LegacyListing, LegacyListingWarningCode> ->
                val listing = pair.first
                val code = pair.second
                val warningObservable: Observable<Boolean>? =
                    if (LegacyListingWarningCode.AMBIGUOUS_SECTION == code) {
                        // The block runs when flatMap subscribes, so the dialog appears per
                        // listing emission, not at assembly time.
                        Observable.create { emitter: ObservableEmitter<Boolean> ->
                            // Ensures only the first of click or dismiss is emitted
                            val completed = AtomicBoolean()
                            // Converts 4dp to whole pixels and uses it as equal padding on all
                            // four sides of the buttons.
                            val margin = ViewUtils.dpToPx(4f, activity).toInt()
                            // A dialog found by tag keeps its existing setup, but its listeners
                            // are rebound below to this subscription's emitter.
                            var dialog = activity.supportFragmentManager.findFragmentByTag(
                                TAG_AMBIGUOUS_DIALOG,
                            ) as GalroTroDialogBuilder.GalroTroDialog?
                            if (dialog == null) {
                                val builder = GalroTroDialogBuilder(
                                    activity,
                                    activity.supportFragmentManager,
                                    TAG_AMBIGUOUS_DIALOG,
                                )
                                builder.hideTitle = true
                                builder.contentPadding = Rect()
                                builder.buttonPadding = Rect(margin, margin, margin, margin)
                                builder.contentLayoutId = R.layout.view_ambiguous_section_warning
                                builder.positiveText = activity.getString(proceedButtonTextResource)
                                builder.positiveButtonStyle = PositiveButtonStyle.Flat
                                dialog = builder.build()
                            }
                            // Emits true and completes before dismissing. If dismissing also fires
                            // the dismiss listener, the flag stops it from emitting false
                            // afterwards.
                            dialog.positiveClickListener = { _, _, _ ->
                                if (!completed.getAndSet(true)) {
                                    emitter.onNext(true)
                                    emitter.onComplete()
                                }
                                dialog.dismissAllowingStateLoss()
                            }
                            // Any close without a prior proceed tap emits false, which later
                            // triggers the ignored callback.
                            dialog.dismissListener = { _, _ ->
                                if (!completed.getAndSet(true)) {
                                    emitter.onNext(false)
                                    emitter.onComplete()
                                }
                            }
                            // A reused dialog that is already added is not shown again; it only
                            // gets the new listeners.
                            if (!dialog.isAdded) {
                                dialog.show(activity.supportFragmentManager, TAG_AMBIGUOUS_DIALOG)
                            }
                        }
                    } else if (LegacyListingWarningCode.ROW_RANGE == code) {
                        // Same flow as the ambiguous-section dialog, but with its own tag and
                        // layout.
                        Observable.create { emitter: ObservableEmitter<Boolean> ->
                            // Ensures only the first of click or dismiss is emitted
                            val completed = AtomicBoolean()
                            val margin = ViewUtils.dpToPx(4f, activity).toInt()
                            var dialog = activity.supportFragmentManager.findFragmentByTag(
                                TAG_ROW_RANGE,
                            ) as GalroTroDialogBuilder.GalroTroDialog?
                            if (dialog == null) {
                                val builder = GalroTroDialogBuilder(
                                    activity,
                                    activity.supportFragmentManager,
                                    TAG_ROW_RANGE,
                                )
                                builder.hideTitle = true
                                builder.contentPadding = Rect()
                                builder.buttonPadding = Rect(margin, margin, margin, margin)
                                builder.contentLayoutId = R.layout.view_row_range_warning
                                builder.positiveText = activity.getString(proceedButtonTextResource)
                                builder.positiveButtonStyle = PositiveButtonStyle.Flat
                                dialog = builder.build()
                            }
                            // Here the dialog is dismissed before emitting. The completed flag
                            // still lets only the first of click or dismiss reach the emitter.
                            dialog.positiveClickListener = { _, _, _ ->
                                dialog.dismissAllowingStateLoss()
                                if (!completed.getAndSet(true)) {
                                    emitter.onNext(true)
                                    emitter.onComplete()
                                }
                            }
                            dialog.dismissListener = { _, _ ->
                                if (!completed.getAndSet(true)) {
                                    emitter.onNext(false)
                                    emitter.onComplete()
                                }
                            }
                            if (!dialog.isAdded) {
                                dialog.show(activity.supportFragmentManager, TAG_ROW_RANGE)
                            }
                        }
                    } else {
                        // Any other code, including NULL, needs no confirmation.
                        null
                    }

                // A tap gives true, which passes the filter and is mapped back to the listing. A
                // dismissal gives false, which fires the callback and is filtered out, so the
                // inner stream completes with no listing and checkout does not continue for it.
                if (warningObservable != null) {
                    warningObservable
                        .doOnNext { clicked: Boolean ->
                            if (!clicked) {
                                listingWarningsCallback.onListingWarningsIgnored()
                            }
                        }
                        .filter { clicked: Boolean -> clicked }
                        .map { _: Boolean -> listing }
                } else {
                    // Emits the listing at once, so listings without a known warning are never
                    // held up.
                    Observable.just(listing)
                }
            }
    }

    /**
     * Implemented by the caller to react when the user closes a warning dialog without choosing to
     * proceed.
     */
    interface ListingWarningsCallback {
        fun onListingWarningsIgnored()
    }
}

/*
 * Turns each incoming listing into either the same listing or nothing, depending on its warnings
 * and on the user's answer to a dialog. The map step reduces the listing's warnings to one code,
 * the doOnNext step logs codes it does not recognise, and flatMap decides what comes out. An
 * ambiguous-section or row-range code shows a one-button dialog, and the listing passes on only
 * when that button is pressed. Closing the dialog any other way calls the callback and drops the
 * listing. A NULL or unrecognised code lets the listing through at once.
 */
package com.galrotro.android.checkout

import android.graphics.Rect
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.utilities.ViewUtils.dpToPx
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.ListingWarningCode
import java.util.concurrent.atomic.AtomicBoolean
import rx.Emitter
import rx.Observable

class ListingWarningsTransformer(
    val activity: FragmentActivity,
    val logger: Logger,
    val listingWarningsCallback: ListingWarningsCallback,
    @StringRes val proceedButtonTextResource: Int
) : Observable.Transformer<Listing, Listing> {

    override fun call(listingObservable: Observable<Listing>): Observable<Listing> {
        return listingObservable.map { listing ->
            var ambiguousSection: ListingWarningCode? = null
            var rowRange: ListingWarningCode? = null
            var unknown: ListingWarningCode? = null


            // A null warnings list leaves all three slots null, so the code becomes NULL. For a
            // repeated kind, the later warning overwrites the earlier one.
            listing.warnings?.forEach { warning ->
                when {
                    warning.code == ListingWarningCode.AMBIGUOUS_SECTION -> ambiguousSection = warning.code
                    warning.code == ListingWarningCode.ROW_RANGE -> rowRange = warning.code
                    // Any code other than the two handled ones and NULL lands here, so the last
                    // such code wins.
                    warning.code != ListingWarningCode.NULL -> unknown = warning.code
                }
            }

            // Priority order decides between codes. For example, warnings [ROW_RANGE,
            // AMBIGUOUS_SECTION] give AMBIGUOUS_SECTION even though ROW_RANGE came first.
            val warningCode = when {
                ambiguousSection != null -> ambiguousSection
                rowRange != null -> rowRange
                unknown != null -> unknown
                else -> ListingWarningCode.NULL
            }


            Pair(listing, warningCode)
        }.doOnNext { listingAndCode ->
            val warningCode = listingAndCode.second

            // This only logs. NULL and the two handled codes are silent, and the pair passes
            // through unchanged either way.
            when (warningCode) {
                ListingWarningCode.NULL -> { /* Pass */ }
                ListingWarningCode.AMBIGUOUS_SECTION -> { /* Pass */ }
                ListingWarningCode.ROW_RANGE -> { /* Pass */ }
                else -> logger.w(TAG, "Unknown listing warning code: $warningCode")
            }
        }.flatMap { pair ->
            val (listing, warningCode) = pair

            val warningObservable = when (warningCode) {
                ListingWarningCode.AMBIGUOUS_SECTION -> Observable.create<Boolean>({ booleanAsyncEmitter ->
                    val published = AtomicBoolean()
                    val padding = dpToPx(activity, 4f).toInt()

                    // Reusing the fragment found by this tag keeps a dialog that is already
                    // showing from being built twice. The listeners below are set again on every
                    // subscription either way, and the cast expects that tag to hold only a
                    // GalroTroDialog.
                    val dialog = (activity.supportFragmentManager.findFragmentByTag(AMBIGUOUS_DIALOG) ?: GalroTroDialogBuilder(activity, activity.supportFragmentManager, AMBIGUOUS_DIALOG).apply {
                        hideTitle = true
                        contentPadding = Rect()
                        buttonPadding = Rect(padding, padding, padding, padding)
                        contentLayoutId = R.layout.dialog_ambiguous_section

                        setPositiveButton(activity.getString(proceedButtonTextResource), PositiveButtonStyle.Flat)
                    }.build()) as GalroTroDialogBuilder.GalroTroDialog

                    // The flag is set before dismissing. So if dismissal also triggers the dismiss
                    // listener, that listener cannot emit false after true.
                    dialog.positiveClickListener = { _, _, _ ->
                        if (!published.getAndSet(true)) {
                            booleanAsyncEmitter.onNext(true)
                            booleanAsyncEmitter.onCompleted()
                        }

                        dialog.dismissAllowingStateLoss()
                    }

                    dialog.dismissListener = { _, _ ->
                        if (!published.getAndSet(true)) {
                            booleanAsyncEmitter.onNext(false)
                            booleanAsyncEmitter.onCompleted()
                        }
                    }

                    // A reused fragment that is already attached is not shown again. Only its
                    // listeners were replaced above.
                    if (!dialog.isAdded) {
                        dialog.show(activity.supportFragmentManager, AMBIGUOUS_DIALOG)
                    }
                }, Emitter.BackpressureMode.NONE)
                ListingWarningCode.ROW_RANGE -> Observable.create<Boolean>({ booleanAsyncEmitter ->
                    val published = AtomicBoolean()
                    val padding = dpToPx(activity, 4f).toInt()

                    // Same lookup-or-build step as above, keyed by the row-range tag and using the
                    // row-range layout.
                    val dialog = (activity.supportFragmentManager.findFragmentByTag(ROW_RANGE) ?: GalroTroDialogBuilder(activity, activity.supportFragmentManager, ROW_RANGE).apply {
                        hideTitle = true
                        contentPadding = Rect()
                        buttonPadding = Rect(padding, padding, padding, padding)
                        contentLayoutId = R.layout.dialog_row_range

                        setPositiveButton(activity.getString(proceedButtonTextResource), PositiveButtonStyle.Flat)
                    }.build()) as GalroTroDialogBuilder.GalroTroDialog

                    // Here the dialog is dismissed before the flag is checked. The true result is
                    // emitted only if nothing was published during that dismissal.
                    dialog.positiveClickListener = { _, _, _ ->
                        dialog.dismissAllowingStateLoss()

                        if (!published.getAndSet(true)) {
                            booleanAsyncEmitter.onNext(true)
                            booleanAsyncEmitter.onCompleted()
                        }
                    }

                    dialog.dismissListener = { _, _ ->
                        if (!published.getAndSet(true)) {
                            booleanAsyncEmitter.onNext(false)
                            booleanAsyncEmitter.onCompleted()
                        }
                    }

                    if (!dialog.isAdded) {
                        dialog.show(activity.supportFragmentManager, ROW_RANGE)
                    }
                }, Emitter.BackpressureMode.NONE)
                else -> null
            }

            // A false answer notifies the callback and is then filtered out, so the inner
            // observable completes empty and the listing is dropped. A true answer is mapped back
            // to the listing. Codes without a dialog give a null warningObservable and fall back
            // to emitting the listing directly.
            warningObservable?.doOnNext { proceed ->
                if (!proceed) {
                    listingWarningsCallback.onWarningsDismissed()
                }
            }?.filter {
                it
            }?.map {
                listing
            } ?: Observable.just(listing)
        }
    }

    /**
     * Called once per dialog that closes without the positive button being pressed.
     */
    interface ListingWarningsCallback {
        fun onWarningsDismissed()
    }

    companion object {
        private val TAG = ListingWarningsTransformer::class.java.simpleName
        /**
         * Each tag is used both to find an existing dialog fragment and to show a new one, which
         * keeps the two dialogs separate.
         */
        private const val AMBIGUOUS_DIALOG = "ambiguous_dialog"
        private const val ROW_RANGE = "row_range"
    }
}

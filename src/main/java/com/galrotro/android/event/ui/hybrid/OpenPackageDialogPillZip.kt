package com.galrotro.android.event.ui.hybrid

import arrow.core.toOption
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Waits for the event and for the first list of pills, then opens the package dialog
 * together with the matching pill, if there is one.
 */
internal class OpenPackageDialogPillZip(
    private val fragment: HybridMapboxUiEventFragment,
) : () -> Disposable {
    /**
     * Observable.zip completes once the pill side completes after its single item, so only the
     * first event is paired and the dialog opens at most once.
     */
    override fun invoke(): Disposable = fragment
        .let { f: HybridMapboxUiEventFragment ->
            Observable.zip(
                f.eventRelay,
                f.hybridPillController.pillViewModelRelay
                    .take(1)
                    .map(fragment::findPillByDataType)
                    .map { pillViewModel -> pillViewModel.pill.toOption() },
            ) { event, pill -> event to pill }
        }
        .subscribe(fragment::openPackageDialog)
}

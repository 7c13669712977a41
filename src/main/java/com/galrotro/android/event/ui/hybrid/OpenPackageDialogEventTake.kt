package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

/**
 * Opens the package dialog once with the current event.
 */
internal class OpenPackageDialogEventTake(
    private val fragment: HybridMapboxUiEventFragment
) : () -> Disposable {
    /**
     * Each invoke opens the dialog at most once; dispose the result to cancel before an event
     * arrives.
     */
    override fun invoke(): Disposable = fragment
        .eventRelay
        .take(1) // only the first event is used
        .subscribe(fragment::openPackageDialog)
}

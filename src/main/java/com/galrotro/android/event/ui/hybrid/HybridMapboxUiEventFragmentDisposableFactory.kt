/*
 * Returns a SimpleDisposable whose action clears the presentation's disposables, so clearing
 * happens only when that action runs.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

internal class HybridMapboxUiEventFragmentDisposableFactory constructor(
    private val owner: HybridMapboxUiEventFragment
) : Function0<Disposable?> {
    override fun invoke(): Disposable? =
        owner.presentation.run {
            SimpleDisposable {
                this.disposables.clear()
            }
        }
}

/*
 * Marks loading as complete by replacing the fragment's state with a copy whose isLoadingComplete
 * is true.
 */
package com.galrotro.android.event.ui.hybrid

import kotlin.jvm.functions.Function0

internal class FragmentStateEnabler(
    private val fragment: HybridMapboxUiEventFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.fragmentState = fragment.fragmentState.copy(isLoadingComplete = true)
    }
}

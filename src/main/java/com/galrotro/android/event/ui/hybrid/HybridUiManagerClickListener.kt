/*
 * Dispatches clicks on classId: 0 runs the target as a nullable function, 1 starts two
 * subscriptions on a routing fragment, and any other id finishes that fragment's activity.
 */
package com.galrotro.android.event.ui.hybrid

import android.view.View

internal class HybridUiManagerClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.classId) {
            0 -> (this.target as (() -> Unit?)?)?.invoke()
            // Both subscriptions join the fragment's disposables, so they are disposed together
            // with the rest of that set.
            1 -> {
                (this.target as HybridEventRoutingFragment).disposables.add(
                    HybridEventRoutingFragmentSubscribe1(
                        this.target
                    ).invoke()
                )
                (this.target as HybridEventRoutingFragment).disposables.add(
                    HybridEventRoutingFragmentSubscribe2(
                        this.target
                    ).invoke()
                )
            }
            else -> (this.target as HybridEventRoutingFragment).requireActivity().finish()
        }
    }
}

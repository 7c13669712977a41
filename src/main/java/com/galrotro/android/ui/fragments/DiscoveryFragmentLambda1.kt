/*
 * Click handler that blanks a list resource's path and reloads the discovery fragment at most
 * once, guarded by the fragment's retry counter. Variant 0 also clears the resource's nested
 * arguments, and it needs both levels to be non-null.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.api.model.discovery.ListResource

class DiscoveryFragmentLambda1(
    val resource: ListResource,
    val fragment: DiscoveryFragment,
    val classId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                resource.resourcePath = ""
                resource.arguments!!.arguments!!.clear()
                val state = fragment.fragmentState
                // The counter is raised before the reload, so later clicks do nothing while it
                // stays at one or more.
                if (state.retryBadRequestAttempts < 1) {
                    state.retryBadRequestAttempts++
                    fragment.reload()
                }
            }
            else -> {
                resource.resourcePath = ""
                val state = fragment.fragmentState
                if (state.retryBadRequestAttempts < 1) {
                    state.retryBadRequestAttempts++
                    fragment.reload()
                }
            }
        }
    }
}

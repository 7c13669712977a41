/*
 * Stores a newly selected ticket quantity on GAEventActivity, tells the view model asynchronously
 * and refreshes the listing controller.
 */
package com.galrotro.android.ui.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAEventQuantityChangeHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    v: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, v), Function1<Long, Any?> {
    override fun invoke(quantity: Long) {
        val activity = this.receiver as GAEventActivity

        // Picking the same value again, for example 2 and then 2, does nothing, so the view model
        // and controller see only real changes.
        if (quantity != activity.quantity) {
            activity.quantity = quantity

            activity.lifecycleScope.launch {
                // Reads activity.quantity after the assignment above, so it gets the new value.
                activity.viewModel.onQuantitySelectedChanged(activity.eventId, activity.quantity)
            }

            activity.updateListingController()
        }
    }
}

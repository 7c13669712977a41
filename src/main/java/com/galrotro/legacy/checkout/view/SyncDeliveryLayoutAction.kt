/*
 * Applies delivery expansion to a ConstraintSet. The delivery layout is visible when
 * expandDelivery is true and GONE otherwise.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

internal class SyncDeliveryLayoutAction(private val expandDelivery: Boolean) : (ConstraintSet) -> Unit {
    override fun invoke(set: ConstraintSet) {
        set.setVisibility(R.id.deliveryLayout, if (expandDelivery) View.VISIBLE else View.GONE)
    }
}

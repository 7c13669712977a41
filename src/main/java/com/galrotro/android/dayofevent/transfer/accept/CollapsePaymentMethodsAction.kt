/*
 * Collapses the payment-method section of a ConstraintSet: it hides the section's group and turns
 * the expand toggle back from 180 to 0 degrees.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

internal object CollapsePaymentMethodsAction : (ConstraintSet) -> Unit {
    override fun invoke(constraints: ConstraintSet) {
        with(constraints) {
            setVisibility(R.id.groupPaymentMethods, View.GONE)
            setRotation(R.id.toggleButtonExpand, 0F)
        }
    }
}

/*
 * Zero-argument callback that returns Unit: id 0 shows an error from a string resource, and any
 * other id sets the bottom sheet behavior to state 4.
 */
package com.galrotro.android.ui.activities

public class MapboxEventActivityExternalSyntheticLambda4(private final val activity: MapboxEventActivity, private final val id: Int) : Function0<Any?> {
    public override fun invoke(): Any? {
        return when (id) {
            0 -> {
                activity.showError(2131952172)
                Unit
            }
            else -> {
                activity.bottomSheetBehavior.setState(4)
                Unit
            }
        }
    }
}

/*
 * Sets the bottom sheet's peek height from a height and a flag, subtracting twice the action bar
 * size only when the flag is true and the activity is in portrait. For example, 600 with a 56
 * action bar in portrait gives 488, while in landscape it stays 600.
 */
package com.galrotro.android.ui.activities

public class MapboxEventActivityExternalSyntheticLambda20(private final val activity: MapboxEventActivity) : Function2<Any?, Any?, Any?> {
    public override fun invoke(peekHeight: Any?, offsetForActionBar: Any?): Any? {
        val height = peekHeight as Int
        // In portrait, leave room for two action bars
        val adjustedHeight = if ((offsetForActionBar as Boolean) && activity.isInPortrait())
            height - activity.resourcesHelper.getActionBarSize(activity) * 2
        else
            height
        activity.bottomSheetBehavior.setPeekHeight(adjustedHeight)
        return Unit
    }
}

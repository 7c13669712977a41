package com.galrotro.android.dayofevent.widgets.directions

/**
 * Check to see if the necessary permissions are granted in order to navigate to a route.
 */
internal class HasRequiredPermissions(
    private val controller: MapWidgetController
) : (TransitType) -> Boolean {
    override fun invoke(transitType: TransitType): Boolean {
        // The transit type is ignored, so every type gets the same answer.
        return controller.hasRequiredPermissions()
    }
}

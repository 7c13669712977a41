/*
 * Adapts a SimpleEpoxyController into a plain function that replaces the controller's models with
 * each list it receives.
 */
package com.galrotro.android.ui.views.listing.filters

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController

internal class ControllerModelsSetter(
    private val controller: SimpleEpoxyController
) : (List<EpoxyModel<*>>) -> Unit {
    override fun invoke(list: List<EpoxyModel<*>>) {
        controller.setModels(list)
    }
}

/*
 * Epoxy model view that inflates its layout, finds the inner RecyclerView and shows the adapter of
 * its own NoDuplicateSimpleEpoxyController in a vertical, non-reversed list. Generated Epoxy model
 * code sets widgetData, shouldSetBottomMargin and models as props. The controller is exposed as a
 * public field, so the rows come from whoever gives it models.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
internal class GenericWidgetView(
    context: Context
) : WidgetView(
    context, null, 0
) {
    override val shouldSetPadding = false

    @ModelProp
    override lateinit var widgetData: WidgetData

    @ModelProp
    override var shouldSetBottomMargin = false

    /**
     * Being lateinit, reading this before Epoxy sets it throws.
     */
    @ModelProp
    lateinit var models: List<EpoxyModel<*>>

    @JvmField
    val epoxyController: NoDuplicateSimpleEpoxyController

    init {
        layoutInflater().inflate(R.layout.view_widget_generic, this)
        // Fails at construction with the resource name if the inflated layout has no view with
        // this id.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.widget_generic_rv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.widget_generic_rv)
            )
        ViewGroupCompat.setTransitionGroup(this, true)
        epoxyController = NoDuplicateSimpleEpoxyController()
        // With nested scrolling off, the inner list leaves scrolling to its scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        recyclerView.adapter = epoxyController.adapter
    }
}

/*
 * A view that hosts its own nested one-column list: it inflates a layout whose recycler is driven
 * by an owned Epoxy controller, and exposes the child models and a width flag as model props. The
 * generated model sets those props, then after binding hands the models to the controller and
 * sizes the recycler from isTablet, isLandscape and the flag, so the view itself applies no logic
 * to them.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal

import android.content.Context
import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding
import com.galrotro.android.epoxy.EpoxyDelegatedItemDecoration
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
    saveViewState = true
)
public class DiscoveryListHorizontalItemTrendingEventVerticalGroupView(
    context: Context
) : ConstraintLayout(context, null, 0) {
    public val controller: SgSimpleEpoxyController = SgSimpleEpoxyController(context = context)

    @set:ModelProp
    public var models: List<EpoxyModel<*>> by SetterDelegate()

    @set:ModelProp
    public var forcePhonePortraitFullWidth: Boolean by SetterDelegate()

    /**
     * Both are read once at construction, so a configuration change only takes effect on a newly
     * built view.
     */
    public val isTablet: Boolean = resources.getBoolean(R.bool.sg_is_tablet)
    public val isLandscape: Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    public val binding: ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding = ViewDiscoveryListHorizontalItemTrendingEventVerticalGroupBinding.inflate(
        layoutInflater(),
        this
    )

    init {
        with(binding.recycler) {
            // A one-span grid stacks the child models vertically.
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(EpoxyDelegatedItemDecoration())

            adapter = controller.adapter
        }
    }

    public companion object
}

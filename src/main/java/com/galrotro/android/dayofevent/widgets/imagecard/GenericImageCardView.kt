/*
 * Builds an image-card widget as an Epoxy model view. It inflates its view binding when the object
 * is created and takes its image loader from the Dagger view component. The binding is a public
 * JVM field, so the card's helper classes in this package can reach the child views through
 * view.binding. The header text, description, button pair, background, logo and click listener
 * arrive as model props.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.content.Context
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector
import com.galrotro.android.dayofevent.widgets.databinding.SgeWidgetsGenericImageCardViewBinding
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent
import javax.inject.Inject

@ModelView
class GenericImageCardView(
    context: Context
) : WidgetView(context, null, 0) {

    @JvmField
    val binding: SgeWidgetsGenericImageCardViewBinding = SgeWidgetsGenericImageCardViewBinding.inflate(layoutInflater(), this)

    init {
        // The layout editor has no Dagger graph, so injection is skipped there and imageLoader
        // stays uninitialized.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, WidgetViewInjector.COMPONENT_NAME) as WidgetViewInjector).inject(this)
        }
    }

    @set:ModelProp
    override var shouldSetBottomMargin: Boolean = false

    override val shouldSetPadding = false

    @set:ModelProp
    override lateinit var widgetData: WidgetData

    @set:ModelProp
    var headerText: String? = null

    @set:ModelProp
    var descriptionText: String? = null

    @set:ModelProp
    lateinit var buttons: Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction?>

    lateinit var cardBackground: WidgetsResponse.Widget.GenericImageCard.Data.Background

    @ModelProp
    fun setBackground(background: WidgetsResponse.Widget.GenericImageCard.Data.Background) {
        cardBackground = background
    }

    @set:ModelProp
    var logo: GenericContent.Item.ItemImage? = null

    @set:ModelProp
    lateinit var listener: Listener

    @Inject
    lateinit var imageLoader: SgImageLoader

    interface Listener {
        fun onClick(action: GenericContent.Item.ItemAction.Action)
    }
}

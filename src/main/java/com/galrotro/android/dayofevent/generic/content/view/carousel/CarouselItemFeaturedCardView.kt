/*
 * Shows one featured card in a carousel as an Epoxy model view: Epoxy sets the data, context,
 * listener and only-item flag, while Dagger supplies the image loader at construction.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import android.content.Context
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.dayofevent.generic.content.databinding.SgCarouselItemFeaturedCardBinding
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard
import javax.inject.Inject

@ModelView
class CarouselItemFeaturedCardView : CarouselCardView {
    /**
     * Only the context constructor exists, with no attributes or default style, so the view is
     * built in code.
     */
    constructor(context: Context) : super(context, null, 0)

    @set:ModelProp
    lateinit var data: FeaturedCard

    @set:ModelProp
    lateinit var genericContentContext: GenericContentContext

    @Inject
    lateinit var imageLoader: SgImageLoader

    @set:ModelProp
    lateinit var listener: GenericContentActionView.Listener

    @set:ModelProp
    override var isOnlyItem: Boolean by CarouselCardView.RequestLayoutOnSetDelegate<Boolean>()

    override var alternateWidthMultiple: Float = 0.73333335f

    /**
     * Initialisers run in declaration order, so this inflation happens before the injection block.
     */
    val binding = SgCarouselItemFeaturedCardBinding.inflate(layoutInflater(), this)

    init {
        // Layout previews lack the Dagger graph, so injection is skipped and imageLoader stays
        // uninitialised.
        if (!isInEditMode) {
            // A component not implementing the injector throws ClassCastException here.
            val viewComponent = GalroTroDaggerUtils.getViewComponent<Any>(
                context,
                GenericContentViewInjector.COMPONENT_NAME
            )
            (viewComponent as GenericContentViewInjector).inject(this)
        }
    }
}

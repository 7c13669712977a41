/*
 * Declares the injection entry points for the generic-content image view and the featured-card
 * carousel view, and inherits both image-loader injector contracts. COMPONENT_NAME comes from this
 * interface's canonical class name.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageLoaderInjector
import com.galrotro.android.dayofevent.repository.image.DefaultImageLoaderInjector

internal interface GenericContentViewInjector : DefaultImageLoaderInjector, DayOfEventImageLoaderInjector {

    companion object {
        val COMPONENT_NAME: String = GenericContentViewInjector::class.java.canonicalName!!
    }

    fun inject(dayofeventLabelImageViewV1: GenericContentImageView)

    fun inject(view: CarouselItemFeaturedCardView)
}

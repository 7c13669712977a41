/*
 * Combines the default and day-of-event image-loader injector interfaces with an inject method for
 * GenericContentImageView. COMPONENT_NAME holds this interface's canonical class name.
 */
package com.galrotro.rally.view.legacy.widgets.generic.utils

import com.galrotro.android.dayofevent.repository.image.DayOfEventImageLoaderInjector
import com.galrotro.android.dayofevent.repository.image.DefaultImageLoaderInjector
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentImageView

interface GenericContentViewInjector :
    DefaultImageLoaderInjector,
    DayOfEventImageLoaderInjector {

    companion object {
        val COMPONENT_NAME = GenericContentViewInjector::class.java.canonicalName!!
    }

    fun inject(view: GenericContentImageView)
}

package com.galrotro.android.ui.widgets

interface BrandToolbarHeaderViewInjector {

    fun inject(target: BrandToolbarHeaderView)

    companion object {
        // Key passed to GalroTroDaggerUtils.getViewComponent to look up the injecting component.
        val COMPONENT_NAME: String = BrandToolbarHeaderViewInjector::class.java.canonicalName
    }
}

/*
 * One-shot layout listener: on the first layout change it unregisters itself, then calls setImages
 * and ignores the result, so the image work runs once, after a layout pass.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.view.View

class VerticalListingsListListingItemViewDoOnLayoutListener(
    private val setImages: () -> Any?,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        setImages.invoke()
    }
}

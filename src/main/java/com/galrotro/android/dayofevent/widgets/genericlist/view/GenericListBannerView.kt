/*
 * Shows a banner with a secondary title, a primary title and an optional image. The constructor
 * inflates the layout and, outside the layout editor, injects the image loader from a view
 * component. setData uses that loader, so it must run after construction. The image stays hidden
 * when the data has none or when loading fails. It is shown with its accessibility text once it
 * loads.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import javax.inject.Inject

import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class GenericListBannerView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    init {
        View.inflate(context, R.layout.widget_generic_list_banner, this)

        // In layout preview no component is fetched, so imageLoader stays uninitialised there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, GenericListWidgetViewInjector.COMPONENT_NAME) as GenericListWidgetViewInjector).inject(this)
        }
    }

    @Inject
    lateinit var imageLoader: SgImageLoader

    private val title: GalroTroTextView by findViewLazy(R.id.title)
    private val subTitle: GalroTroTextView by findViewLazy(R.id.subTitle)
    internal val bannerImage: ImageView by findViewLazy(R.id.bannerImage)

    fun setData(bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData) {
        // The secondary title is optional and fills the top title view, which the helper hides for
        // empty text. The primary title is always set on subTitle.
        title.setTextOrGoneIfEmpty(bannerData.secondaryTitle?.toDisplayString())
        subTitle.text = bannerData.primaryTitle.toDisplayString()

        val image = bannerData.image?.url
        if (image != null) {
            // A null inner url is loaded as the empty string, and the listener then decides
            // whether the image is shown.
            imageLoader.load(image.url.orEmpty())
                .listener(imageLoadCallback(image.accessibilityText))
                .into(bannerImage)
        } else {
            bannerImage.isGone = true
        }
    }

    /**
     * Builds a fresh listener for each load so that image's content description goes with it.
     * Success shows the image and sets the description, and failure hides it.
     */
    private val imageLoadCallback: (contentDescription: String?) -> SgImageLoader.Listener = { contentDescription ->
        SgImageLoader.Listener.create({
            bannerImage.isVisible = true
            bannerImage.contentDescription = contentDescription
        }, {
            bannerImage.isGone = true
        })
    }
}

/*
 * An Epoxy model view that shows a discovery list pointer as a title and a large image inside a
 * clickable frame. Setting data fills the inflated binding, using the image loader taken from the
 * view component during construction, and clicks pass the view itself to the optional listener.
 */
package com.galrotro.android.ui.views.discovery.content.vertical

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.databinding.ViewDiscoveryListPointerNormalBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer

@ModelView
class DiscoveryListPointerNormalView(
    context: Context,
) : FrameLayout(context, null, 0), DiscoveryView<DiscoveryContentListPointer> {

    lateinit var imageLoader: SgImageLoader

    @set:ModelProp
    override var data: DiscoveryContentListPointer? = null
        set(value) {
            field = value

            // A null value is stored but leaves the previous title and image on screen.
            if (value == null) {
                return
            }

            // Only the first and third components of the content are used.
            val (listPointerInfo, _, images) = value.data
            with(binding) {
                textTitle.text = listPointerInfo?.shortName
                // A missing image set or huge entry still calls load, with an empty string.
                imageLoader.load(images?.huge.orEmpty())
                    .into(imageListPointer)
            }
        }

    var listener: DiscoveryListener? = null @CallbackProp set

    /**
     * This is declared before the init block, so the views are inflated before it runs.
     */
    val binding: ViewDiscoveryListPointerNormalBinding =
        ViewDiscoveryListPointerNormalBinding.inflate(layoutInflater(), this)

    init {
        imageLoader = context.getViewComponent().imageLoader()

        foreground = DrawableUtil.getDefaultRipple(context, false)
        minimumHeight = resources.getDimensionPixelSize(2131165418)
        setBackgroundResource(2131231008)
        // Clicks are dropped while no listener is set.
        setOnClickListener { listener?.onClickContentVertical(this) }
    }
}

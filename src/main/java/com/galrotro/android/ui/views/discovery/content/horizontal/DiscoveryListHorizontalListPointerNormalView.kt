/*
 * Shows a discovery list pointer as a flat card with rounded corners in an Epoxy list, using an
 * inflated binding that holds a title and an image. Construction sets the card styling and the
 * click handling, and gets the image loader from the view component. Later, setting the data prop
 * fills in the title, picks the image overlay and starts the image load. A click passes this view
 * to the listener, which is set separately as a callback prop.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalListPointerNormalBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ScalableViewDelegate
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.scaleForTablet
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.utilities.discovery.DiscoveryUtilsKotlin
import com.galrotro.android.utilities.discovery.getImageForSize
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryListHorizontalListPointerNormalView (context: Context) :
    CardView(context, null, 0),
    DiscoveryView<DiscoveryContentListPointer> {

    /**
     * Property initializers run in declaration order, so this delegate must stay above binding,
     * whose apply block reads viewDimensions while the image is scaled.
     */
    private val viewDimensions by ScalableViewDelegate(2131165414, 2131165413)

    private val binding: ViewDiscoveryListHorizontalListPointerNormalBinding =
        ViewDiscoveryListHorizontalListPointerNormalBinding.inflate(layoutInflater(), this).apply {
            image.scaleForTablet(viewDimensions, null)
        }

    lateinit var imageLoader: SgImageLoader

    init {
        radius = ViewUtils.dpToPx(8f, context)
        elevation = 0f
        // The data setter uses this lateinit loader, and Epoxy only sets props after construction,
        // so assigning it here means it is ready before any load.
        imageLoader = context.getViewComponent().imageLoader()
        foreground = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(2131231012, context)
        // The listener is read when the click happens, so a listener assigned after construction
        // is still used.
        setOnClickListener { data!!; listener?.onClick(this) }

        // getDimension returns a float, and toInt truncates it, so a value of 120.7 px gives a
        // minimum width of 120.
        minimumWidth = resources.getDimension(2131165414).toInt()
    }

    override var data: DiscoveryContentListPointer? = null
        @ModelProp
        set(value) {
            field = value

            // Null data is stored but changes no view, so the previous title and image stay on
            // screen.
            if (value == null) return
            val listPointer = data ?: return
            val data = listPointer.data

            binding.textTitle.setTextOrGoneIfEmpty(data.displayInfo?.shortName)

            // Only the exact type string "taxonomy" removes the overlay; every other value,
            // including a differently cased one, keeps it.
            val isTaxonomy = listPointer.type == "taxonomy"
            binding.image.apply {
                // Taxonomy pointers are shown without the overlay foreground
                foreground = if (isTaxonomy) null else {
                    ContextCompat.getDrawable(context, 2131231009)
                }

                // A null image URL becomes an empty string, and the same drawable is used for both
                // the placeholder and the error state.
                imageLoader.load(listPointer.getImageForSize(context, DiscoveryUtilsKotlin.Size.HORIZONTAL).orEmpty())
                    .placeholder(2131230999)
                    .error(2131230999)
                    .into(this)
            }
        }

    @set:CallbackProp
    var listener: DiscoveryContentListener? = null

}

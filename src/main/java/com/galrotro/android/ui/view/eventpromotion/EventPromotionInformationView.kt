/*
 * Stacks one inflated row per promotion in a vertical layout. Each row shows a title, an optional
 * body and an image. When Picasso finishes and the image is still empty, a fallback vector is
 * used. After a row is added, the listener receives that promotion's id. picasso has to be
 * assigned before setData runs.
 */
package com.galrotro.android.ui.view.eventpromotion

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.FinishingPicassoCallback
import com.sebchlan.picassocompat.PicassoCompat

/**
 * A View that displays information on the promos shown on a single event.
 */
class EventPromotionInformationView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    null,
    defStyleAttr
) {

    /**
     * Optional; when it is null, shown promotions are not reported.
     */
    var listener: Listener? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before setData is called.
     */
    lateinit var picasso: PicassoCompat

    interface Listener {

        fun onPromotionShown(id: String)
    }

    init {
        // Vertical orientation makes each promotion row stack below the previous one.
        orientation = LinearLayout.VERTICAL
        CustomViewUtil.initializeCustomView(
            this,
            R.layout.view_event_promotion_information
        ).inject(this)
    }

    /**
     * Appends rows without removing existing children, so calling this twice shows every promotion
     * twice. An empty list adds nothing.
     */
    fun setData(promotions: List<EventPromotionViewModel>) {
        for (promotion in promotions) {
            // With a null root, layout params from the row's XML root are not applied, and addView
            // uses default params.
            val promotionView = inflate(context, R.layout.event_info_promotion, null)
            // The non-null assertion throws if the row layout lacks this id.
            promotionView.findViewById<TextView>(R.id.title)!!.text = promotion.title
            // Trimming first means a body containing only whitespace reaches the helper as an
            // empty string.
            promotionView.findViewById<GalroTroTextView>(R.id.additional_info)!!.setTextOrGoneIfEmpty(promotion.body.trim())

            // set the image, using the fallback image if nothing could be loaded
            val promoImage = promotionView.findViewById<ImageView>(R.id.promo_image)!!
            promoImage.loadBlankSafe(picasso, promotion.imageUrl, callback = object : FinishingPicassoCallback() {
                override fun finished() {
                    // The fallback is applied only when loading left the ImageView without any
                    // drawable.
                    if (promoImage.drawable == null) {
                        promoImage.setVectorDrawable(promotion.fallbackImage)
                    }
                }
            })

            addView(promotionView)

            // Fires once per promotion, in list order, after its row is in the layout.
            listener?.onPromotionShown(promotion.id)
        }
    }
}

/*
 * Shows a venue's seating chart image and its venue name as one tappable list item. Epoxy sets
 * data and listener through the annotated setters, then calls onBind once all props are set.
 * onBind loads the large thumbnail into the image view through the injected loader and fills the
 * label. A tap anywhere on the view goes to whatever listener is set at that moment.
 */
package com.galrotro.android.ui.views

import android.content.Context
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.databinding.ViewSeatingChartBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.domain.common.model.venue.config.VenueConfig
import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SeatingChartView(context: Context) : ForegroundConstraintLayout(context, null, 0) {

    val binding = ViewSeatingChartBinding.inflate(layoutInflater(), this)

    @Inject
    lateinit var imageLoader: SgImageLoader

    @set:ModelProp
    lateinit var data: VenueConfig

    @set:CallbackProp
    var listener: Listener? = null

    init {
        // In the layout editor injection is skipped, so the lateinit imageLoader stays unset and
        // loading an image there would throw.
        if (!isInEditMode) {
            context.getViewComponent().inject(this)
        }

        setForegroundCompat(DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(2131231012, context))

        // The listener is read when the tap happens, so setting a new one or null later needs no
        // new click listener.
        setOnClickListener {
            listener?.onClickSeatingChart()
        }
    }

    interface Listener {
        fun onClickSeatingChart()
    }

    @AfterPropsSet
    fun onBind() {
        // With no map config, thumbnail or large image, the image view is cleared.
        data.mapConfig?.thumbnail?.large?.also {
            imageLoader
                .load(it)
                .into(binding.seatingChartImage)
        } ?: binding.seatingChartImage.setImageDrawable(null)

        binding.label.text = data.venueName
    }
}

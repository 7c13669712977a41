/*
 * Builds a lottery "more info" card from a layout, runs dependency injection on itself, and gives
 * its "read more" text a ripple background drawn inside a rounded mask. Taps on that text are
 * passed to an optional listener along with the card's terms text. The card data and the listener
 * are assigned after construction, usually by LotteryMoreInfoCardViewModel_, and the click handler
 * reads the card only when a tap happens.
 */
package com.galrotro.android.lottery.view

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.lottery.constrainWidthInLandscape
import com.galrotro.android.lottery.initializeCustomView
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.ui.utilities.getAdaptiveRippleDrawableWithColorInt
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.widgets.GalroTroTextView
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LotteryMoreInfoCardView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * This is filled by inject(this) in init, which runs before constrainWidthInLandscape reads
     * it; reading it earlier throws an uninitialized-property error.
     */
    @Inject lateinit var resourcesHelper: ResourcesHelper
    var listener: Listener? = null

    init {
        initializeCustomView(R.layout.view_more_info_card).inject(this)

        constrainWidthInLandscape(resourcesHelper)

        val readMore = findViewById<GalroTroTextView>(R.id.read_more)!!
        readMore.background = getAdaptiveRippleDrawableWithColorInt(
            ContextCompat.getColor(context, R.color.sg_ripple_highlight),
            AppCompatResources.getDrawable(context, R.drawable.sg_eight_dp_radius_mask)
        )
        // The lambda reads moreInfoCard at click time, so a tap before the card is assigned
        // throws; with no listener set, the tap does nothing.
        readMore.setDebounceOnClickListener(150, TimeUnit.MILLISECONDS) {
            listener?.readMoreClicked(moreInfoCard.terms)
        }
    }

    /**
     * This has no default value and must be assigned before anything reads it, for example in the
     * model's bind before handlePostBind.
     */
    lateinit var moreInfoCard: LotteryUiModel.MoreInfoCard

    interface Listener {
        /**
         * The terms argument may be null.
         */
        fun readMoreClicked(termsAndConditions: String?)
    }
}

/*
 * Renders a featured event card through Compose inside an Epoxy view. Epoxy first sets data,
 * displayPrice and contentListener, then calls afterPropsSet. That method builds a
 * FeaturedHorizontalCardProps.Event from the event, its venue, the formatted date and the price.
 * Because the props are held in Compose state, the content set in init draws nothing until they
 * are assigned and recomposes each time they change. The injected helpers must be present before
 * afterPropsSet runs.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.compose.FeaturedHorizontalCardComposables
import com.galrotro.android.ui.views.discovery.content.compose.props.FeaturedHorizontalCardProps
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.discovery.DiscoveryUtilsKotlin
import com.galrotro.android.utilities.discovery.getImageForSize
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal
import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryListHorizontalEventFeaturedView(
    context: Context
) : SgComposeView(context, null, 0),
    DiscoveryView<DiscoveryContentEvent> {

    override var data: DiscoveryContentEvent? = null
        @ModelProp set

    @Inject
    lateinit var priceHelper: PriceDisplayHelper
    @Inject
    lateinit var eventDateFormatter: EventDateFormatter

    @set:CallbackProp
    var contentListener: DiscoveryContentListener? = null

    @set:ModelProp
    var displayPrice: BigDecimal? = null

    /**
     * Assigning this Compose state in afterPropsSet makes the content lambda from init recompose
     * with the new card.
     */
    private var props: FeaturedHorizontalCardProps.Event? by mutableStateOf(null)

    init {
        // Injection fills the lateinit priceHelper and eventDateFormatter, which afterPropsSet
        // uses, so it has to happen here at construction.
        context.getViewComponent().inject(this)
        setContent {
            props?.let { FeaturedHorizontalCardComposables.FeaturedHorizontalCard(it) }
        }
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // With no data, the method returns before touching props, so the card keeps showing its
        // last content.
        val discoveryEvent = data ?: return
        val event = discoveryEvent.data

        val eventDateText = eventDateFormatter.getEventDayDateTime(context, event)

        val venue = event.venue!!
        // When the helper returns null, price stays null and the string resource is skipped;
        // otherwise the formatted amount is put into that resource. USD is always passed as the
        // currency.
        val price = priceHelper.formattedPriceOrNull(displayPrice, CurrencyCode.USD)?.let {
            resources.getString(2132017761, it)
        }

        // The date text, the venue's display location and the venue name go into the format string
        // in that order.
        val placeAndTime = resources.getString(
            2132017624,
            eventDateText,
            venue.displayLocation,
            venue.name
        )

        val image = discoveryEvent.getImageForSize(context, DiscoveryUtilsKotlin.Size.VERTICAL_FEATURED)
        val title = event.shortTitle.orEmpty()

        // The click lambda reads contentListener only when it runs, so it uses whichever listener
        // is current then.
        props = FeaturedHorizontalCardProps.Event(
            imageUrl = image,
            price = price,
            title = title,
            description = placeAndTime,
            onClick = { contentListener?.onClick(this) }
        )
    }
}

/*
 * Renders a featured card through Compose for any DiscoveryContent. After Epoxy has set data and
 * contentListener, afterPropsSet uses three when expressions to derive an image URL, a title and a
 * subtitle, then stores them as a FeaturedHorizontalCardProps.Item. Only performers and list
 * pointers produce an image and a title, and only performers produce a subtitle; every other
 * subtype yields nulls. Each when is used as an expression without an else branch, so
 * DiscoveryContent must be sealed, and adding a subtype will not compile until all three are
 * updated. The props are held in Compose state, so the content set in init recomposes when they
 * are assigned.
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
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.android.ui.views.discovery.content.compose.FeaturedHorizontalCardComposables
import com.galrotro.android.ui.views.discovery.content.compose.props.FeaturedHorizontalCardProps
import com.galrotro.android.utilities.discovery.DiscoveryUtilsKotlin
import com.galrotro.android.utilities.discovery.getImageForSize
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentBanner
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryListHorizontalItemFeaturedView(
    context: Context
) : SgComposeView(context, null, 0),
    DiscoveryView<DiscoveryContent> {

    @set:CallbackProp
    var contentListener: DiscoveryContentListener? = null

    /**
     * This prop has no custom setter, so setting it does no work; the card is built only in
     * afterPropsSet, once all props have been applied.
     */
    @set:ModelProp
    override var data: DiscoveryContent? = null

    /**
     * The content lambda draws nothing while this is null, so the view stays empty until
     * afterPropsSet first runs with data.
     */
    private var props: FeaturedHorizontalCardProps.Item? by mutableStateOf(null)

    init {
        setContent {
            props?.let { FeaturedHorizontalCardComposables.FeaturedHorizontalCard(it) }
        }
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // Null data leaves props unchanged, so the card keeps what it last displayed.
        val data = data ?: return

        // Performers and list pointers ask for the VERTICAL_FEATURED image size, and every other
        // subtype passes null as the image URL.
        val backgroundImage = when (data) {
            is DiscoveryContentPerformer -> data.getImageForSize(context, DiscoveryUtilsKotlin.Size.VERTICAL_FEATURED)
            is DiscoveryContentListPointer -> data.getImageForSize(context, DiscoveryUtilsKotlin.Size.VERTICAL_FEATURED)
            is DiscoveryContentDefault -> null
            is DiscoveryContentEvent -> null
            is DiscoveryContentList -> null
            is DiscoveryContentPrompt -> null
            is DiscoveryContentTrendingItem -> null
            is DiscoveryContentBanner -> null
            is DiscoveryContentVenue -> null
        }

        // A list pointer's title can still be null when its displayInfo is null, even though this
        // branch handles the type.
        val title = when (data) {
            is DiscoveryContentPerformer -> data.data.shortName
            is DiscoveryContentListPointer -> data.data.displayInfo?.shortName
            is DiscoveryContentDefault -> null
            is DiscoveryContentEvent -> null
            is DiscoveryContentList -> null
            is DiscoveryContentPrompt -> null
            is DiscoveryContentTrendingItem -> null
            is DiscoveryContentBanner -> null
            is DiscoveryContentVenue -> null
        }

        // For a performer with eventCount 3, getQuantityString receives 3 twice: once to choose
        // the plural form and once as the format argument.
        val subtitle = when (data) {
            is DiscoveryContentPerformer -> data.data.stats!!.let {
                resources.getQuantityString(
                    2131886098,
                    it.eventCount,
                    it.eventCount
                )
            }

            is DiscoveryContentDefault -> null
            is DiscoveryContentList -> null
            is DiscoveryContentEvent -> null
            is DiscoveryContentListPointer -> null
            is DiscoveryContentPrompt -> null
            is DiscoveryContentTrendingItem -> null
            is DiscoveryContentBanner -> null
            is DiscoveryContentVenue -> null
        }

        // The click lambda reads contentListener only when it runs, so a listener set after this
        // call is still used.
        props = FeaturedHorizontalCardProps.Item(
            imageUrl = backgroundImage,
            title = title,
            description = subtitle,
            onClick = {
                contentListener?.onClick(this)
            }
        )
    }
}

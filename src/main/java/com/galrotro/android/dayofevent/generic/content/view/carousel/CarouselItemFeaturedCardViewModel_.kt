/*
 * Shows one featured card in an Epoxy carousel. The model holds the card data, a content context,
 * a click listener and an onlyItem flag, and builds its view in code. Epoxy calls bind first,
 * which pushes these fields onto the view: all of them, or on a rebind only those that differ from
 * the previous model of the same type. It then calls handlePostBind, which reads the view's data
 * back to show or hide the banner, titles and price parts and to wire the click. equals and
 * hashCode compare the same four fields bind uses, so Epoxy's diffing and rebinding agree.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.loadWidgetImage
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import java.util.BitSet

/**
 * A [com.airbnb.epoxy.EpoxyModel] which contains a [com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView].
 */
open class CarouselItemFeaturedCardViewModel_(
) : EpoxyModel<CarouselItemFeaturedCardView>(), GeneratedModel<CarouselItemFeaturedCardView>, CarouselItemFeaturedCardViewModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(4)

    /**
     * Required before binding: bind dereferences it with !!, so a model bound without a card
     * throws NullPointerException.
     */
    @JvmField
    var `data_FeaturedCard`: GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard? = null

    /**
     * Also required: bind dereferences it with !!, so it must be set before the model is bound.
     */
    @JvmField
    var `genericContentContext_GenericContentContext`: GenericContentContext? = null

    /**
     * Optional, and compared only by whether it is null. Swapping one non-null listener for
     * another does not make two models unequal, and it does not reassign the view's listener on a
     * diffed rebind.
     */
    @JvmField
    var `listener_Listener`: GenericContentActionView.Listener? = null

    @JvmField
    var `onlyItem_Boolean`: Boolean = false

    /**
     * No layout resource exists for this card. The view comes from buildView, and asking for a
     * layout throws.
     */
    final override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    final override fun buildView(parent: ViewGroup): View {
        val view = CarouselItemFeaturedCardView(parent.context)
        // Margin layout params let the parent apply margins, and the card fills the parent in both
        // directions.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }

    final override fun getViewType(): Int = 0

    final override fun handlePreBind(view: CarouselItemFeaturedCardView, position: Int) {
    }

    final override fun handlePostBind(position: Int, view: CarouselItemFeaturedCardView) {
        // This runs after bind, so view.data already holds this model's card. Everything below is
        // derived from the view's data, not from the model's fields.
        val banner = view.data.banner
        val binding = view.binding
        if (banner != null) {
            binding.bannerImage.loadWidgetImage(view.imageLoader, banner)
            binding.bannerImage.visibility = View.VISIBLE
            // The description joins the present titles with a space. A primary title of "Summer
            // Fest" with a null secondary title gives "Summer Fest". A blank title is still
            // included, because only nulls are filtered out.
            binding.bannerImage.contentDescription =
                arrayOf(view.data.primaryTitle, view.data.secondaryTitle).filterNotNull().joinToString(" ")
        } else {
            binding.bannerImage.visibility = View.GONE
            // Clearing the description keeps a recycled view from announcing the banner of an
            // earlier card.
            binding.bannerImage.contentDescription = null
        }

        // Each text block below is shown only when its string passes isNotNullOrBlank. Otherwise
        // it is set to GONE, so it takes no space in the layout.
        if (view.data.promotionalTitle.isNotNullOrBlank()) {
            binding.featuredCardPromotionalTitle.visibility = View.VISIBLE
            binding.featuredCardPromotionalTitle.text = view.data.promotionalTitle
            val promotionalTitleColor = view.data.promotionalTitleColor
            if (promotionalTitleColor != null) {
                // Colors that fail to parse are ignored
                runCatching { Color.parseColor(promotionalTitleColor) }.getOrNull()?.let {
                    // "#FF0000" applies red. A string like "#GG0000" makes parseColor throw,
                    // runCatching turns that into null, and the text keeps whatever color it
                    // already had.
                    binding.featuredCardPromotionalTitle.setTextColor(it)
                }
            }
        } else {
            binding.featuredCardPromotionalTitle.visibility = View.GONE
        }

        if (view.data.primaryTitle.isNotNullOrBlank()) {
            binding.featuredCardPrimaryTitle.visibility = View.VISIBLE
            binding.featuredCardPrimaryTitle.text = view.data.primaryTitle
        } else {
            binding.featuredCardPrimaryTitle.visibility = View.GONE
        }

        if (view.data.secondaryTitle.isNotNullOrBlank()) {
            binding.featuredCardSecondaryTitle.visibility = View.VISIBLE
            binding.featuredCardSecondaryTitle.text = view.data.secondaryTitle
        } else {
            binding.featuredCardSecondaryTitle.visibility = View.GONE
        }

        if (view.data.priceLabel.isNotNullOrBlank()) {
            // The price container and its title are toggled together. The title's text color and
            // background color each come from optional color strings, parsed with the same
            // failure-tolerant approach as the promotional title.
            binding.featuredCardPriceContainer.visibility = View.VISIBLE
            val featuredCardPriceTitle = binding.featuredCardPriceTitle
            featuredCardPriceTitle.visibility = View.VISIBLE
            featuredCardPriceTitle.text = view.data.priceLabel
            val priceLabelColor = view.data.priceLabelColor
            if (priceLabelColor != null) {
                runCatching { Color.parseColor(priceLabelColor) }.getOrNull()?.let {
                    featuredCardPriceTitle.setTextColor(it)
                }
            }
            val priceBackgroundColor = view.data.priceBackgroundColor
            if (priceBackgroundColor != null) {
                runCatching { Color.parseColor(priceBackgroundColor) }.getOrNull()?.let {
                    featuredCardPriceTitle.setBackgroundColor(it)
                }
            }
        } else {
            // Both the container and the title are hidden, so no empty price area is left behind.
            binding.featuredCardPriceContainer.visibility = View.GONE
            binding.featuredCardPriceTitle.visibility = View.GONE
        }

        if (view.data.priceDescription.isNotNullOrBlank()) {
            binding.featuredCardPriceDescription.visibility = View.VISIBLE
            binding.featuredCardPriceDescription.text = view.data.priceDescription
        } else {
            binding.featuredCardPriceDescription.visibility = View.GONE
        }

        if (view.data.action != null) {
            // The click handler reads view.data.action at tap time, so it acts on whatever card is
            // bound when tapped. It does nothing if the view has no listener.
            view.setOnClickListener {
                view.data.action?.let { action -> view.listener?.onActionClicked(action) }
            }
            // The ripple foreground gives touch feedback only to cards that carry an action.
            view.foreground = DrawableUtil.getDefaultRipple(view.context, false)
        } else {
            view.foreground = null
        }
    }

    final override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: CarouselItemFeaturedCardView
    ) {
    }

    final override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CarouselItemFeaturedCardView
    ) {
    }

    /**
     * Returning the total span count makes the card take a full row in a grid layout.
     */
    final override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int = totalSpanCount

    final override fun unbind(view: CarouselItemFeaturedCardView) {
    }

    final override fun bind(view: CarouselItemFeaturedCardView) {
        // A full bind copies all four fields onto the view, whether or not they changed.
        view.data = `data_FeaturedCard`!!
        view.onlyItem = `onlyItem_Boolean`
        view.listener = `listener_Listener`
        view.genericContentContext = `genericContentContext_GenericContentContext`!!
    }

    final override fun bind(view: CarouselItemFeaturedCardView, previouslyBoundModel: EpoxyModel<*>) {
        // A model of another type gives nothing to diff against, so every field is pushed.
        if (previouslyBoundModel !is CarouselItemFeaturedCardViewModel_) {
            view.data = `data_FeaturedCard`!!
            view.onlyItem = `onlyItem_Boolean`
            view.listener = `listener_Listener`
            view.genericContentContext = `genericContentContext_GenericContentContext`!!
            return
        }
        val that = previouslyBoundModel
        // Only changed fields are reassigned. The data and context are compared with equals, and
        // onlyItem is compared by value.
        if (`data_FeaturedCard` != that.`data_FeaturedCard`) {
            view.data = `data_FeaturedCard`!!
        }
        if (`onlyItem_Boolean` != that.`onlyItem_Boolean`) {
            view.onlyItem = `onlyItem_Boolean`
        }
        if ((`listener_Listener` == null) != (that.`listener_Listener` == null)) {
            view.listener = `listener_Listener`
        }
        if (`genericContentContext_GenericContentContext` != that.`genericContentContext_GenericContentContext`) {
            view.genericContentContext = `genericContentContext_GenericContentContext`!!
        }
    }

    /**
     * Returning the concrete type lets id calls chain into this model's builder setters.
     */
    final override fun id(id: Long): CarouselItemFeaturedCardViewModel_ {
        super.id(id)
        return this
    }

    final override fun id(key: CharSequence?): CarouselItemFeaturedCardViewModel_ {
        super.id(key)
        return this
    }

    final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
        CarouselItemFeaturedCardViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CarouselItemFeaturedCardViewModel_) {
            return false
        }
        // The base model's state, such as its id, must match as well.
        if (!super.equals(other)) {
            return false
        }
        if (`data_FeaturedCard` != other.`data_FeaturedCard`) {
            return false
        }
        if (`genericContentContext_GenericContentContext` != other.`genericContentContext_GenericContentContext`) {
            return false
        }
        if ((`listener_Listener` == null) != (other.`listener_Listener` == null)) {
            return false
        }
        return `onlyItem_Boolean` == other.`onlyItem_Boolean`
    }

    final override fun hashCode(): Int {
        // This mirrors equals by hashing the same four fields in a fixed order, with the listener
        // and the flag counted as 1 or 0, so models that are equal hash equally.
        var result = super.hashCode()
        // four unused slots, each contributing 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (`data_FeaturedCard`?.hashCode() ?: 0)
        result = 31 * result + (`genericContentContext_GenericContentContext`?.hashCode() ?: 0)
        result = 31 * result + (if (`listener_Listener` != null) 1 else 0)
        result = 31 * result + (if (`onlyItem_Boolean`) 1 else 0)
        return result
    }

    /**
     * Lists the four fields, then appends the base model's own string.
     */
    final override fun toString(): String =
            "CarouselItemFeaturedCardViewModel_{" +
                "data_FeaturedCard=" + `data_FeaturedCard` +
                ", genericContentContext_GenericContentContext=" +
                `genericContentContext_GenericContentContext` +
                ", listener_Listener=" + `listener_Listener` +
                ", onlyItem_Boolean=" + `onlyItem_Boolean` + "}" + super.toString()
}

/*
 * An Epoxy model that holds one ticket card and a click listener and pushes them onto a
 * `MyTicketsBuzzfeedCardView`. When rebinding over a model of the same type, `bind` copies only
 * what changed. Then `handlePostBind` fills the card's colors, text, images, labels and click
 * handling from `view.data`. `equals` and `hashCode` compare the card by value but the listener
 * only by whether it is null. A change from one non-null listener to another therefore counts as
 * no change. `unbind` clears the listener from the view.
 */
package com.galrotro.mytickets.legacy.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.domain.common.model.mytickets.MyTicketsCardPointerData
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsCardBinding
import java.util.BitSet

public open class MyTicketsBuzzfeedCardViewModel_() : EpoxyModel<MyTicketsBuzzfeedCardView>(), GeneratedModel<MyTicketsBuzzfeedCardView>, MyTicketsBuzzfeedCardViewModelBuilder {
    /**
     * This is nullable, yet every `bind` path uses `!!` on it, so it must be set before binding or
     * a `NullPointerException` is thrown.
     */
    public var data_MyTicketsCard: MyTicketsCard? = null

    public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

    public var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

    override fun bind(view: MyTicketsBuzzfeedCardView, previouslyBoundModel: EpoxyModel<*>) {
        // On a first bind, or over a model of another type, both properties are set
        // unconditionally.
        if (previouslyBoundModel !is MyTicketsBuzzfeedCardViewModel_) {
            view.data = data_MyTicketsCard!!
            view.listener = listener_Listener
            return
        }
        if (data_MyTicketsCard != previouslyBoundModel.data_MyTicketsCard) {
            view.data = data_MyTicketsCard!!
        }
        // The listener is reassigned only when its nullness changes. Replacing one non-null
        // listener with another leaves the old one on the view.
        if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun id(id: Long): MyTicketsBuzzfeedCardViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): MyTicketsBuzzfeedCardViewModel_ {
        super.id(key)
        return this
    }

    override fun id(sequence: CharSequence?, vararg sequences: CharSequence): MyTicketsBuzzfeedCardViewModel_ {
        // The given first key and the extra keys together form the id.
        super.id(sequence, *sequences)
        return this
    }

    /**
     * The full bind sets both properties with no diffing.
     */
    public override fun bind(view: MyTicketsBuzzfeedCardView): Unit {
        super.bind(view)
        view.data = data_MyTicketsCard!!
        view.listener = listener_Listener
    }

    /**
     * The view is built in code, full width and wrap-content height, with no layout resource.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = MyTicketsBuzzfeedCardView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyTicketsBuzzfeedCardViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
    if (data_MyTicketsCard != other.data_MyTicketsCard) {
        return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
        return false
    }
        return true
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each card takes the whole row, whatever the span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun handlePostBind(
        view: MyTicketsBuzzfeedCardView,
        position: Int
    ) {
        // This reads the card already set by `bind`, not this model's field.
        val data: MyTicketsCardPointerData = view.data.data
        // A missing background color falls back to white.
        view.setCardBackgroundColor(data.backgroundColor?.toColorInt() ?: Color.WHITE)
        view.contentDescription = data.description
        val binding: SgeTicketsCardBinding = view.binding
        binding.heroTitle.setTextOrGoneIfEmpty(data.heroText)

        val backgroundImageUrl = data.backgroundImageUrl
        val backgroundImage = binding.backgroundImage
        // With no URL, the background and image are cleared and no image load is started.
        if (backgroundImageUrl == null) {
            backgroundImage.background = null
            backgroundImage.setImageDrawable(null)
        } else {
            view.imageLoader.load(backgroundImageUrl).into(backgroundImage)
        }

        val logoUrl = data.logoUrl
        val logoImage = binding.logoImage
        // As with the background, the logo is cleared when no URL is given, so a reused view does
        // not keep the previous card's logo.
        if (logoUrl == null) {
            logoImage.background = null
            logoImage.setImageDrawable(null)
        } else {
            view.imageLoader.load(logoUrl).into(logoImage)
        }

        // The label underlay is transparent when no color is given.
        binding.labelUnderlay.setBackgroundColor(data.labelUnderlayColor?.toColorInt() ?: Color.TRANSPARENT)
        MyTicketsBuzzfeedCardView.configureLabel(data.title, binding.titleLabel, binding.titleValue)
        MyTicketsBuzzfeedCardView.configureLabel(data.subtitle, binding.subtitleLabel, binding.subtitleValue)

        // The card is clickable only when it has an action. The click reads `view.listener` and
        // `view.data` when it happens, so values bound later are the ones used.
        if (data.action != null) {
            view.setDebounceOnClickListener {
                view.listener?.onCardClicked(view.data)
            }
            return
        }
        // This removes any click listener left from an earlier binding of a card with an action.
        view.setOnClickListener(null)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: MyTicketsBuzzfeedCardView,
        position: Int
    ) {
    }

    /**
     * The result is ((super hash × 31^5) + card hash) × 31 + (1 if a listener is set, else 0), and
     * Int overflow wraps. For example, with super hash 1, a null card and no listener, this gives
     * 28629151 × 31 = 887503681.
     */
    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        result = (result + (data_MyTicketsCard?.hashCode() ?: 0)) * 31
        result += if (listener_Listener == null) 0 else 1
        return result
    }

    /**
     * Unlike the other `id` overloads, this returns `Unit`, so it cannot be chained.
     */
    public fun id(key: String) {
        super.id(key)
    }

    public override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedCardView
    ): Unit {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    public override fun onVisibilityStateChanged(visibilityState: Int, view: MyTicketsBuzzfeedCardView): Unit {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun toString(): String {
        return "MyTicketsBuzzfeedCardViewModel_{" +
                "data_MyTicketsCard=" + data_MyTicketsCard +
                ", listener_Listener=" + listener_Listener +
                "}" +
                super.toString()
    }

    /**
     * Dropping the listener stops the view from holding it after it is unbound.
     */
    override fun unbind(`object`: MyTicketsBuzzfeedCardView): Unit {
        super.unbind(`object`)
        `object`.listener = null
    }
}

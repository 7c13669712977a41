/*
 * The Epoxy model for the compact pointer card holds the content and the listener, and it pushes
 * them to the view when it binds. After each bind, handlePostBind fills the texts, sizes the
 * background column and rebuilds the secondary title with a colored prefix. When the previous
 * model was of the same type, bind sets only the values that changed. The listener counts only by
 * whether it is null, in bind, equals and hashCode alike, so replacing one non-null listener with
 * another is not treated as a change.
 */
package com.galrotro.mytickets.legacy.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import java.util.BitSet

open class MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ : EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>(), GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerCompactView>, MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder {
    @JvmField
    var data_MyTicketsBuzzfeedContentEventTicketsPointer: MyTicketsBuzzfeedContentEventTicketsPointer? = null

    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    @JvmField
    var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

    override fun id(
        id1: Long,
    ): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
        // This override and the two below it return this, so id calls can be chained with other
        // builder calls.
        super.id(id1)
        return this
    }

    override fun id(
        key1: CharSequence?,
    ): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
        super.id(key1)
        return this
    }

    /**
     * The first key and key2 are all used for the id.
     */
    override fun id(
        key1: CharSequence?,
        vararg key2: CharSequence?,
    ): MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ {
        super.id(key1, *key2)
        return this
    }

    fun id(key: String?) {
        super.id(key)
    }

    /**
     * Only the listener is cleared, so a recycled view cannot call a stale listener. The data
     * stays on the view until the next bind replaces it.
     */
    override fun unbind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView) {
        view.listener = null
    }

    override fun bind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView) {
        // The `!!` throws if the model is bound before any content was set.
        view.data = data_MyTicketsBuzzfeedContentEventTicketsPointer!!
        view.listener = listener_Listener
    }

    override fun bind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, previouslyBoundModel: EpoxyModel<*>) {
        // When there is no previous model of this type, nothing can be compared, so both values
        // are set in full.
        if (!(previouslyBoundModel is MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_)) {
            view.data = data_MyTicketsBuzzfeedContentEventTicketsPointer!!
            view.listener = listener_Listener
            return
        }
        val that = previouslyBoundModel

        // Content is compared with equals, so equal content is not set on the view again.
        if (data_MyTicketsBuzzfeedContentEventTicketsPointer != that.data_MyTicketsBuzzfeedContentEventTicketsPointer) {
            view.data = data_MyTicketsBuzzfeedContentEventTicketsPointer!!
        }
        // The listener is reassigned only when it changes between null and non-null. A different
        // non-null instance leaves the earlier one on the view.
        if (listener_Listener == null != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_) return false
        // The base EpoxyModel comparison has to pass before this model's own fields are compared.
        if (!super.equals(other)) return false
        if (data_MyTicketsBuzzfeedContentEventTicketsPointer != other.data_MyTicketsBuzzfeedContentEventTicketsPointer) {
            return false
        }
        if (listener_Listener == null != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Worked example: base hash 1, null data and a set listener give (28629151 + 0) * 31 + 1 =
        // 887503682. Larger values wrap around silently in Int arithmetic.
        val result = super.hashCode() * 28629151
        return (result + (data_MyTicketsBuzzfeedContentEventTicketsPointer?.hashCode() ?: 0)) * 31 +
            (if (listener_Listener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // The view is built in code by buildView, so no layout resource exists to inflate.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int = 0

    override fun buildView(parent: ViewGroup): MyTicketsBuzzfeedEventTicketsPointerCompactView {
        val view = MyTicketsBuzzfeedEventTicketsPointerCompactView(parent.context)
        // The card fills the parent's width and wraps its height. MarginLayoutParams lets a parent
        // apply margins to it.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: MyTicketsBuzzfeedEventTicketsPointerCompactView, position: Int) {
    }

    override fun handlePostBind(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, position: Int) {
        // This runs after bind, so view.data is already set here. The short title is used first,
        // and the full title only when the short one is null.
        val displayInfo = view.data.data.displayInfo
        val headlines = displayInfo?.shortTitle ?: displayInfo?.title

        with(view.binding) {
            textTitlePrimary.setTextOrGoneIfEmpty(
                headlines?.primary
            )

            textTitleSecondary.setTextOrGoneIfEmpty(
                headlines?.secondaryDisplayText(view.resources)
            )

            textDatetime.setTextOrGoneIfEmpty(
                view.data.data.schedule?.getFormattedLocalDatetime(view.context)
            )

            viewBackground.setData(view.data.data, false)
            val constraintWidthId = viewBackground.id

            // any image layout gets a 104dp column, no layout a 16dp gutter
            val constraintWidth = when (displayInfo?.layout) {
                null -> 16
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> 104
                EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> 104
                EventTicketDisplayInfoLayout.NO_IMAGE -> 104
                EventTicketDisplayInfoLayout.UNKNOWN -> 104
                EventTicketDisplayInfoLayout.TWO_LOGO -> 104
            }.dpToPx(view.context)

            // The width is written to the shared `constraintSet` on every bind, because the set
            // keeps the last value it was given. With no layout, 16 is converted to pixels for the
            // screen density, and any layout gets 104. applyTo then pushes every constraint in the
            // set to `layoutConstraint`.
            view.constraintSet.getConstraint(constraintWidthId).layout.mWidth =
                constraintWidth
            view.constraintSet.applyTo(
                layoutConstraint
            )

            // This replaces the secondary text set above. When headlines or headlines.secondary is
            // null, null is passed here instead.
            textTitleSecondary.setTextOrGoneIfEmpty(
                headlines?.let { title ->
                    title.secondary?.let {
                        // Example: prefix "ABC" and secondary "XYZ" give "ABC XYZ", with the color
                        // span over indices 0 to 3 only. The span is inclusive-exclusive, so text
                        // inserted at its start takes the color and text appended at its end does
                        // not.
                        SpannableStringBuilder().apply {
                            // A null or empty prefix is skipped entirely, so no leading space is
                            // added.
                            title.secondaryPrefix.takeIf { !it.isNullOrEmpty() }?.let { topCategoryPrefix ->
                                val colorSpan = ForegroundColorSpan(
                                    getThemeColorCompat(2130969861, view)
                                )

                                append(topCategoryPrefix)
                                append(" ")
                                setSpan(
                                    colorSpan,
                                    0,
                                    topCategoryPrefix.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            append(it)
                        }
                    }
                }
            )
        }
    }

    /**
     * The card always takes every span, which makes it a full row in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    /**
     * Visibility callbacks are left empty, so this model does nothing when visibility changes.
     */
    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: MyTicketsBuzzfeedEventTicketsPointerCompactView,
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedEventTicketsPointerCompactView,
    ) {
    }

    /**
     * Both fields are printed, followed by the base model's own string.
     */
    override fun toString(): String {
        return "MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_{" +
            "data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer +
            ", listener_Listener=" + listener_Listener +
            "}" + super.toString()
    }
}

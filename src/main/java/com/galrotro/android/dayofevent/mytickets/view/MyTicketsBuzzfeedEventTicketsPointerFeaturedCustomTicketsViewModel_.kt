/*
 * Epoxy model that builds a MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView in code
 * and fills it with a MyTicketsBuzzfeedContentEventTicketsPointer and an optional
 * MyTicketsEpoxyTransformer.Listener. A full bind pushes both values into the view; a bind against
 * the previously bound model pushes only what changed. handlePostBind then calls the view's
 * onChanged after each bind. equals and hashCode cover the same two fields as the diff bind, with
 * the listener judged only by whether it is null. The data field must be assigned before the first
 * bind, or reading it throws.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import java.util.BitSet

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ : EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView>(),
        MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder, GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> {

    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    /**
     * Optional callback handed to the view on bind; equals, hashCode and the diffing bind look
     * only at whether it is null, never at which instance it is.
     */
    @JvmField
    var listener_Listener: MyTicketsEpoxyTransformer.Listener? =
            null

    /**
     * Required content with no default; reading it before it is assigned, as bind(view) does,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var data_MyTicketsBuzzfeedContentEventTicketsPointer: MyTicketsBuzzfeedContentEventTicketsPointer

    /**
     * Creates the view in code instead of inflating a layout, at full parent width and content
     * height; MarginLayoutParams lets margins be applied to it later.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun handlePreBind(
        viewHolder: EpoxyViewHolder,
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView,
        position: Int
    ) {

    }

    /**
     * Full bind for a new or recycled view: pushes the data first, then the listener.
     */
    public override fun bind(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView) {
        view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer)
        view.setListener(listener_Listener)
    }

    /**
     * Diff bind: if the model last bound to this view is of another class, everything is pushed as
     * in a full bind; otherwise only fields that differ are pushed. Example: same data, listener
     * was null and is now set, so only setListener runs.
     */
    override fun bind(
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        if (previouslyBoundModel !is
                MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_) {
            view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer)
            view.setListener(listener_Listener)
            return
        }
        val that = previouslyBoundModel
        // data may still be unset on either model
        val dataSet = ::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized
        val thatDataSet = that::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized
        // With data set on both models, setData runs only when the two values are unequal by
        // equals; with data unset on both, nothing is pushed.
        if (if (dataSet) !thatDataSet || data_MyTicketsBuzzfeedContentEventTicketsPointer !=
                that.data_MyTicketsBuzzfeedContentEventTicketsPointer else thatDataSet) {

            view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer)
        }
        // Only a switch between null and non-null rebinds the listener, matching the test in
        // equals.
        if ((listener_Listener == null) !=
            (that.listener_Listener == null)) {
            view.setListener(listener_Listener)
        }
    }

    public override fun unbind(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
    ) {

    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
    ) {

    }

    /**
     * Equal only for the same class, equal base state from super.equals, the same listener
     * nullness and equal data, where two unset data fields count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if ((listener_Listener == null) !=
                (other.listener_Listener == null)) {
            return false
        }
        // data may still be unset on either model
        val dataSet = ::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized
        val otherDataSet = other::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized
        if (if (dataSet) !otherDataSet || data_MyTicketsBuzzfeedContentEventTicketsPointer !=
                other.data_MyTicketsBuzzfeedContentEventTicketsPointer else otherDataSet) {
            return false
        }
        return true
    }

    /**
     * Mixes the base hash with the fields equals checks using the multiply-by-31 scheme; the
     * listener adds only 1 or 0 so the hash agrees with equals. Example: base 2, listener set,
     * data hash 5 gives (2·31⁵ + 1)·31 + 5.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // four empty slots, each contributing 0
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        result = 31 * result + (if (::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized)
                data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() else 0)
        return result
    }

    /**
     * Unset data prints as null instead of throwing, so the model can be logged before it is
     * filled.
     */
    override fun toString(): String {
        return "MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_{" +
                "listener_Listener=" + listener_Listener +
                ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" +
                (if (::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized)
                        data_MyTicketsBuzzfeedContentEventTicketsPointer else null) +
                "}" +
                super.toString()
    }

    /**
     * Always throws, since buildView creates the view without a layout resource.
     */
    @LayoutRes
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each id overload defers to EpoxyModel and returns this, typed to this model's view, so calls
     * can be chained.
     */
    override fun id(id: Long): EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> {
        super.id(id)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg keys: CharSequence?
    ): EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> {
        super.id(key1, *keys)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> {
        super.id(key)
        return this
    }

    @SuppressLint("WrongCall")
    override fun handlePostBind(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView,
            position: Int) {
        // Calls the view's onChanged once after each bind, when data and listener are both in
        // place.
        view.onChanged()
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // Takes every column of a grid: with totalSpanCount 3 it returns 3, so the card fills a
        // row alone.
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        // Returns 0 rather than a layout id, since getDefaultLayout has none to give.
        return 0
    }
}

/*
 * Epoxy model that builds the MyTicketsBuzzfeedEventTicketsPointerFeaturedView defined above in
 * code and passes it a MyTicketsBuzzfeedContentEventTicketsPointer and an optional
 * MyTicketsEpoxyTransformer.Listener. bind pushes both values, the diffing bind pushes only
 * changed ones, and handlePostBind then calls the view's onChanged. equals and hashCode use the
 * same two fields, with the listener reduced to null or not null. The data must be assigned before
 * the first bind.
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

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_ : EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView>(),
        MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder,
        GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> {

    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    /**
     * Callback passed to the view; only its nullness takes part in equals, hashCode and the
     * diffing bind.
     */
    @JvmField
    var listener_Listener: MyTicketsEpoxyTransformer.Listener? =
            null

    /**
     * No default value: bind(view) reads it, so binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data_MyTicketsBuzzfeedContentEventTicketsPointer: MyTicketsBuzzfeedContentEventTicketsPointer

    /**
     * Constructs the view directly rather than from a layout, sized to full parent width and
     * wrapped height, with margin-capable layout params.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = MyTicketsBuzzfeedEventTicketsPointerFeaturedView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun handlePreBind(
        viewHolder: EpoxyViewHolder,
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView,
        position: Int
    ) {

    }

    /**
     * Pushes data, then listener, into a view with no usable previous model.
     */
    public override fun bind(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView) {
        view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer)
        view.setListener(listener_Listener)
    }

    /**
     * When the previous model is another class, both values are pushed; when it is this class,
     * each field is pushed only if it differs. Example: listener set on both, data changed, so
     * only setData runs.
     */
    override fun bind(
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        if (previouslyBoundModel !is MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) {
            view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer)
            view.setListener(listener_Listener)
            return
        }
        val that = previouslyBoundModel
        // data may still be unset on either model
        val dataSet = ::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized
        val thatDataSet = that::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized
        // Both data set: setData runs when equals reports a difference; both unset: nothing is
        // pushed.
        if (if (dataSet) !thatDataSet || data_MyTicketsBuzzfeedContentEventTicketsPointer !=
                that.data_MyTicketsBuzzfeedContentEventTicketsPointer else thatDataSet) {
            view.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer)
        }
        // A listener replaced by another non-null listener is not rebound; only a null to non-null
        // switch, or the reverse, is.
        if ((listener_Listener == null) !=
                (that.listener_Listener == null)) {
            view.setListener(listener_Listener)
        }
    }

    public override fun unbind(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView
    ) {

    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView
    ) {

    }

    /**
     * True for the same instance, or for the same class with equal super state, matching listener
     * nullness and equal data; two unset data fields count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_) {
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
     * Multiply-by-31 hash over the base hash and the fields equals checks; the listener adds 1
     * when set and 0 when null. Example: base 1, listener null, data hash 4 gives 31⁶ + 4.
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
     * Unset data is shown as null, so printing the model never touches the uninitialized field.
     */
    override fun toString(): String {
        return "MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_{" +
                "listener_Listener=" + listener_Listener +
                ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" +
                (if (::data_MyTicketsBuzzfeedContentEventTicketsPointer.isInitialized)
                        data_MyTicketsBuzzfeedContentEventTicketsPointer else null) +
                "}" +
                super.toString()
    }

    /**
     * Always throws, because the view is built in buildView and no layout resource exists.
     */
    @LayoutRes
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Every id overload calls EpoxyModel's version and returns this, typed to this model's view,
     * so ids can be set in a chain.
     */
    override fun id(id: Long): EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?, vararg key2: CharSequence?):
            EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> {
        super.id(key1, *key2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedView> {
        super.id(key)
        return this
    }

    @SuppressLint("WrongCall")
    override fun handlePostBind(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView, position: Int) {
        // Calls onChanged on the view after every bind, once data and listener have been set.
        view.onChanged()
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // Spans the full grid width: with totalSpanCount 2 it returns 2.
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        // Returns 0 instead of a layout id, since getDefaultLayout has none.
        return 0
    }
}

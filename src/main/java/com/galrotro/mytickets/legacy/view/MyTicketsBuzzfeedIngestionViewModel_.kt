/*
 * An Epoxy model for the ingestion card. It holds the data and listener, creates the view in code,
 * and pushes state into it on bind. On rebind, only properties that differ from the previously
 * bound model are updated. After binding, handlePostBind styles the status colour, text rows,
 * divider and dismiss button from the bound data. The data must be set before any bind, because
 * both bind paths dereference it with !!.
 */
package com.galrotro.mytickets.legacy.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import java.util.BitSet

public open class MyTicketsBuzzfeedIngestionViewModel_ : EpoxyModel<MyTicketsBuzzfeedIngestionView>(), GeneratedModel<MyTicketsBuzzfeedIngestionView>, MyTicketsBuzzfeedIngestionViewModelBuilder {
    private val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    private var data_MyTicketsBuzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion? = null

    private var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

    /**
     * Diffing bind: when the previous model is the same type, only the changed properties are
     * written to the recycled view.
     */
    override fun bind(
        view: MyTicketsBuzzfeedIngestionView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        // A previous model of another type gives no basis for comparison, so every property is
        // written, as in the single-argument bind.
        if (previouslyBoundModel !is MyTicketsBuzzfeedIngestionViewModel_) {
            view.data = data_MyTicketsBuzzfeedContentIngestion!!
            view.listener = listener_Listener
            return
        }
        val other = previouslyBoundModel as MyTicketsBuzzfeedIngestionViewModel_
        // A null-safe inequality check on data: null vs null counts as unchanged, and anything
        // else is compared with equals.
        if (if (data_MyTicketsBuzzfeedContentIngestion != null) data_MyTicketsBuzzfeedContentIngestion != other.data_MyTicketsBuzzfeedContentIngestion else other.data_MyTicketsBuzzfeedContentIngestion != null) {
            view.data = data_MyTicketsBuzzfeedContentIngestion!!
        }
        // Listeners are compared only by nullness, so replacing one non-null listener with another
        // leaves the view's listener untouched.
        if ((listener_Listener == null) != (other.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun id(id: CharSequence?): MyTicketsBuzzfeedIngestionViewModel_ {
        super.id(id)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?,
    ): MyTicketsBuzzfeedIngestionViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(id: Long): MyTicketsBuzzfeedIngestionViewModel_ {
        super.id(id)
        return this
    }

    /**
     * Unlike the id overloads, this returns nothing, so it cannot be chained.
     */
    fun assignId(id: String) {
        super.id(id)
    }

    override fun bind(view: MyTicketsBuzzfeedIngestionView) {
        view.data = data_MyTicketsBuzzfeedContentIngestion!!
        view.listener = listener_Listener
    }

    /**
     * The view is built in code with match-parent width and wrap-content height, matching the
     * view's autoLayout size.
     */
    override fun buildView(parent: ViewGroup): MyTicketsBuzzfeedIngestionView {
        val view = MyTicketsBuzzfeedIngestionView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // The base equals runs first. Then data is compared by value and the listener only by
        // whether it is present, consistent with hashCode.
        if (other !is MyTicketsBuzzfeedIngestionViewModel_ || !super.equals(other)) {
            return false
        }
        if (if (data_MyTicketsBuzzfeedContentIngestion != null) data_MyTicketsBuzzfeedContentIngestion != other.data_MyTicketsBuzzfeedContentIngestion else other.data_MyTicketsBuzzfeedContentIngestion != null) {
            return false
        }
        return (listener_Listener == null) == (other.listener_Listener == null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun handlePostBind(
        `object`: MyTicketsBuzzfeedIngestionView,
        position: Int,
    ) {
        // This runs after bind, so data is already set on the view here.
        val status = `object`.data.data.status

        // Theme color attributes for the status indicator
        @AttrRes
        val statusColorRes = when (status) {
            // FAILED and SUCCESS each get their own attribute, and every other status falls back
            // to the third. The chosen attribute is resolved against the view's theme just below.
            MyTicketsBuzzfeedContentIngestion.Data.Status.FAILED -> 2130969821
            MyTicketsBuzzfeedContentIngestion.Data.Status.SUCCESS -> 2130969827
            else -> 2130969841
        }

        `object`.binding.imageStatus.setBackgroundColor(
            `object`.binding.imageStatus.getThemeColorCompat(
                statusColorRes,
            ),
        )

        // Each text row hides itself when its value is null or empty.
        `object`.data.data.displayInfo.let {
            `object`.binding.textPrimary.setTextOrGoneIfEmpty(
                it.title?.primary,
            )
            `object`.binding.textSecondary.setTextOrGoneIfEmpty(
                it.title?.secondaryDisplayText(
                    `object`.resources,
                ),
            )

            `object`.binding.textFileName.setTextOrGoneIfEmpty(it.fileName)
            // The divider follows fileName, so a null or empty fileName hides both the file-name
            // row and the divider together.
            `object`.binding.viewDivider.visibility = if (it.fileName.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        `object`.binding.imageDismiss.apply {
            val actions = `object`.data.data.actions

            // The dismiss button shows only if the actions contain at least one DISMISS entry. A
            // null list, an empty list or a list of other action types all hide it.
            visibility = if (!actions.isNullOrEmpty()) {
                if (actions.any { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        `object`: MyTicketsBuzzfeedIngestionView,
        position: Int,
    ) {
        // unused
    }

    /**
     * Views come from buildView, so asking for a layout resource is an error.
     */
    public override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * Every instance reports view type 0.
     */
    override fun getViewType(): Int = 0

    public override fun hashCode(): Int {
        // 28629151 == 31^5
        var result: Int = super.hashCode() * 28629151
        // Data adds its hash, or 0 when null; the listener then adds 1 or 0 after one more
        // multiply by 31. For example, a super hash of 1, a null data and a set listener give
        // 28629151 * 31 + 1.
        result += (data_MyTicketsBuzzfeedContentIngestion?.hashCode() ?: 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int = totalSpanCount

    override fun toString(): String = buildString {
        append("MyTicketsBuzzfeedIngestionViewModel_{")
        append("data_MyTicketsBuzzfeedContentIngestion=")
        append(data_MyTicketsBuzzfeedContentIngestion)
        append(", ")
        append("listener_Listener=")
        append(listener_Listener)
        append("}")
        append(super.toString())
    }

    public override fun unbind(view: MyTicketsBuzzfeedIngestionView) {
        // Only the listener is cleared, so a recycled view cannot report a dismiss to a stale
        // callback. Data stays until the next bind overwrites it.
        view.listener = null
    }

    public override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: MyTicketsBuzzfeedIngestionView,
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedIngestionView,
    ) {
    }
}

/*
 * Describes one switch row of a listing filter list for Epoxy. Setters record a view model, a
 * listener and an allowMore flag, buildView creates the row in code, and bind copies the three
 * values onto the view. handlePostBind then fills the switch, title and body from the view model
 * and decides whether the "more" button may appear. equals and hashCode compare the listener only
 * by whether it is set, so a model rebuilt with a new listener instance counts as unchanged.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.BitSet

open class ListingFilterSwitchViewModel_ : EpoxyModel<ListingFilterSwitchView>(), GeneratedModel<ListingFilterSwitchView> {
    /**
     * Bits 0 and 1 mark that viewModel and listener were called; allowMore sets no bit.
     */
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

    var viewModel_ViewModel: ListingFilterSwitchView.ViewModel? = null

    var listener_Listener: ListingFilterSwitchView.Listener? = null

    var allowMore_Boolean: Boolean = false


    /**
     * Each setter calls onMutation before storing its value, so a change made after Epoxy has
     * taken the model is caught, and returns this so calls can be chained as the transformer does.
     */
    fun viewModel(viewModel: ListingFilterSwitchView.ViewModel): ListingFilterSwitchViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.viewModel_ViewModel = viewModel
        return this
    }

    fun listener(listener: ListingFilterSwitchView.Listener?): ListingFilterSwitchViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.listener_Listener = listener
        return this
    }

    fun allowMore(allowMore: Boolean): ListingFilterSwitchViewModel_ {
        onMutation()
        this.allowMore_Boolean = allowMore
        return this
    }

    /**
     * The row is built in code rather than inflated, which is why getDefaultLayout throws; it
     * fills the parent's width and wraps its height.
     */
    public override fun buildView(parent: ViewGroup): View {
        val group: ViewGroup = ListingFilterSwitchView(parent.context)
        group.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return group
    }

    override fun handlePostBind(view: ListingFilterSwitchView, position: Int) {
        // These lookups throw if the row lacks any of these ids.
        val filterSwitch = view.findViewById<Switch>(R.id.filter_switch)!!
        filterSwitch.isChecked = view.viewModel.isChecked
        val filterTitle = view.findViewById<GalroTroTextView>(R.id.filter_title)!!
        filterTitle.text = view.viewModel.title
        val filterBody = view.findViewById<GalroTroTextView>(R.id.filter_body)!!
        filterBody.setTextOrGoneIfEmpty(view.viewModel.body)
        // Without allowMore the button stays hidden whatever the body length.
        if (!view.allowMore) {
            view.findViewById<GalroTroButton>(R.id.filter_more)!!.visibility = View.GONE
        } else {
            // Ellipsis state is measured after layout; the "more" button is wired up only once
            // per full bind
            if (view.viewModel.body.isNotNullOrEmpty() && !view.ellipsesCalculated) {
                // A row with no body gets neither the layout listener nor the click handler, so
                // its button stays as bind left it.
                view.viewTreeObserver.addOnGlobalLayoutListener(view.globalLayoutListener)
                view.findViewById<GalroTroButton>(R.id.filter_more)!!
                        .setOnClickListener(ListingFilterSwitchView.MoreClickListener(view))
            }
        }
    }


    override fun handlePreBind(
            holder: EpoxyViewHolder,
            view: ListingFilterSwitchView,
            position: Int
    ) {
    }

    /**
     * The id overloads only narrow the return type so builder chains keep this model.
     */
    override fun id(id: Long): EpoxyModel<ListingFilterSwitchView> {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ListingFilterSwitchViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<ListingFilterSwitchView> {
        super.id(key, *otherKeys)
        return this
    }

    override fun onVisibilityChanged(
            percentVisibleHeight: Float,
            percentVisibleWidth: Float,
            visibleHeight: Int,
            visibleWidth: Int,
            view: ListingFilterSwitchView
    ) {
    }

    override fun onVisibilityStateChanged(
            visibilityState: Int,
            view: ListingFilterSwitchView
    ) {
    }

    /**
     * The !! throw if viewModel or listener was never set, so both are required before binding;
     * allowMore falls back to false.
     */
    override fun bind(view: ListingFilterSwitchView) {
        view.allowMore = allowMore_Boolean
        view.listener = listener_Listener!!
        view.viewModel = viewModel_ViewModel!!
        // A recycled view may have measured another row's body, so its ellipsis check runs again,
        // with "more" hidden until that check shows it.
        view.ellipsesCalculated = false
        view.findViewById<GalroTroButton>(R.id.filter_more)!!.visibility = View.GONE
    }

    /**
     * Only fields that differ from previousModel are written to the view, and unlike the full bind
     * this path leaves ellipsesCalculated and the more button untouched.
     */
    override fun bind(view: ListingFilterSwitchView, previousModel: EpoxyModel<*>) {
        if (previousModel !is ListingFilterSwitchViewModel_) {
            bind(view)
            return
        }
        val that = previousModel
        if (allowMore_Boolean != that.allowMore_Boolean) {
            view.allowMore = allowMore_Boolean
        }
        // Listeners are compared by nullness only, so swapping one non-null listener for another
        // leaves the view's old listener in place.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener!!
        }
        if (viewModel_ViewModel != that.viewModel_ViewModel) {
            view.viewModel = viewModel_ViewModel!!
        }
    }

    override fun unbind(view: ListingFilterSwitchView) {
    }

    /**
     * Fields are compared the same way hashCode mixes them, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ListingFilterSwitchViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (viewModel_ViewModel != that.viewModel_ViewModel) {
            return false
        }
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false
        }
        if (allowMore_Boolean != that.allowMore_Boolean) {
            return false
        }
        return true
    }

    /**
     * With super hash h, the four zero steps give h times 31 to the fourth power, then the view
     * model hash, listener presence and allowMore are folded in.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // four constant zero terms precede the attribute terms
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (viewModel_ViewModel?.hashCode() ?: 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        result = 31 * result + (if (allowMore_Boolean) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ListingFilterSwitchViewModel_{" +
                "viewModel_ViewModel=" + viewModel_ViewModel +
                ", listener_Listener=" + listener_Listener +
                ", allowMore_Boolean=" + allowMore_Boolean +
                "}" +
                super.toString()
    }

    /**
     * Always throws; rows come from buildView instead.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically."
        )
    }

    /**
     * Returning the full count makes each row span a whole grid line.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Returns 0 for every instance of this model.
     */
    public override fun getViewType(): Int {
        return 0
    }
}

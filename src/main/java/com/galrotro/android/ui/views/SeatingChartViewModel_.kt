/*
 * Holds a venue config and a click listener for a SeatingChartView, and pushes them into the view
 * when Epoxy binds it. The builder-style setters call onMutation and then store the value. Epoxy
 * builds the view in code, and bind copies data and listener onto it. handlePostBind then runs the
 * view's onBind with the props in place. unbind clears the listener so a recycled view holds no
 * old handler. equals decides whether Epoxy treats a replacement model as changed.
 */
package com.galrotro.android.ui.views

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.venue.config.VenueConfig

public open class SeatingChartViewModel_ : EpoxyModel<SeatingChartView>(),
    GeneratedModel<SeatingChartView>, SeatingChartViewModelBuilder {
    /**
     * This stays null until data() is called, and bind asserts it is non-null, so binding a model
     * without data throws NullPointerException.
     */
    private var data_VenueConfig: VenueConfig? = null
    private var listener_Listener: SeatingChartView.Listener? = null

    fun data(data: VenueConfig): SeatingChartViewModel_ {
        // onMutation runs before the field changes so Epoxy can check edits to a model it already
        // holds.
        onMutation()
        this.data_VenueConfig = data
        return this
    }

    fun listener(listener: SeatingChartView.Listener?): SeatingChartViewModel_ {
        onMutation()
        this.listener_Listener = listener
        return this
    }

    override fun bind(view: SeatingChartView, previouslyBoundModel: EpoxyModel<*>) {
        // A model of another type and a model of this class both lead to a full bind.
        if (previouslyBoundModel !is SeatingChartViewModel_) {
            bind(view)
            return
        }
        bind(view)
    }

    /**
     * Each id overload returns this class instead of the base type, so chained builder calls keep
     * access to data() and listener().
     */
    override fun id(id: Long): SeatingChartViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SeatingChartViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): SeatingChartViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun bind(view: SeatingChartView) {
        // Both props are written before handlePostBind calls onBind, which reads data.
        view.data = data_VenueConfig!!
        view.listener = listener_Listener
    }

    override fun buildView(parent: ViewGroup): View =
        SeatingChartView(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-2, -2) }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // Equality compares data and whether a listener is set, besides super; hashCode comes only from super.
        if (other !is SeatingChartViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (data_VenueConfig != other.data_VenueConfig) {
            return false
        }
        // Only whether a listener is set is compared, so swapping one non-null listener for
        // another leaves two models equal.
        if ((listener_Listener == null) != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    /**
     * The view comes from buildView, so no layout resource is offered and asking for one throws.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning the full span count makes the chart take a whole row in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    public override fun getViewType(): Int = 0

    /**
     * This runs after bind, so the view's onBind sees the data and listener just set.
     */
    override fun handlePostBind(view: SeatingChartView, position: Int) {
        view.onBind()
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: SeatingChartView, position: Int) {
    }

    // 887503681 == 31^6
    override fun hashCode(): Int = super.hashCode() * 887503681

    public override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalHeightVisible: Int,
        totalWidthVisible: Int,
        view: SeatingChartView,
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible,
            totalWidthVisible, view)
    }

    public override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: SeatingChartView,
    ) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    public override fun toString(): String =
        "SeatingChartViewModel_{data_VenueConfig=" + data_VenueConfig + ", listener_Listener=" +
        listener_Listener + "}" + super.toString()

    override fun unbind(view: SeatingChartView) {
        super.unbind(view)
        // The listener is cleared only after the base unbind has run.
        view.listener = null
    }
}

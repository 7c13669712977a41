/*
 * Builds a full-width EventTicketsHeaderHeadlineView in code and feeds it three attributes: a
 * props container, a view theme and a listener. bind pushes all three into the view. When the
 * previous model is of this class, bind pushes only the attributes that differ, and it compares
 * the listener only by whether it is present. After binding, handlePostBind reads the container
 * back from the view and assembles HeadlineViewProps, turning button types into click lambdas and
 * wrapping the tooltip's dismissal so it also reports to the listener. equals and hashCode use the
 * same comparison rules as bind, so two models that differ only in their listener instance count
 * as equal.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderHeadlineView.HeadlineViewProps
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderHeadlineView.Listener
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderHeadlineView.PropsContainer
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsTooltip.Parties.PartiesCreateTooltip
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsTooltip.Parties.PartiesInviteTooltip
import java.util.BitSet
import kotlinx.collections.immutable.toPersistentList

class EventTicketsHeaderHeadlineViewModel_ : EpoxyModel<EventTicketsHeaderHeadlineView>(), GeneratedModel<EventTicketsHeaderHeadlineView>, EventTicketsHeaderHeadlineViewModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

    @JvmField
    var propsContainer_PropsContainer: PropsContainer? = null

    @JvmField
    var viewTheme_ViewTheme: ViewTheme? = null

    @JvmField
    var listener_Listener: Listener? = null

    /**
     * MarginLayoutParams lets the parent apply margins, and the view fills the row's width while
     * its height follows its content.
     */
    override fun buildView(parent: ViewGroup): View =
            EventTicketsHeaderHeadlineView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
    
    override fun bind(view: EventTicketsHeaderHeadlineView) {
        view.setPropsContainer(propsContainer = propsContainer_PropsContainer)
        view.setListener(listener = listener_Listener)
        view.setViewTheme(theme = viewTheme_ViewTheme)
    }

    /**
     * Pushes only what changed, so the view is not reset on every rebind. For example, if the
     * previous theme was A and the new theme is null, the else-if branch passes null so the view
     * drops A.
     */
    override fun bind(view: EventTicketsHeaderHeadlineView, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another class gives nothing to compare against, so all three
        // attributes are pushed.
        val that = previouslyBoundModel as? EventTicketsHeaderHeadlineViewModel_
        if (that == null) {
            view.setPropsContainer(propsContainer = propsContainer_PropsContainer)
            view.setListener(listener = listener_Listener)
            view.setViewTheme(theme = viewTheme_ViewTheme)
            return
        }
        if (propsContainer_PropsContainer != null) {
            if (propsContainer_PropsContainer != that.propsContainer_PropsContainer) {
                view.setPropsContainer(propsContainer = propsContainer_PropsContainer)
            }
        } else if (that.propsContainer_PropsContainer != null) {
            view.setPropsContainer(propsContainer = propsContainer_PropsContainer)
        }
        // The listener is pushed only when it goes from absent to present or back. A different
        // non-null listener replacing another is not pushed by this method.
        if (listener_Listener == null != (that.listener_Listener == null)) {
            view.setListener(listener = listener_Listener)
        }
        if (viewTheme_ViewTheme != null) {
            if (viewTheme_ViewTheme != that.viewTheme_ViewTheme) {
                view.setViewTheme(theme = viewTheme_ViewTheme)
            }
        } else if (that.viewTheme_ViewTheme != null) {
            view.setViewTheme(theme = viewTheme_ViewTheme)
        }
    }

    /**
     * Clearing the listener means a recycled view cannot call back into the listener of the model
     * it was last bound to.
     */
    override fun unbind(view: EventTicketsHeaderHeadlineView) {
        view.setListener(listener = null)
    }

    /**
     * buildView supplies the view, so no layout resource is ever used.
     */
    override fun getDefaultLayout(): Int =
            throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * Takes every column when placed in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    public override fun getViewType(): Int = 0

    /**
     * The id overloads return this model so calls can be chained.
     */
    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ) : EpoxyModel<EventTicketsHeaderHeadlineView> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(id: CharSequence?): EpoxyModel<EventTicketsHeaderHeadlineView> {
        super.id(id)
        return this
    }

    override fun id(id: Long): EpoxyModel<EventTicketsHeaderHeadlineView> {
        super.id(id)
        return this
    }

    /**
     * Every instance using this id shares the same fixed string id.
     */
    fun defaultId() {
        super.id("event_tickets_header_headline")
    }

    /**
     * Mirrors the diff in bind: the container and theme are compared by value, and the listener
     * only by presence. So two models with different non-null listeners are equal when the other
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventTicketsHeaderHeadlineViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (propsContainer_PropsContainer != null) {
            if (propsContainer_PropsContainer != that.propsContainer_PropsContainer) {
                return false
            }
        } else if (that.propsContainer_PropsContainer != null) {
            return false
        }
        if (viewTheme_ViewTheme != null) {
            if (viewTheme_ViewTheme != that.viewTheme_ViewTheme) {
                return false
            }
        } else if (that.viewTheme_ViewTheme != null) {
            return false
        }
        if (listener_Listener == null != (that.listener_Listener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four slots that always contribute 0
        repeat(4) { result *= 31 }
        result = 31 * result + (if (propsContainer_PropsContainer != null) propsContainer_PropsContainer.hashCode() else 0)
        result = 31 * result + (if (viewTheme_ViewTheme != null) viewTheme_ViewTheme.hashCode() else 0)
        // The listener adds 1 or 0 rather than its own hash, which keeps hashCode consistent with
        // equals.
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EventTicketsHeaderHeadlineViewModel_{" +
                "propsContainer_PropsContainer=" + propsContainer_PropsContainer +
                ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
                ", listener_Listener=" + listener_Listener +
                "}" +
                super.toString()
    }

    /**
     * Nothing is needed before binding, because all assembly happens in handlePostBind once the
     * attributes are set.
     */
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: EventTicketsHeaderHeadlineView,
        itemPosition: Int
    ) {

    }

    /**
     * Reads the container from the view rather than from this model's field, so it relies on bind
     * having already stored it there. When the container is null, the view's props are left
     * untouched.
     */
    override fun handlePostBind(view: EventTicketsHeaderHeadlineView, itemPosition: Int) {
        val props = view.propsContainer
        if (null != props) {
            with(props) {
                // Each lambda reads view.listener only when clicked, so after unbind clears the
                // listener a click does nothing.
                val resolvedActions = buttonTypes.map { type ->
                    type to { view.listener?.onButtonClicked(type) }
                }.toPersistentList()
                // The tooltip subtype selects which origin the view reports. A create tooltip maps
                // to inviteGuestsUiOrigin, and an invite tooltip maps to inviteUiOrigin.
                val resolvedTooltip = tooltip?.let {
                    val source = when (it) {
                        is PartiesCreateTooltip ->  view.inviteGuestsUiOrigin
                        is PartiesInviteTooltip -> view.inviteUiOrigin
                    }
                    // report the tooltip only once per view
                    if (!view.trackTooltipShown && it.showToolTip) {
                        view.listener?.trackTooltipSeen(uiOrigin = source)
                        // The flag is set even when the listener is null, so that sighting is
                        // never reported later on this view.
                        view.trackTooltipShown = true
                    }
                    // The copy runs the tooltip's own dismissal callback first and then reports
                    // the dismissal with the same origin chosen above.
                    when (it) {
                        is PartiesCreateTooltip -> it.copy(onTooltipDismissed = {
                            it.onTooltipDismissed()
                            view.listener?.trackTooltipDismissed(source = source)
                        })
                        is PartiesInviteTooltip -> it.copy(onTooltipDismissed = {
                            it.onTooltipDismissed()
                            view.listener?.trackTooltipDismissed(source = source)
                        })
                    }
                }
                // The theme comes from the view, not from the model, so setViewTheme must already
                // have run. bind makes sure it has.
                view.setProps(
                    HeadlineViewProps(
                        title = title,
                        buttonTypes = resolvedActions,
                        buttonColorType = buttonColorType,
                        viewTheme = view.viewTheme,
                        tooltip = resolvedTooltip
                    )
                )
            }
        }
    }

    /**
     * Visibility changes are not acted on.
     */
    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: EventTicketsHeaderHeadlineView
    ) {

    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: EventTicketsHeaderHeadlineView
    ) {

    }
}

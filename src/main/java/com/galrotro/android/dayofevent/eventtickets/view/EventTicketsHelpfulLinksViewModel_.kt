/*
 * Epoxy model that carries helpful-link row models, an optional passes action, a view theme and a
 * passes click callback to an EventTicketsHelpfulLinksView built in code. A full bind or the
 * diffing bind copies the props onto the view. handlePostBind then calls afterPropsSet, so the
 * view rebuilds its inner list and passes section from the complete set of props. actions and
 * viewTheme are required, while passesAction and passesClick may be null. equals and hashCode
 * cover the same fields, with the callback counted only by nullness.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import java.util.BitSet

class EventTicketsHelpfulLinksViewModel_ : EpoxyModel<EventTicketsHelpfulLinksView>(),
    GeneratedModel<EventTicketsHelpfulLinksView>,
    EventTicketsHelpfulLinksViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(4)

  @JvmField
  var passesClick_Function1: ((EventTicketsResponse.Action) -> Unit)? = null

  @JvmField
  var actions_List: List<EpoxyModel<*>>? = null

  @JvmField
  var passesAction_Action: EventTicketsResponse.Action? = null

  @JvmField
  var viewTheme_ViewTheme: ViewTheme? = null

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    viewToBind: EventTicketsHelpfulLinksView,
    position: Int
  ) {
  }

  override fun handlePostBind(
    boundView: EventTicketsHelpfulLinksView,
    position: Int
  ) {
    // This runs after every full or partial bind, so the inner controller receives the row models
    // again even when only the theme changed.
    boundView.afterPropsSet()

  }

  override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun buildView(parent: ViewGroup): EventTicketsHelpfulLinksView {
    val view = EventTicketsHelpfulLinksView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    return view
  }

  public override fun bind(view: EventTicketsHelpfulLinksView) {
    // The !! on actions and viewTheme throws if either is unset, while passesAction and
    // passesClick may be null.
    view.actions = actions_List!!
    view.passesAction = passesAction_Action
    view.viewTheme = viewTheme_ViewTheme!!
    view.passesClick = passesClick_Function1

  }

  override fun bind(view: EventTicketsHelpfulLinksView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is EventTicketsHelpfulLinksViewModel_) {
      bind(view)
      return
    }
    val that = previouslyBoundModel
    // Lists are compared element by element, so a rebuilt list of equal models skips the setter.
    if (actions_List != that.actions_List) {
      view.actions = actions_List!!
    }
    if (passesAction_Action != that.passesAction_Action) {
      view.passesAction = passesAction_Action
    }
    if (viewTheme_ViewTheme != that.viewTheme_ViewTheme) {
      view.viewTheme = viewTheme_ViewTheme!!
    }
    // Only nullness is compared, so a different non-null callback does not replace the one already
    // on the view.
    if ((passesClick_Function1 == null) != (that.passesClick_Function1 == null)) {
      view.passesClick = passesClick_Function1
    }

  }

  public override fun unbind(view: EventTicketsHelpfulLinksView) {
    // Drops the callback so a recycled view cannot invoke it, and the other props stay until the
    // next bind.
    view.passesClick = null

  }

  override fun onVisibilityStateChanged(visibilityState: Int,
      view: EventTicketsHelpfulLinksView) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleWidth: Int,
    visibleHeight: Int,
    view: EventTicketsHelpfulLinksView
  ) {
  }

  override fun id(id: Long): EventTicketsHelpfulLinksViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?): EventTicketsHelpfulLinksViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?):
      EventTicketsHelpfulLinksViewModel_ {
    super.id(id, *otherIds)
    return this
  }

  fun assignHelpfulLinksId() {
    // Uses a fixed string id, so two such models in one list would share that id.
    super.id("helpful_links")
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun getViewType(): Int = 0

  override fun toString(): String {
    return "EventTicketsHelpfulLinksViewModel_{" +
        "actions_List=" + actions_List +
        ", passesAction_Action=" + passesAction_Action +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EventTicketsHelpfulLinksViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (actions_List != other.actions_List) {
      return false
    }
    if (passesAction_Action != other.passesAction_Action) {
      return false
    }
    if (viewTheme_ViewTheme != other.viewTheme_ViewTheme) {
      return false
    }
    if ((passesClick_Function1 == null) != (other.passesClick_Function1 == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four unset model listener slots, each contributing 0
    repeat(4) { result = 31 * result }
    // With every field null and no callback, each of the eight steps adds 0. The result is then
    // super.hashCode() times 31 to the eighth power, wrapping on Int overflow.
    result = 31 * result + (actions_List?.hashCode() ?: 0)
    result = 31 * result + (passesAction_Action?.hashCode() ?: 0)
    result = 31 * result + (viewTheme_ViewTheme?.hashCode() ?: 0)
    result = 31 * result + (if (passesClick_Function1 != null) 1 else 0)
    return result
  }

}

/*
 * Defines an Epoxy model for one ticket in the enhanced tickets carousel. The builder setters
 * store a ticket, a ConstrainedPropsContainer and two optional click listeners; the first two
 * reject null. bind copies these values onto the view, and the diff bind copies only those that
 * changed. handlePostBind then reads the values back from the view and builds a
 * TicketsCarouselEnhancedTicketProps from them. Because every value is read from the view, the
 * props reflect what the setters left there.
 */
package com.galrotro.eventtickets.view.legacy.carousel;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.BitSet;

public class TicketsCarouselEnhancedItemViewModel_ extends EpoxyModel<TicketsCarouselEnhancedItemView>
        implements GeneratedModel<TicketsCarouselEnhancedItemView>, TicketsCarouselEnhancedItemViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  public TicketsCarouselEnhancedItemView.ConstrainedPropsContainer constrainedPropsContainer_ConstrainedPropsContainer;
  public EventTicket ticket_EventTicket;
  public Function0<Unit> ticketClickListener_Function0 = null;
  public Function0<Unit> infoClickListener_Function0 = null;

  /**
   * The String goes to id(CharSequence), so it becomes the model's string id.
   */
  public final void setId(String id) {
    super.id(id);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final TicketsCarouselEnhancedItemView typedModel,
      final int position) {
  }

  @Override
  public final void handlePostBind(final TicketsCarouselEnhancedItemView typedModel, final int position) {
    // The props are built from the view's getters, not from this model's fields, so properties
    // that the diff bind skipped still come from the earlier bind. A null ticket or container on
    // the view would fail here, which is why their setters reject null.
    typedModel.setProps(TicketsCarouselEnhancedTicketProps.of(typedModel.getTicket(), typedModel.getConstrainedPropsContainer().getSortedTicketMetaFields(), typedModel.getConstrainedPropsContainer().getPrimaryTeamColor(), typedModel.getTicket().getNotes(), typedModel.getTicketClickListener(), typedModel.getInfoClickListener(), typedModel.getConstrainedPropsContainer().getPartiesClaimedProps()));
  }

  /**
   * Required: the container is read back in handlePostBind.
   */
  public TicketsCarouselEnhancedItemViewModel_ constrainedPropsContainer(
      TicketsCarouselEnhancedItemView.ConstrainedPropsContainer constrainedPropsContainer) {
    if (constrainedPropsContainer == null) {
      throw new IllegalArgumentException("constrainedPropsContainer cannot be null");
    }
    // Bit 0 marks the container as assigned; bits 1 to 3 mark the ticket and the two listeners, in
    // setter order.
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the assignment, so the base model's mutation check happens while the
    // old value is still held.
    onMutation();
    this.constrainedPropsContainer_ConstrainedPropsContainer = constrainedPropsContainer;
    return this;
  }

  /**
   * Required: the ticket is read back in handlePostBind.
   */
  public TicketsCarouselEnhancedItemViewModel_ ticket(EventTicket ticket) {
    if (ticket == null) {
      throw new IllegalArgumentException("ticket cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticket_EventTicket = ticket;
    return this;
  }

  /**
   * Null is accepted here and passed to the view as it is; the same holds for infoClickListener.
   */
  public TicketsCarouselEnhancedItemViewModel_ ticketClickListener(Function0<Unit> ticketClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketClickListener_Function0 = ticketClickListener;
    return this;
  }

  public TicketsCarouselEnhancedItemViewModel_ infoClickListener(Function0<Unit> infoClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.infoClickListener_Function0 = infoClickListener;
    return this;
  }

  @Override
  public final void bind(TicketsCarouselEnhancedItemView view) {
    // Every property is pushed on a full bind; handlePostBind then combines them into props.
    view.setInfoClickListener(infoClickListener_Function0);
    view.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
    view.setTicketClickListener(ticketClickListener_Function0);
    view.setTicket(ticket_EventTicket);
  }

  @Override
  public final void bind(TicketsCarouselEnhancedItemView view, EpoxyModel previousModel) {
    // Without a previous model of this type there is no baseline, so every property is set.
    if (!(previousModel instanceof TicketsCarouselEnhancedItemViewModel_)) {
      bind(view);
      return;
    }
    TicketsCarouselEnhancedItemViewModel_ that = (TicketsCarouselEnhancedItemViewModel_) previousModel;
    // Listeners count only by being null or not, so a new non-null listener that replaces an old
    // non-null one is not pushed here.
    if ((infoClickListener_Function0 == null) != (that.infoClickListener_Function0 == null)) {
      view.setInfoClickListener(infoClickListener_Function0);
    }
    // The container and the ticket are compared with equals, so an equal but separate object
    // leaves the view's current value in place.
    if (constrainedPropsContainer_ConstrainedPropsContainer != null ? !constrainedPropsContainer_ConstrainedPropsContainer.equals(that.constrainedPropsContainer_ConstrainedPropsContainer) : that.constrainedPropsContainer_ConstrainedPropsContainer != null) {
      view.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
    }
    if ((ticketClickListener_Function0 == null) != (that.ticketClickListener_Function0 == null)) {
      view.setTicketClickListener(ticketClickListener_Function0);
    }
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      view.setTicket(ticket_EventTicket);
    }
  }

  @Override
  public final void unbind(TicketsCarouselEnhancedItemView view) {
    // Only the listeners are detached; the ticket and container stay on the view until the next
    // bind.
    view.setTicketClickListener(null);
    view.setInfoClickListener(null);
  }

  @Override
  public final TicketsCarouselEnhancedItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TicketsCarouselEnhancedItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TicketsCarouselEnhancedItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // A full-row span makes each item take the whole width of a grid.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    TicketsCarouselEnhancedItemView view = new TicketsCarouselEnhancedItemView(parent.getContext());
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public final int getDefaultLayout() {
    // Views are always created by buildView, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, TicketsCarouselEnhancedItemView view) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketsCarouselEnhancedItemView view) {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TicketsCarouselEnhancedItemViewModel_)) {
      return false;
    }
    // The base comparison, which covers the id, must pass before any field is checked.
    if (!super.equals(o)) {
      return false;
    }
    TicketsCarouselEnhancedItemViewModel_ that = (TicketsCarouselEnhancedItemViewModel_) o;
    if (constrainedPropsContainer_ConstrainedPropsContainer != null ? !constrainedPropsContainer_ConstrainedPropsContainer.equals(that.constrainedPropsContainer_ConstrainedPropsContainer) : that.constrainedPropsContainer_ConstrainedPropsContainer != null) {
      return false;
    }
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      return false;
    }
    if ((ticketClickListener_Function0 == null) != (that.ticketClickListener_Function0 == null)) {
      return false;
    }
    if ((infoClickListener_Function0 == null) != (that.infoClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5: the folded multipliers of the unset model listeners
    int result = super.hashCode() * 28629151;
    // Example: with a base hash of 0, a container hashing to 2, a ticket hashing to 5 and only the
    // ticket listener set, the steps give 2, 67, 2078, then 64418.
    result = result + (constrainedPropsContainer_ConstrainedPropsContainer != null ? constrainedPropsContainer_ConstrainedPropsContainer.hashCode() : 0);
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    result = 31 * result + (ticketClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (infoClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Only the container and the ticket are printed; the listeners are left out.
    return "TicketsCarouselEnhancedItemViewModel_{" +
        "constrainedPropsContainer_ConstrainedPropsContainer=" + constrainedPropsContainer_ConstrainedPropsContainer +
        ", ticket_EventTicket=" + ticket_EventTicket +
        "}" + super.toString();
  }
}

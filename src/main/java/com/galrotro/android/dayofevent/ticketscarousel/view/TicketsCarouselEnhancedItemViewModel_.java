/*
 * Epoxy model that builds a TicketsCarouselEnhancedItemView in code and pushes four attributes
 * into it: a constrained props container, a ticket and two click callbacks. The plain bind copies
 * every field onto the view. The diffing bind compares against the previous model and calls only
 * the setters whose value changed, with listeners compared by null-ness alone. After binding,
 * handlePostBind reads the values back from the view and assembles one TicketsDetailItemProps, so
 * the setters must run before it. equals and hashCode follow the same rules, so two models
 * differing only in listener identity count as equal.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.eventtickets.presentation.props.TicketsDetailItemProps;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TicketsCarouselEnhancedItemViewModel_ extends EpoxyModel<TicketsCarouselEnhancedItemView> implements GeneratedModel<TicketsCarouselEnhancedItemView>, TicketsCarouselEnhancedItemViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public TicketsCarouselEnhancedItemView.ConstrainedPropsContainer constrainedPropsContainer_ConstrainedPropsContainer;

  public EventTicket ticket_EventTicket;

  /**
   * Null by default, and only whether it is null affects equals, hashCode and the diffing bind, so
   * swapping one non-null lambda for another does not by itself cause a rebind.
   */
  public Function0<Unit> ticketClickListener_Function0 = null;

  public Function0<Unit> infoClickListener_Function0 = null;

  public TicketsCarouselEnhancedItemViewModel_() {
    super();
  }

  @Override
  @NonNull
  public View buildView(@NonNull ViewGroup parent) {
    // The view is created from the parent's context at full width and content height, and no
    // layout resource is inflated, which is why getDefaultLayout throws.
    TicketsCarouselEnhancedItemView v = new TicketsCarouselEnhancedItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  public void handlePreBind(final EpoxyViewHolder holder,
      final TicketsCarouselEnhancedItemView object, final int position) {
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  public void handlePostBind(final EpoxyViewHolder holder,
      final TicketsCarouselEnhancedItemView object, final int position) {
    // Runs after the bind setters and reads the ticket, container and listeners back from the view
    // rather than from this model's fields, so the view's ticket and container must already be
    // non-null here.
    object.setProps(new TicketsDetailItemProps(object.getTicket(), object.getConstrainedPropsContainer().getSortedTicketMetaFields(), object.getConstrainedPropsContainer().getPrimaryTeamColor(), object.getTicket().getNotes(), object.getTicketClickListener(), object.getInfoClickListener()));
  }

  @Override
  public void bind(@NonNull final TicketsCarouselEnhancedItemView object) {
    object.setInfoClickListener(infoClickListener_Function0);
    object.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
    object.setTicketClickListener(ticketClickListener_Function0);
    object.setTicket(ticket_EventTicket);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  public void bind(@NonNull final TicketsCarouselEnhancedItemView object,
      @NonNull final EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every setter runs as in
    // the plain bind.
    if (!(previousModel instanceof TicketsCarouselEnhancedItemViewModel_)) {
      object.setInfoClickListener(infoClickListener_Function0);
      object.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
      object.setTicketClickListener(ticketClickListener_Function0);
      object.setTicket(ticket_EventTicket);
      return;
    }
    TicketsCarouselEnhancedItemViewModel_ that = (TicketsCarouselEnhancedItemViewModel_) previousModel;
    // Example: the old listener is non-null and the new one is a different non-null lambda, so
    // both sides are false, the setter is skipped and the view keeps the old callback.
    if ((infoClickListener_Function0 == null) != (that.infoClickListener_Function0 == null)) {
      object.setInfoClickListener(infoClickListener_Function0);
    }
    // Null-safe comparison: the setter runs when exactly one side is null or when equals returns
    // false.
    if ((constrainedPropsContainer_ConstrainedPropsContainer != null ? !constrainedPropsContainer_ConstrainedPropsContainer.equals(that.constrainedPropsContainer_ConstrainedPropsContainer) : that.constrainedPropsContainer_ConstrainedPropsContainer != null)) {
      object.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
    }
    if ((ticketClickListener_Function0 == null) != (that.ticketClickListener_Function0 == null)) {
      object.setTicketClickListener(ticketClickListener_Function0);
    }
    if ((ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null)) {
      object.setTicket(ticket_EventTicket);
    }
  }

  @Override
  public void unbind(@NonNull final TicketsCarouselEnhancedItemView object) {
    // Only the two callbacks are cleared, and the ticket and props container stay on the view
    // until the next bind overwrites them.
    object.setTicketClickListener(null);
    object.setInfoClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull TicketsCarouselEnhancedItemView view) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull TicketsCarouselEnhancedItemView view) {
  }

  @Override
  public TicketsCarouselEnhancedItemViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketsCarouselEnhancedItemViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketsCarouselEnhancedItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Unlike the id overloads it returns nothing, so it cannot be chained.
   */
  public void idFromString(String key) {
    super.id(key);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketsCarouselEnhancedItemViewModel_)) return false;
    // The base EpoxyModel state must match before the four attributes are compared.
    if (!super.equals(o)) return false;
    TicketsCarouselEnhancedItemViewModel_ that = (TicketsCarouselEnhancedItemViewModel_) o;
    if ((constrainedPropsContainer_ConstrainedPropsContainer != null ? !constrainedPropsContainer_ConstrainedPropsContainer.equals(that.constrainedPropsContainer_ConstrainedPropsContainer) : that.constrainedPropsContainer_ConstrainedPropsContainer != null)) {
      return false;
    }
    if ((ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null)) {
      return false;
    }
    // Listeners are compared by presence only, matching the diffing bind.
    if ((ticketClickListener_Function0 == null) != (that.ticketClickListener_Function0 == null)) {
      return false;
    }
    if ((infoClickListener_Function0 == null) != (that.infoClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four zero-valued slots precede the attributes.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (constrainedPropsContainer_ConstrainedPropsContainer != null ? constrainedPropsContainer_ConstrainedPropsContainer.hashCode() : 0);
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    // Each listener adds 1 or 0, which keeps hashCode consistent with equals.
    result = 31 * result + (ticketClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (infoClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the base model's string follows the closing
    // brace.
    return "TicketsCarouselEnhancedItemViewModel_{" +
        "constrainedPropsContainer_ConstrainedPropsContainer=" + constrainedPropsContainer_ConstrainedPropsContainer +
        ", ticket_EventTicket=" + ticket_EventTicket +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // This always throws because buildView creates the view in code, so Epoxy has to go through
    // buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A constant view type, so it never depends on getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item takes the whole span count and fills a full row in a grid; with 3 columns this
    // returns 3.
    return totalSpanCount;
  }
}

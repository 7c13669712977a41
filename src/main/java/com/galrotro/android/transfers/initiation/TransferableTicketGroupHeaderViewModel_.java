/*
 * Epoxy model for a full-width row that shows a TicketGroup header. The ticketGroup setter flags
 * bit 0, runs the mutation hook and stores the group. buildView creates the view in code, bind
 * sets the group, and the diff overload sets it only when it differs by equals from the previous
 * model's. After binding, handlePostBind calls setData so the view draws from the group just
 * applied. Equality and hashing add the group by value to the base model state, and the row opts
 * into view-state saving.
 */
package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.BitSet;


public class TransferableTicketGroupHeaderViewModel_ extends EpoxyModel<TransferableTicketGroupHeaderView>
    implements GeneratedModel<TransferableTicketGroupHeaderView>, TransferableTicketGroupHeaderViewModelBuilder {
  /**
   * One bit, set by ticketGroup.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  public TicketGroup ticketGroup_TicketGroup;

  public TransferableTicketGroupHeaderViewModel_ ticketGroup(TicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The hook runs before the assignment, so a rejected change leaves the previous group in
    // place.
    onMutation();
    this.ticketGroup_TicketGroup = ticketGroup;
    return this;
  }

  /**
   * Each id override delegates to EpoxyModel and returns this for chaining on this type.
   */
  @Override
  public final TransferableTicketGroupHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TransferableTicketGroupHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TransferableTicketGroupHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final TransferableTicketGroupHeaderView object, final int position) {

  }

  @Override
  public final void handlePostBind(final TransferableTicketGroupHeaderView object, final int position) {
    object.setData();
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Built from the parent's context with full width and wrapped height, so no layout resource is
    // involved.
    TransferableTicketGroupHeaderView v = new TransferableTicketGroupHeaderView(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(TransferableTicketGroupHeaderView object) {
    object.setTicketGroup(ticketGroup_TicketGroup);
  }

  @Override
  public final void bind(final TransferableTicketGroupHeaderView object, final EpoxyModel<?> previousModel) {
    // A model of another class cannot be diffed, so the group is bound outright.
    if (!(previousModel instanceof TransferableTicketGroupHeaderViewModel_)) {
      bind(object);
      return;
    }
    TransferableTicketGroupHeaderViewModel_ that = (TransferableTicketGroupHeaderViewModel_) previousModel;
    // Example: a previous group G and a new null group give true, so setTicketGroup(null) runs;
    // both null skips the call.
    if (ticketGroup_TicketGroup != null ? !ticketGroup_TicketGroup.equals(that.ticketGroup_TicketGroup) : that.ticketGroup_TicketGroup != null) {
      object.setTicketGroup(ticketGroup_TicketGroup);
    }
  }

  /**
   * Nothing is undone on unbind; the group stays on the view until the next bind.
   */
  @Override
  public final void unbind(TransferableTicketGroupHeaderView object) {

  }

  /**
   * Visibility state changes are ignored; this model holds no visibility listener.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, TransferableTicketGroupHeaderView object) {

  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferableTicketGroupHeaderView object) {

  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, e.g. 4 of 4 columns.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getDefaultLayout() {
    // Always throws, since the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferableTicketGroupHeaderViewModel_)) return false;
    // Base EpoxyModel state must match before the group is compared.
    if (!super.equals(o)) return false;
    TransferableTicketGroupHeaderViewModel_ that = (TransferableTicketGroupHeaderViewModel_) o;
    if ((ticketGroup_TicketGroup != null ? !ticketGroup_TicketGroup.equals(that.ticketGroup_TicketGroup) : that.ticketGroup_TicketGroup != null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Four zero terms and a final *31 precede the group hash; with base hash 2 and group hash 7
    // this gives 2 * 28629151 + 7 = 57258309.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (ticketGroup_TicketGroup != null ? ticketGroup_TicketGroup.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Shows the group, then the base model's text.
    return "TransferableTicketGroupHeaderViewModel_{"
      + "ticketGroup_TicketGroup=" + ticketGroup_TicketGroup
      + "}" + super.toString();
  }

  /**
   * String overload that forwards to the base CharSequence id.
   */
  public final TransferableTicketGroupHeaderViewModel_ id(String id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean shouldSaveViewState() {
    return true;
  }
}

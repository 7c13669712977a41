/*
 * Epoxy model that creates and binds an EventTicketsEnhancedTicketView from six values: two props
 * containers, a ticket count, notes and two click callbacks. Values placed in the public fields
 * reach the view through bind, or through the diffing bind, which calls only the setters whose
 * values differ from the previous model. handlePostBind then reads those values back from the view
 * and combines them into one EnhancedTicketItemProps for setProps. equals and hashCode cover the
 * same six values, but they count each callback only as present or absent, so Epoxy's change
 * detection ignores which lambda is attached.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.eventtickets.presentation.props.EnhancedTicketItemProps;
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps;
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer;

import java.util.BitSet;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EventTicketsEnhancedTicketViewModel_ extends EpoxyModel<EventTicketsEnhancedTicketView>
    implements
        GeneratedModel<EventTicketsEnhancedTicketView>,
        EventTicketsEnhancedTicketViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  public EventTicketsEnhancedTicketView.ConstrainedPropsContainer constrainedPropsContainer_ConstrainedPropsContainer;
  public PartiesClaimedPropsContainer partiesClaimedPropsContainer_PartiesClaimedPropsContainer;
  /**
   * Defaults to 0 when never set, and is compared by value in the diffing bind, equals and
   * hashCode.
   */
  public int ticketCount_Int = 0;
  public String notes_String = null;
  /**
   * Both click callbacks are tracked only by whether they are null: equality, hashing and the
   * diffing bind never look at which function is held.
   */
  public Function0<Unit> ticketClickListener_Function0 = null;
  public Function0<Unit> infoClickListener_Function0 = null;

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsEnhancedTicketView object, final int position) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EventTicketsEnhancedTicketView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EventTicketsEnhancedTicketView object) {
  }

  /**
   * Always spans the whole row of a grid; with 3 spans, for example, it returns 3.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Runs after either bind form, so the getters return the values just pushed to the view. Because
   * it runs even after a partial diffing bind, the props are rebuilt on every bind. The two
   * container getters are dereferenced without a null check, so a container that reads back null
   * throws here.
   */
  @Override
  public final void handlePostBind(final EventTicketsEnhancedTicketView object, final int position) {
    int ticketCount = object.getTicketCount();
    TreeSet sortedTicketMetaFields = object.getConstrainedPropsContainer().getSortedTicketMetaFields();
    String notes = object.getNotes();
    Function0<Unit> ticketClickListener = object.getTicketClickListener();
    Function0<Unit> infoClickListener = object.getInfoClickListener();
    PartiesClaimedProps data = object.getPartiesClaimedPropsContainer().getData();

    object.setProps(EnhancedTicketItemProps.of(notes, sortedTicketMetaFields, ticketCount, ticketClickListener,
        infoClickListener, data));
  }

  /**
   * Full bind, used for a fresh view or when the previous model is of another class; it sets all
   * six values unconditionally, nulls included.
   */
  @Override
  public final void bind(EventTicketsEnhancedTicketView object) {
    object.setInfoClickListener(infoClickListener_Function0);
    object.setNotes(notes_String);
    object.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
    object.setTicketClickListener(ticketClickListener_Function0);
    object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    object.setTicketCount(ticketCount_Int);
  }

  /**
   * With a previous model of this class, each setter runs only when its value changed. For
   * example, if the previous and current ticketCount are both 2, setTicketCount is skipped, while
   * notes going from "A" to null still calls setNotes(null).
   */
  @Override
  public final void bind(final EventTicketsEnhancedTicketView object, final EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof EventTicketsEnhancedTicketViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsEnhancedTicketViewModel_ that = (EventTicketsEnhancedTicketViewModel_) previousModel;
    // Only a switch between null and non-null re-sets the callback; when one non-null lambda
    // replaces another, no call is made and the view keeps the earlier one.
    if (((this.infoClickListener_Function0 == null) != (that.infoClickListener_Function0 == null))) {
      object.setInfoClickListener(infoClickListener_Function0);
    }

    // Null-safe comparison: two nulls count as equal, and a null on only one side counts as a
    // change.
    if ((notes_String != null ? !notes_String.equals(that.notes_String) : that.notes_String != null)) {
      object.setNotes(notes_String);
    }

    if ((constrainedPropsContainer_ConstrainedPropsContainer != null ? !constrainedPropsContainer_ConstrainedPropsContainer.equals(that.constrainedPropsContainer_ConstrainedPropsContainer) : that.constrainedPropsContainer_ConstrainedPropsContainer != null)) {
      object.setConstrainedPropsContainer(constrainedPropsContainer_ConstrainedPropsContainer);
    }

    if (((this.ticketClickListener_Function0 == null) != (that.ticketClickListener_Function0 == null))) {
      object.setTicketClickListener(ticketClickListener_Function0);
    }

    if ((partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null)) {
      object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    }

    if (ticketCount_Int != that.ticketCount_Int) {
      object.setTicketCount(ticketCount_Int);
    }

  }

  /**
   * Clears only the two callbacks, so the recycled view stops referencing them; notes, count and
   * containers stay on the view until the next bind overwrites them.
   */
  @Override
  public final void unbind(EventTicketsEnhancedTicketView object) {
    object.setTicketClickListener(null);
    object.setInfoClickListener(null);
  }

  /**
   * The view is constructed in code by buildView, so a request for a layout resource always
   * throws.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * Returns this model so id calls can be chained; the base class stores the id itself.
   */
  @Override
  public final EpoxyModel<EventTicketsEnhancedTicketView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsEnhancedTicketView> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsEnhancedTicketView> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Sets a string id without returning the model.
   */
  public final void useId(String id) {
    super.id(id);
  }

  /**
   * Builds the view from the parent's context with margin-capable layout params: full parent
   * width, and height wrapping its content.
   */
  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsEnhancedTicketView v = new EventTicketsEnhancedTicketView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Value equality: the base model's check plus the six fields, with the callbacks compared only
   * by presence, matching hashCode.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsEnhancedTicketViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsEnhancedTicketViewModel_ that = (EventTicketsEnhancedTicketViewModel_) o;
    if (constrainedPropsContainer_ConstrainedPropsContainer != null ? !constrainedPropsContainer_ConstrainedPropsContainer.equals(that.constrainedPropsContainer_ConstrainedPropsContainer) : that.constrainedPropsContainer_ConstrainedPropsContainer != null) {
      return false;
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
      return false;
    }
    if (ticketCount_Int != that.ticketCount_Int) {
      return false;
    }
    if (notes_String != null ? !notes_String.equals(that.notes_String) : that.notes_String != null) {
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
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Each nullable field adds its own hash or 0, and each callback adds 1 if set or 0 if not, so
    // two models that differ only in non-null lambdas hash alike.
    result = 31 * result + (constrainedPropsContainer_ConstrainedPropsContainer != null ? constrainedPropsContainer_ConstrainedPropsContainer.hashCode() : 0);
    result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? partiesClaimedPropsContainer_PartiesClaimedPropsContainer.hashCode() : 0);
    result = 31 * result + ticketCount_Int;
    result = 31 * result + (notes_String != null ? notes_String.hashCode() : 0);
    result = 31 * result + (ticketClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (infoClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Leaves out both callbacks, then appends the base model's text.
    return "EventTicketsEnhancedTicketViewModel_{"
        + "constrainedPropsContainer_ConstrainedPropsContainer=" + constrainedPropsContainer_ConstrainedPropsContainer
        + ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" + partiesClaimedPropsContainer_PartiesClaimedPropsContainer
        + ", ticketCount_Int=" + ticketCount_Int
        + ", notes_String=" + notes_String
        + "}"
        + super.toString();
  }
}

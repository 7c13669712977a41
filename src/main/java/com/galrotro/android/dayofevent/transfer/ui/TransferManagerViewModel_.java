/*
 * Epoxy model that creates a TransferManagerView in code and feeds it an event, a raw list of
 * ticket groups and two raw Function2 callbacks. Binding copies every field, or with a previous
 * model of the same type only the changed ones. After that, handlePostBind calls setData so the
 * view renders from the values just set. When the reported visibility state is 0, the model walks
 * every ticket in the view's groups and sends one load analytics event for each. Equality and
 * hashing treat the callbacks by presence only.
 */
package com.galrotro.android.dayofevent.transfer.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.tickets.Ticket;
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public class TransferManagerViewModel_ extends EpoxyModel<TransferManagerView> implements GeneratedModel<TransferManagerView>, TransferManagerViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public Event event_Event;

  /**
   * This is a raw List, but onVisibilityStateChanged casts it to Iterable<TicketGroup>, so its
   * elements must be TicketGroup instances or that loop throws ClassCastException.
   */
  public List ticketGroups_List;

  public Function2 viewAllClickListener_Function2;

  public Function2 itemClickListener_Function2;

  public TransferManagerViewModel_() {
    super();
  }

  @Override
  @NonNull
  public View buildView(@NonNull ViewGroup parent) {
    TransferManagerView v = new TransferManagerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  public void handlePreBind(final EpoxyViewHolder holder, final TransferManagerView object,
      final int position) {
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  public void handlePostBind(final TransferManagerView object, final int position) {
    // setData runs after the bind setters, so it sees this model's event, groups and listeners.
    object.setData();
  }

  @Override
  public void bind(@NonNull final TransferManagerView object) {
    object.setItemClickListener(itemClickListener_Function2);
    object.setTicketGroups(ticketGroups_List);
    object.setViewAllClickListener(viewAllClickListener_Function2);
    object.setEvent(event_Event);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
  public void bind(@NonNull final TransferManagerView object,
      @NonNull final EpoxyModel previousModel) {
    // With nothing of the same type to diff against, all four setters run.
    if (!(previousModel instanceof TransferManagerViewModel_)) {
      object.setItemClickListener(itemClickListener_Function2);
      object.setTicketGroups(ticketGroups_List);
      object.setViewAllClickListener(viewAllClickListener_Function2);
      object.setEvent(event_Event);
      return;
    }
    TransferManagerViewModel_ that = (TransferManagerViewModel_) previousModel;
    // Only a change between null and non-null rebinds a listener, so a new non-null lambda
    // replacing an old one is not pushed to the view.
    if ((itemClickListener_Function2 == null) != (that.itemClickListener_Function2 == null)) {
      object.setItemClickListener(itemClickListener_Function2);
    }
    if ((ticketGroups_List != null ? !ticketGroups_List.equals(that.ticketGroups_List) : that.ticketGroups_List != null)) {
      object.setTicketGroups(ticketGroups_List);
    }
    if ((viewAllClickListener_Function2 == null) != (that.viewAllClickListener_Function2 == null)) {
      object.setViewAllClickListener(viewAllClickListener_Function2);
    }
    if ((event_Event != null ? !event_Event.equals(that.event_Event) : that.event_Event != null)) {
      object.setEvent(event_Event);
    }
  }

  /**
   * Nothing is cleared on unbind, so the view keeps its listeners and data until the next bind
   * replaces them.
   */
  @Override
  public void unbind(@NonNull final TransferManagerView object) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull TransferManagerView view) {
    // On state 0, report a load for every ticket of every group.
    if (visibilityState == 0) {
      // Tickets from all groups are flattened into one list first; groups holding 2 and 3 tickets
      // yield 5 trackItemLoad calls, and the view's groups and event must be non-null.
      ArrayList<Ticket> tickets = new ArrayList<>();
      for (TicketGroup group : (Iterable<TicketGroup>) view.getTicketGroups()) {
        CollectionsKt.addAll(tickets, group.tickets);
      }
      for (Ticket ticket : tickets) {
        TransferManagerView.TransferManagerViewAnalytics viewAnalytics = view.getViewAnalytics();
        long eventId = view.getEvent().id;
        List<String> ticketIds = ticket.getTicketIds();
        // The count is the ticket's id list size boxed as a Long, or null when the ticket has no
        // id list; ids [a, b] report 2.
        viewAnalytics.trackItemLoad(eventId, ticketIds != null ? Long.valueOf(ticketIds.size()) : null, ticket.getStatus());
      }
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull TransferManagerView view) {
  }

  /**
   * The fixed string id gives the transfer manager the same identity each time models are rebuilt,
   * and like the void id helpers it does not return the model.
   */
  public void idTransferManager() {
    super.id("transfer_manager");
  }

  @Override
  public TransferManagerViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferManagerViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferManagerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransferManagerViewModel_)) return false;
    // The base EpoxyModel state must match before the attributes are compared.
    if (!super.equals(o)) return false;
    TransferManagerViewModel_ that = (TransferManagerViewModel_) o;
    if ((event_Event != null ? !event_Event.equals(that.event_Event) : that.event_Event != null)) {
      return false;
    }
    if ((ticketGroups_List != null ? !ticketGroups_List.equals(that.ticketGroups_List) : that.ticketGroups_List != null)) {
      return false;
    }
    // Callbacks are compared by presence only, matching the diffing bind.
    if ((viewAllClickListener_Function2 == null) != (that.viewAllClickListener_Function2 == null)) {
      return false;
    }
    if ((itemClickListener_Function2 == null) != (that.itemClickListener_Function2 == null)) {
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
    result = 31 * result + (event_Event != null ? event_Event.hashCode() : 0);
    result = 31 * result + (ticketGroups_List != null ? ticketGroups_List.hashCode() : 0);
    // Each callback adds 1 or 0, which keeps hashCode consistent with equals.
    result = 31 * result + (viewAllClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (itemClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks are omitted, and the base model's string is appended after the brace.
    return "TransferManagerViewModel_{" +
        "event_Event=" + event_Event +
        ", ticketGroups_List=" + ticketGroups_List +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // This always throws because the view is built in buildView and no layout resource is
    // inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A constant view type, so it never reaches getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model takes every span, so it occupies a full row in a grid layout.
    return totalSpanCount;
  }
}

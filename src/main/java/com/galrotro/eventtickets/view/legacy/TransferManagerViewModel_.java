/*
 * Defines an Epoxy model that builds a TransferManagerView in code and hands it a list of ticket
 * groups plus two click listeners. Epoxy calls buildView to make the view, then bind (or the
 * two-argument bind that diffs against the previously bound model), then handlePostBind, which
 * calls setData$1 once the setters have run. unbind detaches the listeners. equals and hashCode
 * feed Epoxy's diffing: the list counts by value, while each listener counts only by whether it is
 * null.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class TransferManagerViewModel_ extends EpoxyModel<TransferManagerView>
        implements GeneratedModel<TransferManagerView>, TransferManagerViewModelBuilder {
  /**
   * Compared with equals in both equals and the diff bind, so a new list with equal contents does
   * not re-set the view's groups.
   */
  public List ticketGroups_List;
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Listeners are judged only by being null or not in equals, hashCode and the diff bind, so
   * replacing one non-null listener with another does not call the setter again there.
   */
  public EventTicketsEpoxyModelFactory$$ExternalSyntheticLambda13 viewAllClickListener_Function1 = null;
  public EventTicketsEpoxyModelFactory$$ExternalSyntheticLambda13 itemClickListener_Function1 = null;

  /**
   * Every instance gets this same fixed string id.
   */
  public final void idTransferManager() {
    super.id("transfer_manager");
  }

  @Override
  public final void handlePreBind(final int position, final Object dataBindingModel) {
    final TransferManagerView typedModel = (TransferManagerView)dataBindingModel;
  }

  @Override
  public final void handlePostBind(final TransferManagerView dataBindingModel, final int position) {
    final TransferManagerView typedModel = (TransferManagerView)dataBindingModel;
    // Runs after bind's setters, so setData$1 acts on groups and listeners that are already in
    // place on the view.
    typedModel.setData$1();
  }

  @Override
  public final void bind(TransferManagerView view) {
    view.setItemClickListener(itemClickListener_Function1);
    view.setTicketGroups(ticketGroups_List);
    view.setViewAllClickListener(viewAllClickListener_Function1);
  }

  @Override
  public final void bind(TransferManagerView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every property is pushed.
    if (!(previousModel instanceof TransferManagerViewModel_)) {
      bind(view);
      return;
    }
    TransferManagerViewModel_ that = (TransferManagerViewModel_) previousModel;
    // True only when exactly one of the two listeners is null, for example when null changes to
    // set.
    if ((itemClickListener_Function1 == null) != (that.itemClickListener_Function1 == null)) {
      view.setItemClickListener(itemClickListener_Function1);
    }
    if (ticketGroups_List != null ? !ticketGroups_List.equals(that.ticketGroups_List) : that.ticketGroups_List != null) {
      view.setTicketGroups(ticketGroups_List);
    }
    if ((viewAllClickListener_Function1 == null) != (that.viewAllClickListener_Function1 == null)) {
      view.setViewAllClickListener(viewAllClickListener_Function1);
    }
  }

  @Override
  public final void unbind(TransferManagerView view) {
    // The ticket groups are left on the view until the next bind replaces them.
    view.setViewAllClickListener(null);
    view.setItemClickListener(null);
  }

  @Override
  public final TransferManagerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TransferManagerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TransferManagerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the item fill a full row of a grid.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    TransferManagerView view = new TransferManagerView(parent.getContext());
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public final int getDefaultLayout() {
    // The view always comes from buildView, so there is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, TransferManagerView view) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferManagerView view) {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransferManagerViewModel_)) {
      return false;
    }
    // The base model's comparison, which covers the id, runs before the fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    TransferManagerViewModel_ that = (TransferManagerViewModel_) o;
    if (ticketGroups_List != null ? !ticketGroups_List.equals(that.ticketGroups_List) : that.ticketGroups_List != null) {
      return false;
    }
    if ((viewAllClickListener_Function1 == null) != (that.viewAllClickListener_Function1 == null)) {
      return false;
    }
    if ((itemClickListener_Function1 == null) != (that.itemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5: the folded multipliers of the unset model listeners
    int result = super.hashCode() * 28629151;
    // Example: with a base hash of 0, a null list and both listeners set, the steps give 0, then
    // 1, then 31 + 1 = 32.
    result = result + (ticketGroups_List != null ? ticketGroups_List.hashCode() : 0);
    result = 31 * result + (viewAllClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (itemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listeners are left out of the text.
    return "TransferManagerViewModel_{" +
        "ticketGroups_List=" + ticketGroups_List +
        "}" + super.toString();
  }
}

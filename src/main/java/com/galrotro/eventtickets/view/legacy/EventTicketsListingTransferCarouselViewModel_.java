/*
 * Binds an EventTicketsListingTransferCarouselView in an Epoxy list from seven properties:
 * listings, data, a header, a show-dialog flag, a white-background flag and two callbacks. bind
 * sets all of them, while bind with a previous model of this class sets only those that differ,
 * comparing values with equals or == and callbacks only by whether they are set. handlePostBind
 * then builds one EventTicketsListingTransferCarouselViewProps from the view's data, header and
 * flags plus two lambdas created around the view, and unbind clears both callbacks. equals and
 * hashCode cover all seven properties the same way, on top of the superclass state.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferCarouselViewProps;

import java.util.BitSet;
import java.util.List;

public class EventTicketsListingTransferCarouselViewModel_ extends EpoxyModel<EventTicketsListingTransferCarouselView>
    implements GeneratedModel<EventTicketsListingTransferCarouselView>, EventTicketsListingTransferCarouselViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * Set on the view and compared in diffing, but handlePostBind builds its props from data, not
   * from listings.
   */
  public List listings_List = null;

  /**
   * Held as Object and cast to List when set on the view, so it must be a List or null before bind
   * runs.
   */
  public Object data_List;

  public String header_String = null;

  /**
   * Both flags default to false and are compared with != in the partial bind and equals.
   */
  public boolean showDialog_Boolean = false;

  /**
   * Both callbacks start null; unbind also sets them back to null on the view.
   */
  public EventTicketsEpoxyModelFactory$$ExternalSyntheticLambda0 onDismissNflCrossListingDialog_Function0 = null;

  public TransferManagerView$$ExternalSyntheticLambda0 onClickListNow_Function2 = null;

  public boolean whiteBackground_Boolean = false;

  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsListingTransferCarouselView view = new EventTicketsListingTransferCarouselView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(EventTicketsListingTransferCarouselView view) {
    // Sets every property regardless of its value, so a recycled view loses anything left from its
    // previous model.
    view.setListings(listings_List);
    view.setShowDialog(showDialog_Boolean);
    view.setOnDismissNflCrossListingDialog(onDismissNflCrossListingDialog_Function0);
    view.setData((List) data_List);
    view.setOnClickListNow(onClickListNow_Function2);
    view.setWhiteBackground(whiteBackground_Boolean);
    view.setHeader(header_String);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public final void bind(EventTicketsListingTransferCarouselView o, EpoxyModel<?> previousModel) {
    EventTicketsListingTransferCarouselView view = (EventTicketsListingTransferCarouselView) o;
    // A previous model of another class, or none, means nothing can be diffed, so the full bind
    // runs.
    if (!(previousModel instanceof EventTicketsListingTransferCarouselViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) previousModel;
    if ((listings_List != null ? !listings_List.equals(that.listings_List) : that.listings_List != null)) {
      view.setListings(listings_List);
    }
    // Primitive flags compare with !=, so only a real true/false change reaches the view.
    if (showDialog_Boolean != that.showDialog_Boolean) {
      view.setShowDialog(showDialog_Boolean);
    }
    // Callbacks are only compared by presence, not by identity.
    if ((onDismissNflCrossListingDialog_Function0 == null) != (that.onDismissNflCrossListingDialog_Function0 == null)) {
      view.setOnDismissNflCrossListingDialog(onDismissNflCrossListingDialog_Function0);
    }
    // Null-safe: two nulls are unchanged, one null against a list is a change, otherwise
    // List.equals decides.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      view.setData((List) data_List);
    }
    if ((onClickListNow_Function2 == null) != (that.onClickListNow_Function2 == null)) {
      view.setOnClickListNow(onClickListNow_Function2);
    }
    if (whiteBackground_Boolean != that.whiteBackground_Boolean) {
      view.setWhiteBackground(whiteBackground_Boolean);
    }
    // String equality by content, so an equal header in a new String object is not set again.
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      view.setHeader(header_String);
    }
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, EventTicketsListingTransferCarouselView o, int position) {
  }

  @Override
  public final void handlePostBind(EventTicketsListingTransferCarouselView o, int position) {
    EventTicketsListingTransferCarouselView view = (EventTicketsListingTransferCarouselView) o;
    // Props take the view's fields rather than this model's, so they reflect values kept from an
    // earlier bind when the partial bind skipped them; the two lambdas are created anew on each
    // call, each capturing the view and the value 1.
    view.setProps(new EventTicketsListingTransferCarouselViewProps(view.getData(), view.header,
        new ViewPdfBottomSheetDialog$$ExternalSyntheticLambda0(view, 1), view.showDialog,
        new TransferManagerView$$ExternalSyntheticLambda2(view, 1), view.isWhiteBackground));
  }

  @Override
  public final void unbind(EventTicketsListingTransferCarouselView o) {
    EventTicketsListingTransferCarouselView view = (EventTicketsListingTransferCarouselView) o;
    // Only the callbacks are cleared; data, header and flags stay on the view until the next bind
    // overwrites them.
    view.setOnClickListNow(null);
    view.setOnDismissNflCrossListingDialog(null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EventTicketsListingTransferCarouselView o) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EventTicketsListingTransferCarouselView o) {
  }

  @Override
  public final String toString() {
    // Both callbacks are left out, so two models that print the same can still differ in which
    // callbacks are set.
    return "EventTicketsListingTransferCarouselViewModel_{"
        + "data_List=" + data_List
        + ", header_String=" + header_String
        + ", showDialog_Boolean=" + showDialog_Boolean
        + ", listings_List=" + listings_List
        + ", whiteBackground_Boolean=" + whiteBackground_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsListingTransferCarouselViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) o;
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      return false;
    }
    if (showDialog_Boolean != that.showDialog_Boolean) {
      return false;
    }
    if ((listings_List != null ? !listings_List.equals(that.listings_List) : that.listings_List != null)) {
      return false;
    }
    if (whiteBackground_Boolean != that.whiteBackground_Boolean) {
      return false;
    }
    // Presence-only checks mean a model whose callback is a different non-null instance still
    // equals the previous one.
    if ((onClickListNow_Function2 == null) != (that.onClickListNow_Function2 == null)) {
      return false;
    }
    if ((onDismissNflCrossListingDialog_Function0 == null) != (that.onDismissNflCrossListingDialog_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public final int hashCode() {
    // Every term but the last is added and then multiplied by 31; for example two models differing
    // only in whiteBackground get results 961 apart, since that flag is multiplied by 31 twice
    // more after it is added.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (data_List != null ? data_List.hashCode() : 0));
    result = 31 * (result + (header_String != null ? header_String.hashCode() : 0));
    result = 31 * (result + (showDialog_Boolean ? 1 : 0));
    result = 31 * (result + (listings_List != null ? listings_List.hashCode() : 0));
    result = 31 * (result + (whiteBackground_Boolean ? 1 : 0));
    result = 31 * (result + (onClickListNow_Function2 != null ? 1 : 0));
    result = result + (onDismissNflCrossListingDialog_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource and asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The carousel spans every column of a grid, taking a full row.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  public final void id$29(String key) {
    // The caller supplies the key, so several carousels can sit in one list under distinct ids.
    super.id(key);
  }
}

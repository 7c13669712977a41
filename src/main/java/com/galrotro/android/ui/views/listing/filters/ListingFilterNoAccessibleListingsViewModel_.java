/*
 * Describes to Epoxy a single full-width row that shows a ListingFilterNoAccessibleListingsView
 * and carries no data of its own. buildView creates the view in code from the parent's context, so
 * getDefaultLayout has no layout resource to offer and throws instead. Every bind and visibility
 * callback is empty. equals and hashCode rest entirely on the base EpoxyModel, so two instances
 * differ only in what the base class compares, such as the id.
 */
package com.galrotro.android.ui.views.listing.filters;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ListingFilterNoAccessibleListingsViewModel_ extends EpoxyModel<ListingFilterNoAccessibleListingsView> implements GeneratedModel<ListingFilterNoAccessibleListingsView> {


  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ListingFilterNoAccessibleListingsView object, final int position) {

  }

  @Override
  public void handlePostBind(final ListingFilterNoAccessibleListingsView object, int position) {

  }

  @Override
  public void bind(final ListingFilterNoAccessibleListingsView object) {

  }

  @Override
  public void unbind(ListingFilterNoAccessibleListingsView object) {

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ListingFilterNoAccessibleListingsView object) {

  }

  @Override
  public void bind(final ListingFilterNoAccessibleListingsView object, EpoxyModel previousModel) {

  }

  /**
   * Sets the id from a CharSequence through the base class and returns this concrete type, so
   * later chained calls keep the subclass type.
   */
  public ListingFilterNoAccessibleListingsViewModel_ id_4(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  /**
   * Each id overload hands the key straight to EpoxyModel and returns the same instance for
   * chaining, typed as the base EpoxyModel.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    ListingFilterNoAccessibleListingsView obj = new ListingFilterNoAccessibleListingsView(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height makes the row as wide as the parent and as tall
    // as its content.
    obj.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return obj;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ListingFilterNoAccessibleListingsView object) {
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a full grid line, e.g. all 3 spans when
    // totalSpanCount is 3.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListingFilterNoAccessibleListingsViewModel_)) return false;
    // With no fields of its own, the base comparison is the only thing that can tell two of these
    // models apart.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "ListingFilterNoAccessibleListingsViewModel_{}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    // Thrown because buildView already supplies the view, so there is nothing to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

}

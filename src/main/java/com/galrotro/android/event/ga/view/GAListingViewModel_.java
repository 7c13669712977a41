/*
 * Epoxy model that creates a GAListingView in code and binds a listing, its price, a resale flag,
 * a pricing option, a venue and two callbacks to it. A full bind pushes every value, while the
 * diff bind compares against the previous model and pushes only the changed ones. After binding,
 * handlePostBind reads the values back from the view and packs them into one GAListingView.Props.
 * equals and hashCode cover the same attributes so Epoxy can spot changes, with both callbacks
 * compared only by null versus non-null, and filterQuantity is held at 0 throughout.
 */
package com.galrotro.android.event.ga.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.listings.Listing;
import com.galrotro.domain.common.model.pricing.PricingOption;
import com.galrotro.domain.common.model.venue.Venue;

import java.math.BigDecimal;
import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public class GAListingViewModel_ extends EpoxyModel<GAListingView> implements GeneratedModel<GAListingView>, GAListingViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  public Listing data_Listing;
  public BigDecimal listingPrice_BigDecimal;
  /**
   * resale defaults to false and venue and both callbacks to null; a model left with these unset
   * binds exactly these values on a full bind.
   */
  public boolean resale_Boolean = false;
  public PricingOption pricingOption_PricingOption;
  public Venue venue_Venue = null;
  public OnListingClickListener onListingClickListener_OnListingClickListener = null;
  public Function1 onShowCostItemization_Function1 = null;

  @Override
  public GAListingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GAListingViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GAListingViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Sets the id from one string key just like id(CharSequence), but returns nothing, so it cannot
   * be chained.
   */
  public void idFromKey(String key) {
    super.id(key);
  }

  @Override
  public int getDefaultLayout() {
    // The view is only ever made in buildView, so asking for a layout resource throws instead of
    // returning an id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    GAListingView view = new GAListingView(parent.getContext());
    // The row fills the parent's width and wraps its content height; MarginLayoutParams lets
    // margins be applied to it.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final GAListingView object) {
    object.setListingPrice(listingPrice_BigDecimal);
    object.setData(data_Listing);
    object.setResale(resale_Boolean);
    object.setPricingOption(pricingOption_PricingOption);
    // filterQuantity has no field in this model, so every full bind resets it to 0 on the view.
    object.setFilterQuantity(0);
    object.setVenue(venue_Venue);
    object.setOnListingClickListener(onListingClickListener_OnListingClickListener);
    object.setOnShowCostItemization(onShowCostItemization_Function1);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(EpoxyModel previousModel, final GAListingView object) {
    // With no comparable previous model (another type, or null, since instanceof fails on null),
    // it falls back to the full bind.
    if (!(previousModel instanceof GAListingViewModel_)) {
      bind(object);
      return;
    }
    GAListingViewModel_ that = (GAListingViewModel_) previousModel;
    // Each check is a null-safe inequality: the setter runs when exactly one side is null or
    // equals fails, e.g. a price of 10.0 against 10.00 counts as changed because BigDecimal.equals
    // also compares scale.
    if (listingPrice_BigDecimal != null ? !listingPrice_BigDecimal.equals(that.listingPrice_BigDecimal) : that.listingPrice_BigDecimal != null) {
      object.setListingPrice(listingPrice_BigDecimal);
    }
    if (data_Listing != null ? !data_Listing.equals(that.data_Listing) : that.data_Listing != null) {
      object.setData(data_Listing);
    }
    if (resale_Boolean != that.resale_Boolean) {
      object.setResale(resale_Boolean);
    }
    if (pricingOption_PricingOption != null ? !pricingOption_PricingOption.equals(that.pricingOption_PricingOption) : that.pricingOption_PricingOption != null) {
      object.setPricingOption(pricingOption_PricingOption);
    }
    if (venue_Venue != null ? !venue_Venue.equals(that.venue_Venue) : that.venue_Venue != null) {
      object.setVenue(venue_Venue);
    }
    // Callbacks are compared only by nullness, so replacing one non-null listener with another
    // never calls the setter and the view keeps the earlier listener.
    if ((onListingClickListener_OnListingClickListener == null) != (that.onListingClickListener_OnListingClickListener == null)) {
      object.setOnListingClickListener(onListingClickListener_OnListingClickListener);
    }
    if ((onShowCostItemization_Function1 == null) != (that.onShowCostItemization_Function1 == null)) {
      object.setOnShowCostItemization(onShowCostItemization_Function1);
    }
  }

  @Override
  public void unbind(GAListingView object) {
    // Clears both callbacks so a recycled view keeps no listener from this model; the data values
    // stay on the view.
    object.setOnListingClickListener((com.galrotro.android.event.ga.view.OnListingClickListener)null);
    object.setOnShowCostItemization((Function1)null);
  }

  @Override
  public void handlePreBind(int index, final GAListingView object) {
  }

  // Collects the values bound to the view and pushes them as a single Props object.
  @Override
  public void handlePostBind(int index, final GAListingView object) {
    Listing data = object.getData();
    BigDecimal listingPrice = object.getListingPrice();
    int filterQuantity = object.getFilterQuantity();
    // isResale is read through its Kotlin property delegate, passing the fourth delegated-property
    // descriptor as the KProperty argument.
    KProperty property = GAListingView.$$delegatedProperties[3];
    boolean resale = (Boolean) object.isResale$delegate.getValue(object, property);
    PricingOption pricingOption = object.getPricingOption();
    Venue venue = object.venue;
    OnListingClickListener onListingClickListener = object.onListingClickListener;
    Function1 onShowCostItemization = object.onShowCostItemization;
    // Props is built from the view's current state rather than this model's fields; note that the
    // constructor takes the cost-itemization callback before the click listener.
    object.setProps(new GAListingView.Props(data, listingPrice, filterQuantity, resale, pricingOption, venue,
        onShowCostItemization, onListingClickListener));
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GAListingView object) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GAListingView object) {
  }

  @Override
  public int getSpanSize(int totalSpanCount) {
    // Spans the whole row in any grid, e.g. all 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GAListingViewModel_)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before any attribute is checked.
    if (!super.equals(o)) {
      return false;
    }
    GAListingViewModel_ that = (GAListingViewModel_) o;
    if (data_Listing != null ? !data_Listing.equals(that.data_Listing) : that.data_Listing != null) {
      return false;
    }
    if (listingPrice_BigDecimal != null ? !listingPrice_BigDecimal.equals(that.listingPrice_BigDecimal) : that.listingPrice_BigDecimal != null) {
      return false;
    }
    if (resale_Boolean != that.resale_Boolean) {
      return false;
    }
    if (pricingOption_PricingOption != null ? !pricingOption_PricingOption.equals(that.pricingOption_PricingOption) : that.pricingOption_PricingOption != null) {
      return false;
    }
    if (venue_Venue != null ? !venue_Venue.equals(that.venue_Venue) : that.venue_Venue != null) {
      return false;
    }
    if ((onListingClickListener_OnListingClickListener == null) != (that.onListingClickListener_OnListingClickListener == null)) {
      return false;
    }
    // As in the diff bind, two callbacks match whenever both are null or both are non-null, so
    // models differing only in listener instance compare equal and Epoxy sees no change.
    return (onShowCostItemization_Function1 == null) == (that.onShowCostItemization_Function1 == null);
  }

  @Override
  public int hashCode() {
    // Folds in each attribute with multiplier 31, and callbacks add only 1 or 0, matching the
    // nullness-only test in equals; e.g. with a base hash of 0, every reference null and only
    // resale true, the result is 31 to the fourth power, 923521.
    int result = super.hashCode() * 28629151;
    result = (result + (data_Listing != null ? data_Listing.hashCode() : 0)) * 31;
    // filterQuantity is always 0, so its slot only contributes the extra factor of 31
    result = ((result + (listingPrice_BigDecimal != null ? listingPrice_BigDecimal.hashCode() : 0)) * 961
        + (resale_Boolean ? 1 : 0)) * 31;
    result = (result + (pricingOption_PricingOption != null ? pricingOption_PricingOption.hashCode() : 0)) * 31;
    return ((result + (venue_Venue != null ? venue_Venue.hashCode() : 0)) * 31
        + (onListingClickListener_OnListingClickListener != null ? 1 : 0)) * 31
        + (onShowCostItemization_Function1 != null ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints filterQuantity as the constant 0, leaves out onShowCostItemization, and appends the
    // base model's own string last.
    return "GAListingViewModel_{"
        + "data_Listing=" + data_Listing
        + ", listingPrice_BigDecimal=" + listingPrice_BigDecimal
        + ", filterQuantity_Int=0"
        + ", resale_Boolean=" + resale_Boolean
        + ", pricingOption_PricingOption=" + pricingOption_PricingOption
        + ", venue_Venue=" + venue_Venue
        + ", onListingClickListener_OnListingClickListener=" + onListingClickListener_OnListingClickListener
        + "}"
        + super.toString();
  }
}

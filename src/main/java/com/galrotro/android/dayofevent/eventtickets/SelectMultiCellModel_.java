/*
 * Epoxy model that builds a SelectMultiCell in code and copies a URL string and a click callback
 * into it. bind pushes every attribute, or against a previous model of this class only those that
 * changed; handlePostBind then sets the button text and unbind clears the callback.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public class SelectMultiCellModel_ extends EpoxyModel<SelectMultiCell> implements GeneratedModel<SelectMultiCell>, SelectMultiCellModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  public Function1 onMultiClick_Function1 = null;

  public String multiUrl_String;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectMultiCell object, final int position) {
  }

  @Override
  public void handlePostBind(final SelectMultiCell object, int position) {
    // Resets the button label from a fixed string resource on each bind, whatever the attributes
    // hold.
    object.getBinding().button.setText(object.getContext().getString(2131952941));
  }

  @Override
  public View buildView(ViewGroup parent) {
    View view = new SelectMultiCell(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SelectMultiCell object) {
    object.setMultiUrl(multiUrl_String);
    object.setOnMultiClick(onMultiClick_Function1);
  }

  @Override
  public void bind(SelectMultiCell object, EpoxyModel previousModel) {
    // A null or other-class previous model gives nothing to diff, so every attribute is bound.
    if (!(previousModel instanceof SelectMultiCellModel_)) {
      bind(object);
      return;
    }
    SelectMultiCellModel_ that = (SelectMultiCellModel_) previousModel;
    // Null-safe compare: two nulls count as equal, so the URL is re-set only on a real change.
    if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) {
      object.setMultiUrl(multiUrl_String);
    }
    // Only a null-ness change re-sets the callback; a new non-null callback replacing an old one
    // is not pushed.
    if ((((onMultiClick_Function1 == null)) != ((that.onMultiClick_Function1 == null)))) {
      object.setOnMultiClick(onMultiClick_Function1);
    }
  }

  @Override
  public void unbind(SelectMultiCell object) {
    // Stops a recycled view from calling this model's handler; the URL stays as last set.
    object.setOnMultiClick(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectMultiCell view) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectMultiCell object) {
  }

  // Assigns the fixed "multi_url" id to this model.
  public void useMultiUrlId() {
    super.id("multi_url");
  }

  /**
   * Returns this narrowed type so id calls chain without casts; the other overloads do the same.
   */
  @Override
  public SelectMultiCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "SelectMultiCellModel_{" +
        "multiUrl_String=" + multiUrl_String +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectMultiCellModel_)) return false;
    if (!super.equals(o)) return false;
    SelectMultiCellModel_ that = (SelectMultiCellModel_) o;
    if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) return false;
    if ((((onMultiClick_Function1 == null)) != ((that.onMultiClick_Function1 == null)))) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Four always-empty slots are folded in before the attributes.
    int result = 31 * 31 * 31 * 31 * super.hashCode();
    // Example: super.hashCode() of 1 gives 923521, a null URL makes 31 × 923521 = 28629151, a
    // non-null callback then 31 × 28629151 + 1 = 887503682; int overflow wraps silently.
    result = 31 * result + (multiUrl_String != null ? multiUrl_String.hashCode() : 0);
    result = 31 * result + (onMultiClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills the whole row: with 3 grid columns it takes all 3.
    return totalSpanCount;
  }
}

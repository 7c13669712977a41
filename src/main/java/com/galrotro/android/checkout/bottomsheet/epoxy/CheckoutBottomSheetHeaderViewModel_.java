/*
 * Epoxy model for a full-width header row whose only data is a string resource id. buildView
 * creates the view in code, which is why getDefaultLayout throws. bind pushes stringRes into the
 * view, and the two-argument bind skips the setter when the previous model had the same id.
 * handlePostBind then calls onChanged so the view can refresh from what was just set.
 */
package com.galrotro.android.checkout.bottomsheet.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CheckoutBottomSheetHeaderViewModel_ extends EpoxyModel implements GeneratedModel {
  /**
   * Resource id shown by the header; it stays 0 until stringRes is called, and 0 is passed to
   * setStringRes unchanged.
   */
  public int stringRes_Int = 0;

  /**
   * onMutation lets Epoxy reject changes made after the model has been handed to a controller, and
   * the setter returns this for chaining.
   */
  public CheckoutBottomSheetHeaderViewModel_ stringRes(int stringRes) {
    onMutation();
    this.stringRes_Int = stringRes;
    return this;
  }

  /**
   * Spans every column, so in a grid of 3 spans the header takes all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object dataBindingModel, int position) {
    CheckoutBottomSheetHeaderView view = (CheckoutBottomSheetHeaderView) dataBindingModel;
  }

  @Override
  public void handlePostBind(Object dataBindingModel, int position) {
    CheckoutBottomSheetHeaderView view = (CheckoutBottomSheetHeaderView) dataBindingModel;
    view.onChanged();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The width fills the parent and the height wraps the content, set as MarginLayoutParams so
    // margins can be applied.
    Object result = new CheckoutBottomSheetHeaderView(parent.getContext());
    ((CheckoutBottomSheetHeaderView) result).setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return (View) result;
  }

  @Override
  public void bind(Object dataBindingModel) {
    ((CheckoutBottomSheetHeaderView) dataBindingModel).setStringRes(stringRes_Int);
  }

  @Override
  public void bind(Object dataBindingModel, EpoxyModel previousModel) {
    CheckoutBottomSheetHeaderView view = (CheckoutBottomSheetHeaderView) dataBindingModel;
    // A model of a different type gives no old state to compare against, so the view is bound in
    // full.
    if (!(previousModel instanceof CheckoutBottomSheetHeaderViewModel_)) {
      view.setStringRes(stringRes_Int);
      return;
    }
    CheckoutBottomSheetHeaderViewModel_ that = (CheckoutBottomSheetHeaderViewModel_) previousModel;
    // An unchanged id means the view already shows this text: going from 5 to 5 skips the call,
    // while going from 5 to 7 sets 7.
    if (stringRes_Int != that.stringRes_Int) {
      view.setStringRes(stringRes_Int);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object dataBindingModel) {
    CheckoutBottomSheetHeaderView view = (CheckoutBottomSheetHeaderView) dataBindingModel;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object dataBindingModel) {
    CheckoutBottomSheetHeaderView view = (CheckoutBottomSheetHeaderView) dataBindingModel;
  }

  @Override
  public void unbind(Object dataBindingModel) {
    CheckoutBottomSheetHeaderView view = (CheckoutBottomSheetHeaderView) dataBindingModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckoutBottomSheetHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    CheckoutBottomSheetHeaderViewModel_ that = (CheckoutBottomSheetHeaderViewModel_) o;
    if (stringRes_Int != that.stringRes_Int) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Only stringRes adds to the hash beyond the base model, matching the one field that equals
    // checks.
    result = 31 * result + stringRes_Int;
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutBottomSheetHeaderViewModel_{" +
        "stringRes_Int=" + stringRes_Int +
        "}" + super.toString();
  }

  /**
   * The id overloads return this type, so chained setters keep working after id is called.
   */
  @Override
  public CheckoutBottomSheetHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutBottomSheetHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CheckoutBottomSheetHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

}

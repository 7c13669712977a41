/*
 * Binds a HybridUiToolbarCategoryFiltersIcon to one HybridUiToolbarCategoryFiltersIcon.Model held
 * in model_Model, and builds the view in code at its wrapped size. The one-argument bind always
 * pushes the model into the view. The diffing bind compares with the previous model and calls
 * setModel only when that model is of another class or holds a different value. After each bind,
 * handlePostBind puts a click listener on the root of the view's binding. equals and hashCode
 * include model_Model, so a new value makes Epoxy see the item as changed.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class HybridUiToolbarCategoryFiltersIconModel_ extends EpoxyModel<HybridUiToolbarCategoryFiltersIcon> implements GeneratedModel<HybridUiToolbarCategoryFiltersIcon> {

  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  public HybridUiToolbarCategoryFiltersIcon.Model model_Model;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HybridUiToolbarCategoryFiltersIcon object, final int position) {

  }

  @Override
  public void handlePostBind(final HybridUiToolbarCategoryFiltersIcon object, int position) {
    // This runs after binding, so every bind installs a fresh listener wrapping this view in place
    // of any earlier one, whether or not the model changed.
    object.getBinding().getRoot().setOnClickListener(new HybridUiToolbarCategoryFiltersIconClickListener(object));
  }

  @Override
  public void bind(final HybridUiToolbarCategoryFiltersIcon object) {
    object.setModel(model_Model);
  }

  @Override
  public void unbind(HybridUiToolbarCategoryFiltersIcon object) {

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HybridUiToolbarCategoryFiltersIcon object) {

  }

  @Override
  public void bind(final HybridUiToolbarCategoryFiltersIcon object, EpoxyModel previousModel) {

    // A previous model of another class gives no baseline to compare against, so the model is set
    // unconditionally.
    if (!(previousModel instanceof HybridUiToolbarCategoryFiltersIconModel_)) {
      object.setModel(model_Model);

      return;
    }
    HybridUiToolbarCategoryFiltersIconModel_ that = (HybridUiToolbarCategoryFiltersIconModel_) previousModel;
    // Two nulls count as equal and a null against a non-null as different; otherwise Model.equals
    // decides, and only a difference calls setModel.
    if ((model_Model != null ? !model_Model.equals(that.model_Model) : that.model_Model != null)) {
      object.setModel(model_Model);
    }

  }

  public HybridUiToolbarCategoryFiltersIconModel_ id_4(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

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
    HybridUiToolbarCategoryFiltersIcon obj = new HybridUiToolbarCategoryFiltersIcon(parent.getContext());
    // WRAP_CONTENT on both sides sizes the icon to its own content rather than to the parent.
    obj.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return obj;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final HybridUiToolbarCategoryFiltersIcon object) {
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The icon claims every span, e.g. 4 of 4, so it sits alone on its grid line.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HybridUiToolbarCategoryFiltersIconModel_)) return false;
    if (!super.equals(o)) return false;
    HybridUiToolbarCategoryFiltersIconModel_ that = (HybridUiToolbarCategoryFiltersIconModel_) o;
    // Same null-safe rule as the diffing bind, so models that are equal here are also ones for
    // which that bind skips setModel.
    if ((model_Model != null ? !model_Model.equals(that.model_Model) : that.model_Model != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // A null model adds 0, which agrees with equals treating two null models as equal.
    result = 31 * result + (model_Model != null ? model_Model.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HybridUiToolbarCategoryFiltersIconModel_{" +
        "model_Model=" + model_Model +
        "}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

}

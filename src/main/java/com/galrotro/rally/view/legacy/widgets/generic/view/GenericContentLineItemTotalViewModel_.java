/*
 * An Epoxy model for a GenericContentLineItemTotalView that is built in code. Its steps are the
 * same as the normal line-item model, only with the total binding. handlePostBind fills the label
 * from the view's data and the value from its currency, formatted by the view's formatter. The
 * bind methods reset the data when the previous model is missing or of another class.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.core.CurrencyValue;
import com.galrotro.rally.view.databinding.SgGenericContentLineItemTotalBinding;

import java.math.BigDecimal;

public class GenericContentLineItemTotalViewModel_ extends EpoxyModel<GenericContentLineItemTotalView>
    implements GeneratedModel<GenericContentLineItemTotalView>,
    GenericContentLineItemTotalViewModelBuilder {

  /**
   * Each id overload records the key through the base class and returns this.
   */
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
  public final EpoxyModel id(CharSequence key,
      CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final GenericContentLineItemTotalView object, final int position) {
    // no op
  }

  @Override
  public final void handlePostBind(final GenericContentLineItemTotalView object, final int position) {
    GenericContentLineItemTotalView view = (GenericContentLineItemTotalView) object;
    SgGenericContentLineItemTotalBinding binding = view.getBinding();
    // The label comes straight from the view's data object.
    binding.textLabel.setText(view.getData().getLabel());
    CurrencyValue value = view.getData().getValue();
    BigDecimal amount;
    String formattedValue;
    // The assignment inside the condition reads the amount only when the CurrencyValue exists; if
    // either is null, the formatter is skipped.
    if (value != null && (amount = value.getValue()) != null) {
      // The formatter returns an untyped result, which is cast to String for the text view.
      formattedValue = (String) view.getCurrencyFormatter().invoke(amount);
    } else {
      // A null text clears any amount left over from an earlier bind of the recycled view.
      formattedValue = null;
    }
    binding.textValue.setText(formattedValue);
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final GenericContentLineItemTotalView object) {
  }

  @Override
  public final void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentLineItemTotalView object) {
  }

  @Override
  public final void bind(final GenericContentLineItemTotalView object, final EpoxyModel<?> previousModel) {
    GenericContentLineItemTotalView view = (GenericContentLineItemTotalView) object;
    // When there was no previous model, or it belonged to another class, the view's data is
    // cleared; a previous model of the same class leaves it unchanged.
    if (!(previousModel instanceof GenericContentLineItemTotalViewModel_)) {
      view.setData(null);
    }
  }

  @Override
  public final void bind(final GenericContentLineItemTotalView object) {
    ((GenericContentLineItemTotalView) object).setData(null);
  }

  @Override
  public final void unbind(final GenericContentLineItemTotalView object) {
  }

  @Override
  public final int getDefaultLayout() {
    // Because buildView constructs the view, a layout resource request fails with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(final ViewGroup parent) {
    com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLineItemTotalView view = new GenericContentLineItemTotalView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericContentLineItemTotalViewModel_)) {
      return false;
    }
    // The class has no fields, so beyond identity and type, equality rests entirely on
    // EpoxyModel.equals.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return super.hashCode() * 28629151;
  }

  @Override
  public final String toString() {
    return "GenericContentLineItemTotalViewModel_{"
        + "data_LineItem=null"
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // A full-width item: with 4 total spans it returns 4.
    return totalSpanCount;
  }
}

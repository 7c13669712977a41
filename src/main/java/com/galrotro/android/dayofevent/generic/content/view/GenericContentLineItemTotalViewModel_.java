/*
 * Epoxy model that holds one LineItem in data_LineItem and shows it in a
 * GenericContentLineItemTotalView. bind passes the item to the view with setData, unless the
 * previous model of this type held an equal item. handlePostBind then reads the item back from the
 * view and sets its label and currency-formatted value on the view's binding. equals and hashCode
 * include the item, so content changes make the model unequal to the previous one.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentLineItemTotalBinding;
import com.galrotro.domain.common.model.content.GenericContent;
import com.galrotro.domain.common.model.core.CurrencyValue;

import java.math.BigDecimal;
import java.util.BitSet;

public class GenericContentLineItemTotalViewModel_ extends EpoxyModel<GenericContentLineItemTotalView> implements GeneratedModel<GenericContentLineItemTotalView>, GenericContentLineItemTotalViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Nullable. bind, equals and hashCode compare it with a null-safe equals, where null matches
   * only null.
   */
  public GenericContent.Item.ItemLineItems.LineItem data_LineItem;

  public GenericContentLineItemTotalViewModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericContentLineItemTotalView object_epoxyGeneratedModel, final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentLineItemTotalView object_epoxyGeneratedModel,
      final int position) {
    // Show the label and the formatted amount once the data is bound
    SgGenericContentLineItemTotalBinding binding = object_epoxyGeneratedModel.getBinding();
    // Uses the view's data, not data_LineItem, so setData must have run first. If getData()
    // returns null, this line throws NullPointerException.
    binding.textLabel.setText(object_epoxyGeneratedModel.getData().getLabel());
    CurrencyValue value = object_epoxyGeneratedModel.getData().getValue();
    BigDecimal amount;
    String formattedValue;
    // A null CurrencyValue or a null BigDecimal inside it leaves formattedValue null, so textValue
    // shows no text while the label still appears.
    if (value != null && (amount = value.getValue()) != null) {
      // The formatter's result is cast to String; any other result type would throw
      // ClassCastException.
      formattedValue = (String) object_epoxyGeneratedModel.getCurrencyFormatter().invoke(amount);
    } else {
      formattedValue = null;
    }
    binding.textValue.setText(formattedValue);
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(final ViewGroup parent) {
    final GenericContentLineItemTotalView manualView = new GenericContentLineItemTotalView(parent.getContext());
    manualView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return manualView;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final GenericContentLineItemTotalView genericContentLineItemView) {
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentLineItemTotalView genericContentLineItemView) {
  }

  @Override
  public void bind(final GenericContentLineItemTotalView object,
      final EpoxyModel previousModel_epoxyGeneratedModel) {
    // Against a previous model of another type there is nothing to diff, so setData always runs.
    if (!(previousModel_epoxyGeneratedModel instanceof GenericContentLineItemTotalViewModel_)) {
      object.setData(data_LineItem);
      return;
    }
    GenericContentLineItemTotalViewModel_ that = (GenericContentLineItemTotalViewModel_) previousModel_epoxyGeneratedModel;
    // setData runs only when the item differs. For example, item A followed by an equal A is
    // skipped, and A followed by null calls setData(null).
    if ((data_LineItem != null ? !data_LineItem.equals(that.data_LineItem) : that.data_LineItem != null)) {
      object.setData(data_LineItem);
    }
  }

  @Override
  public void bind(final GenericContentLineItemTotalView object) {
    // With no previous model to compare, the data is always set, including null.
    object.setData(data_LineItem);
  }

  @Override
  public void unbind(final GenericContentLineItemTotalView object) {
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericContentLineItemTotalViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentLineItemTotalViewModel_ that = (GenericContentLineItemTotalViewModel_) o;
    // Null-safe item comparison that matches the check in bind.
    if ((data_LineItem != null ? !data_LineItem.equals(that.data_LineItem) : that.data_LineItem != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These steps yield super.hashCode() times 31^5 plus the item's hash, with int overflow
    // wrapping; a super hash of 2 with a null item gives 57258302.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (data_LineItem != null ? data_LineItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentLineItemTotalViewModel_{"
        + "data_LineItem=" + data_LineItem
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // A constant 0 that does not depend on getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole grid row; with totalSpanCount 2 it returns 2.
    return totalSpanCount;
  }
}

/*
 * Epoxy model for a full-width row that shows a TransfersEventResponse.Header. The header setter
 * flags bit 0, runs the mutation hook and stores the value. buildView makes the view in code, bind
 * sets the header, and the diff overload calls setHeader only when the header differs by equals
 * from the previous model's. After binding, handlePostBind calls setData. Equality and hashing
 * cover the header by value on top of the base model state, and shouldSaveViewState returns true.
 */
package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.transfers.TransfersEventResponse;

import java.util.BitSet;


public class TransferInitiationHeaderViewModel_ extends EpoxyModel<TransferInitiationHeaderView>
    implements GeneratedModel<TransferInitiationHeaderView>, TransferInitiationHeaderViewModelBuilder {
  /**
   * One bit, set by header.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  public TransfersEventResponse.Header header_Header;

  public TransferInitiationHeaderViewModel_ header(TransfersEventResponse.Header header) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The hook runs before the assignment, so a rejected change leaves the old header in place.
    onMutation();
    this.header_Header = header;
    return this;
  }

  /**
   * The id overloads delegate to EpoxyModel and return this to keep chaining on this type.
   */
  @Override
  public final TransferInitiationHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final TransferInitiationHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TransferInitiationHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TransferInitiationHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final TransferInitiationHeaderView object, final int position) {

  }

  @Override
  public final void handlePostBind(final TransferInitiationHeaderView object, final int position) {
    object.setData();
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Built from the parent's context with full width and wrapped height, so no layout resource is
    // used.
    TransferInitiationHeaderView v = new TransferInitiationHeaderView(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(TransferInitiationHeaderView object) {
    object.setHeader(header_Header);
  }

  @Override
  public final void bind(final TransferInitiationHeaderView object, final EpoxyModel<?> previousModel) {
    // Another model class cannot be diffed, so the header is bound outright.
    if (!(previousModel instanceof TransferInitiationHeaderViewModel_)) {
      bind(object);
      return;
    }
    TransferInitiationHeaderViewModel_ that = (TransferInitiationHeaderViewModel_) previousModel;
    // Example: a previous header H and a new null header give true, so setHeader(null) clears it,
    // while both null skips the call.
    if (header_Header != null ? !header_Header.equals(that.header_Header) : that.header_Header != null) {
      object.setHeader(header_Header);
    }
  }

  /**
   * Nothing is cleared here; the header stays on the view until the next bind.
   */
  @Override
  public final void unbind(TransferInitiationHeaderView object) {

  }

  /**
   * Visibility state changes are ignored because this model keeps no visibility listener.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, TransferInitiationHeaderView object) {

  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferInitiationHeaderView object) {

  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full row, e.g. 2 of 2 columns.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getDefaultLayout() {
    // Always throws, since buildView supplies the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferInitiationHeaderViewModel_)) return false;
    // Base EpoxyModel state is checked before the header.
    if (!super.equals(o)) return false;
    TransferInitiationHeaderViewModel_ that = (TransferInitiationHeaderViewModel_) o;
    if ((header_Header != null ? !header_Header.equals(that.header_Header) : that.header_Header != null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Equals four 31*result+0 steps plus a final *31 before the header hash is added; with base
    // hash 1 and header hash 5 this gives 28629151 + 5 = 28629156.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (header_Header != null ? header_Header.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Shows the header, then the base model's text.
    return "TransferInitiationHeaderViewModel_{"
      + "header_Header=" + header_Header
      + "}" + super.toString();
  }

  @Override
  public final boolean shouldSaveViewState() {
    return true;
  }
}

/*
 * Describes one full-width Epoxy list row that shows an implicit acknowledgement. The row's view
 * is created in code, without a layout resource. Callers chain data(...), linkLauncher(...) and an
 * id(...) call, and each setter records its attribute and calls onMutation before it writes. When
 * the row is bound, Epoxy pushes both values to the view, or only the changed ones if it is given
 * the previous model. After binding, handlePostBind renders the data's rich text as markdown.
 * equals and hashCode look at the data by value but at the launcher only by whether it is null.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

import java.util.BitSet;

public class TransferAcceptImplicitAcknowledgementViewModel_
    extends EpoxyModel<TransferAcceptImplicitAcknowledgementView> implements GeneratedModel<TransferAcceptImplicitAcknowledgementView>, TransferAcceptImplicitAcknowledgementViewModelBuilder {
  /**
   * Holds one bit per attribute: bit 0 means data has been set and bit 1 means linkLauncher has
   * been set.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  public Acknowledgement.Implicit data_Implicit;

  public LinkLauncher linkLauncher_LinkLauncher;

  public TransferAcceptImplicitAcknowledgementViewModel_ data(Acknowledgement.Implicit data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes so that Epoxy can reject edits to a model that has
    // already been added to a built list, leaving the old value in place.
    onMutation();
    this.data_Implicit = data;
    return this;
  }

  public TransferAcceptImplicitAcknowledgementViewModel_ linkLauncher(LinkLauncher linkLauncher) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.linkLauncher_LinkLauncher = linkLauncher;
    return this;
  }

  @Override
  public final TransferAcceptImplicitAcknowledgementViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TransferAcceptImplicitAcknowledgementViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TransferAcceptImplicitAcknowledgementViewModel_ id(CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    // The row view is made by buildView, so asking for a layout resource can only fail.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    TransferAcceptImplicitAcknowledgementView view = new TransferAcceptImplicitAcknowledgementView(parent.getContext());
    // MarginLayoutParams let the parent apply margins, and the row fills the parent's width and
    // wraps its content height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(TransferAcceptImplicitAcknowledgementView view) {
    view.setLinkLauncher(linkLauncher_LinkLauncher);
    view.setData(data_Implicit);
  }

  /**
   * This is a diff bind. If the previous model is of another type, both values are set, as in the
   * plain bind. Otherwise each value is compared with the previous one and re-set only if it
   * changed.
   */
  @Override
  public final void bind(TransferAcceptImplicitAcknowledgementView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TransferAcceptImplicitAcknowledgementViewModel_)) {
      view.setLinkLauncher(linkLauncher_LinkLauncher);
      view.setData(data_Implicit);
      return;
    }
    TransferAcceptImplicitAcknowledgementViewModel_ that = (TransferAcceptImplicitAcknowledgementViewModel_) previousModel;
    // The launcher is compared only by nullness, in step with equals. For example, going from
    // launcher A to a different non-null launcher B skips this call, and the view keeps A.
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      view.setLinkLauncher(linkLauncher_LinkLauncher);
    }
    // Data is compared with equals, and two nulls count as equal, so an equal but different
    // Implicit object causes no re-set.
    if (data_Implicit != null ? !data_Implicit.equals(that.data_Implicit) : that.data_Implicit != null) {
      view.setData(data_Implicit);
    }
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder,
      final TransferAcceptImplicitAcknowledgementView object, final int position) {
  }

  @Override
  public final void handlePostBind(final TransferAcceptImplicitAcknowledgementView newView,
      final int position) {
    // This runs after the view has been bound and reads its data back, so data must have been set.
    // A null data here fails when getRichText is called.
    newView.binding.text.setMarkdown(newView.getData().getRichText());
  }

  @Override
  public final void unbind(TransferAcceptImplicitAcknowledgementView view) {
    // Only the launcher is cleared when the view is recycled. The data stays on the view until the
    // next bind replaces it.
    view.setLinkLauncher(null);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransferAcceptImplicitAcknowledgementViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransferAcceptImplicitAcknowledgementViewModel_ that = (TransferAcceptImplicitAcknowledgementViewModel_) o;
    // Data must be equal by value, with null equal only to null, while the launcher counts only by
    // whether it is null, so two models with different non-null launchers are equal.
    if (data_Implicit == null ? that.data_Implicit != null : !data_Implicit.equals(that.data_Implicit)) {
      return false;
    }
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // For example, with super hash h, data hash d and a non-null launcher, the result is
    // 31*(h*31^5 + d) + 1, and int overflow simply wraps.
    result = result + (data_Implicit != null ? data_Implicit.hashCode() : 0);
    result = 31 * result + (linkLauncher_LinkLauncher != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TransferAcceptImplicitAcknowledgementViewModel_{" +
        "data_Implicit=" + data_Implicit +
        ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher +
        "}" + super.toString();
  }

  /**
   * Visibility callbacks are deliberately empty, so this row does not react to visibility
   * tracking.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      TransferAcceptImplicitAcknowledgementView view) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferAcceptImplicitAcknowledgementView view) {
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row take every column when it is shown in a grid
    // layout.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    // Returning 0 means the view type is never taken from getDefaultLayout, which throws for this
    // model.
    return 0;
  }

  /**
   * Sets a String id through the base class's CharSequence overload and returns nothing, unlike
   * the chainable id methods.
   */
  public final void id$2(String key) {
    super.id(key);
  }
}

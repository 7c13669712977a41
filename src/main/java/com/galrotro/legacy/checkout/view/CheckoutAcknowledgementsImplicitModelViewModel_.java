/*
 * An Epoxy model that puts an implicit acknowledgement and a LinkLauncher onto a
 * CheckoutAcknowledgementsImplicitModelView built in code. Setters call onMutation before storing
 * values; bind sets the launcher and then the data, and the two-argument bind keeps that order
 * while skipping unchanged values. handlePostBind renders the rich text as markdown. equals and
 * hashCode compare the data by value and the launcher only by whether one is set, the same rule
 * the diff bind applies.
 */
package com.galrotro.legacy.checkout.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

import java.util.BitSet;

public class CheckoutAcknowledgementsImplicitModelViewModel_ extends EpoxyModel<CheckoutAcknowledgementsImplicitModelView> implements GeneratedModel<CheckoutAcknowledgementsImplicitModelView>, CheckoutAcknowledgementsImplicitModelViewModelBuilder {
  /**
   * Two bits are allocated, but only bit 0 is ever set, by data(); linkLauncher() sets none.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  public Acknowledgement.Implicit data_Implicit;
  public LinkLauncher linkLauncher_LinkLauncher = null;

  /**
   * onMutation runs before the field changes, as Epoxy expects for each property setter.
   */
  public CheckoutAcknowledgementsImplicitModelViewModel_ data(Acknowledgement.Implicit data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Implicit = data;
    return this;
  }

  public CheckoutAcknowledgementsImplicitModelViewModel_ linkLauncher(LinkLauncher linkLauncher) {
    onMutation();
    this.linkLauncher_LinkLauncher = linkLauncher;
    return this;
  }

  @Override
  public void bind(CheckoutAcknowledgementsImplicitModelView view) {
    // The launcher is set before the data, so it is already in place when the view receives the
    // data.
    view.setLinkLauncher(linkLauncher_LinkLauncher);
    view.setData(data_Implicit);
  }

  @Override
  public void bind(CheckoutAcknowledgementsImplicitModelView view, EpoxyModel<?> previousModel) {
    // Without a previous model of this type there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof CheckoutAcknowledgementsImplicitModelViewModel_)) {
      bind(view);
      return;
    }

    CheckoutAcknowledgementsImplicitModelViewModel_ that = (CheckoutAcknowledgementsImplicitModelViewModel_) previousModel;
    // Compared by presence only: swapping one non-null launcher for another does not call
    // setLinkLauncher.
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      view.setLinkLauncher(linkLauncher_LinkLauncher);
    }
    // Null-safe value comparison; setData runs only when the data was added, removed or became
    // unequal.
    if (data_Implicit == null ? that.data_Implicit != null : !data_Implicit.equals(that.data_Implicit)) {
      view.setData(data_Implicit);
    }
  }

  @Override
  public void unbind(CheckoutAcknowledgementsImplicitModelView view) {
    // Only the launcher is released on unbind; the data remains until the next bind.
    view.setLinkLauncher(null);
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in buildView, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      CheckoutAcknowledgementsImplicitModelView object, final int position) {
    CheckoutAcknowledgementsImplicitModelView cycleview = object;
  }

  @Override
  public void handlePostBind(CheckoutAcknowledgementsImplicitModelView cycleview, final int position) {
    // Reads the data back from the view after bind and renders its rich text as markdown into the
    // view's text binding.
    cycleview.binding.text.setMarkdown(cycleview.getData().getRichText());
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CheckoutAcknowledgementsImplicitModelView object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CheckoutAcknowledgementsImplicitModelView object) {
  }

  /**
   * The id overloads delegate to EpoxyModel and return this type so chaining can continue with
   * model setters.
   */
  @Override
  public CheckoutAcknowledgementsImplicitModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CheckoutAcknowledgementsImplicitModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CheckoutAcknowledgementsImplicitModelViewModel_ id(String key) {
    super.id(key);
    return this;
  }

  @Override
  public CheckoutAcknowledgementsImplicitModelViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * super.equals covers the base model state; then data is compared by value and the launcher by
   * presence, so different non-null launchers still compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CheckoutAcknowledgementsImplicitModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CheckoutAcknowledgementsImplicitModelViewModel_ that = (CheckoutAcknowledgementsImplicitModelViewModel_) o;
    if (data_Implicit == null ? that.data_Implicit != null : !data_Implicit.equals(that.data_Implicit)) {
      return false;
    }
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Four unset model listener slots, each contributing 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // With data null and no launcher, a base hash h ends as h·31⁶, since all six steps add 0.
    result = 31 * result + (data_Implicit != null ? data_Implicit.hashCode() : 0);
    // Contributes 1 or 0, consistent with equals comparing the launcher by presence only.
    result = 31 * result + (linkLauncher_LinkLauncher != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutAcknowledgementsImplicitModelViewModel_{" +
        "data_Implicit=" + data_Implicit +
        ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning spanCount makes the row span the whole width of a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public View buildView(ViewGroup parent) {
    // MarginLayoutParams set full width and content height, leaving room for margins.
    CheckoutAcknowledgementsImplicitModelView view = new CheckoutAcknowledgementsImplicitModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }
}

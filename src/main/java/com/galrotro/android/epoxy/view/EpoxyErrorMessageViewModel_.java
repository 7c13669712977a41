/*
 * Epoxy model for one full-width EpoxyErrorMessageView row that carries a single error string.
 * buildView creates the view in code, and bind pushes errorText_String into it. The bind overload
 * that receives the previous model skips the setter when the text is unchanged. After either bind,
 * handlePostBind copies the view's text into its binding's errorLayout. equals and hashCode
 * combine the base model state with the string, so Epoxy diffing sees two models with the same id
 * and text as identical.
 */
package com.galrotro.android.epoxy.view;

public class EpoxyErrorMessageViewModel_ extends com.airbnb.epoxy.EpoxyModel<com.galrotro.android.epoxy.view.EpoxyErrorMessageView> implements com.airbnb.epoxy.GeneratedModel<com.galrotro.android.epoxy.view.EpoxyErrorMessageView>, com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModelBuilder {
  /**
   * Holds a single bit: bit 0 is set by errorText(...).
   */
  public final java.util.BitSet assignedAttributes_epoxyGeneratedModel = new java.util.BitSet(1);

  /**
   * May be null, and null is passed to setErrorText unchanged.
   */
  public java.lang.String errorText_String;

  @java.lang.Override()
  public final com.galrotro.android.epoxy.view.EpoxyErrorMessageView buildView(
      android.view.ViewGroup parent) {
    com.galrotro.android.epoxy.view.EpoxyErrorMessageView v = new com.galrotro.android.epoxy.view.EpoxyErrorMessageView(parent.getContext());
    // Width MATCH_PARENT fills the row and height WRAP_CONTENT fits the text; MarginLayoutParams
    // lets the parent apply margins.
    v.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Does nothing here, so the only pre-bind work is whatever the superclass does.
   */
  @java.lang.Override()
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      com.galrotro.android.epoxy.view.EpoxyErrorMessageView view, int position) {
  }

  @java.lang.Override()
  public final void bind(com.galrotro.android.epoxy.view.EpoxyErrorMessageView view) {
    view.setErrorText(this.errorText_String);
  }

  @java.lang.Override()
  public final void bind(com.galrotro.android.epoxy.view.EpoxyErrorMessageView view,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so it gets a full bind.
    if (!(previousModel instanceof com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_)) {
      view.setErrorText(this.errorText_String);
      return;
    }
    com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_ that = (com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_) previousModel;
    // A null-safe comparison in which two nulls count as equal and skip the setter; "a" against
    // null, or null against "a", triggers the update.
    if (this.errorText_String != null ? !this.errorText_String.equals(that.errorText_String) : that.errorText_String != null) {
      view.setErrorText(this.errorText_String);
    }
  }

  @java.lang.Override()
  public final void handlePostBind(com.galrotro.android.epoxy.view.EpoxyErrorMessageView view,
      int position) {
    // after props are set, push the current error text into the layout
    view.getBinding().errorLayout.setText(view.getErrorText());
  }

  @java.lang.Override()
  public final boolean equals(java.lang.Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_)) {
      return false;
    }
    // This compares base model state such as the id before the text is checked.
    if (!super.equals(o)) {
      return false;
    }
    com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_ that = (com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_) o;
    if (this.errorText_String != null ? !this.errorText_String.equals(that.errorText_String) : that.errorText_String != null) {
      return false;
    }
    return true;
  }

  public com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_ errorText(java.lang.String errorText) {
    // The bit and onMutation come before the assignment, so the mutation check runs while the old
    // value is still in place.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.errorText_String = errorText;
    return this;
  }

  @java.lang.Override()
  public final com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @java.lang.Override()
  public final com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_ id(
      @org.jetbrains.annotations.Nullable()
      java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @java.lang.Override()
  public final com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_ id(
      @org.jetbrains.annotations.Nullable()
      java.lang.CharSequence key,
      @org.jetbrains.annotations.Nullable()
      java.lang.CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @java.lang.Override()
  public final int getDefaultLayout() {
    // This model supplies its view through buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @java.lang.Override()
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the row span the grid, for example 3 of 3 spans.
    return totalSpanCount;
  }

  @java.lang.Override()
  public final int getViewType() {
    return 0;
  }

  @java.lang.Override()
  public final int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // A null string adds 0, and the multiply-and-add wraps on int overflow, which changes nothing
    // for hashing.
    result = result + (errorText_String != null ? errorText_String.hashCode() : 0);
    return result;
  }

  @java.lang.Override()
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      com.galrotro.android.epoxy.view.EpoxyErrorMessageView view) {
  }

  @java.lang.Override()
  public final void onVisibilityStateChanged(int visibilityState,
      com.galrotro.android.epoxy.view.EpoxyErrorMessageView view) {
  }

  @java.lang.Override()
  public final java.lang.String toString() {
    // The field is printed first and the base model's description is appended.
    return "EpoxyErrorMessageViewModel_{" +
        "errorText_String=" + errorText_String +
        "}" + super.toString();
  }

  /**
   * Leaves the view's text in place, and the next bind overwrites it.
   */
  @java.lang.Override()
  public final void unbind(com.galrotro.android.epoxy.view.EpoxyErrorMessageView view) {
  }
}

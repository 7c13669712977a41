/*
 * Epoxy model extending DividerEpoxyModel with a margins Rect. It offers a fluent setter, equals
 * and hashCode that include margins, and id overloads that return this subtype so calls can be
 * chained; its bind, unbind and visibility hooks do nothing.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.graphics.Rect;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerEpoxyModel_ extends DividerEpoxyModel implements GeneratedModel<View>,
    DividerEpoxyModelBuilder {

  public DividerEpoxyModel_() {
    // Starts with an empty Rect, all four edges zero, so margins is non-null unless the setter is
    // given null.
    margins = new Rect();
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final View object,
      final int position) {
  }

  @Override
  public final void handlePostBind(final View object, final int position) {
  }

  public DividerEpoxyModel_ margins(Rect margins) {
    // onMutation runs before the field changes, letting Epoxy reject edits to a model already
    // added to a controller.
    onMutation();
    // The Rect is kept by reference, not copied.
    this.margins = margins;
    return this;
  }

  @Override
  public final void unbind(final View object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      final View object) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final View object) {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DividerEpoxyModel_)) return false;
    if (!super.equals(o)) return false;

    DividerEpoxyModel_ that = (DividerEpoxyModel_) o;

    // Null-safe: two null margins match, and otherwise Rect.equals compares the four edges.
    if (margins != null ? !margins.equals(that.margins) : that.margins != null) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Example: with a null margins this is 28629151 times the base hash, wrapping on int overflow;
    // equal margins add equal terms, keeping hashCode consistent with equals.
    result = 28629151 * result + (margins != null ? margins.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "DividerEpoxyModel_{"
        + "margins=" + margins
        + "}"
        + super.toString();
  }

  @Override
  public final DividerEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final DividerEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  // The first key and the other keys all contribute to the id
  @Override
  public final DividerEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    // Models that differ only in their first key therefore end up with different ids.
    super.id(key, otherKeys);
    return this;
  }

  public final void idFromString(String key) {
    super.id(key);
  }
}

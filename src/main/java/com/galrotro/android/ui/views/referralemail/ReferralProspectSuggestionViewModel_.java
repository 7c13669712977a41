/*
 * Drives a full-width ReferralProspectSuggestionView from three attributes: the suggestion data, a
 * checked flag and a listener. The data, checked and listener setters each mark their attribute in
 * a three-bit BitSet, call onMutation, store the value and return this for chaining. bind pushes
 * all three into the view. The diffing bind, given a previous model of this class, re-sets only
 * what changed, and unbind clears the listener. equals and hashCode compare the data by value and
 * the flag directly, but the listener only by whether it is present.
 */
package com.galrotro.android.ui.views.referralemail;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.referralemail.ReferralProspectSuggestion;
import com.galrotro.android.referralemail.ReferralProspectSuggestionListener;

import java.util.BitSet;

public class ReferralProspectSuggestionViewModel_ extends EpoxyModel<ReferralProspectSuggestionView> implements GeneratedModel<ReferralProspectSuggestionView> {

  /**
   * Bit 0 marks data, bit 1 checked and bit 2 listener as assigned; each bit is set only by its
   * matching setter.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  public ReferralProspectSuggestion data_ReferralProspectSuggestion;
  /**
   * checked starts false and the listener null, so bind passes these defaults unless the setters
   * ran; data has no initializer and starts null.
   */
  public boolean checked_Boolean = false;
  public ReferralProspectSuggestionListener listener_ReferralProspectSuggestionListener = null;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ReferralProspectSuggestionView object, final int position) {

  }

  @Override
  public void handlePostBind(final ReferralProspectSuggestionView object, int position) {

  }

  @Override
  public void bind(final ReferralProspectSuggestionView object) {
    object.setData(data_ReferralProspectSuggestion);
    object.setChecked(checked_Boolean);
    object.setListener(listener_ReferralProspectSuggestionListener);
  }

  @Override
  public void unbind(ReferralProspectSuggestionView object) {
    // Clearing the listener on unbind keeps a recycled view from calling back into the listener of
    // a model it no longer shows.
    object.setListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ReferralProspectSuggestionView object) {

  }

  @Override
  public void bind(final ReferralProspectSuggestionView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff, so all three values are
    // pushed.
    if (!(previousModel instanceof ReferralProspectSuggestionViewModel_)) {
      object.setData(data_ReferralProspectSuggestion);
      object.setChecked(checked_Boolean);
      object.setListener(listener_ReferralProspectSuggestionListener);

      return;
    }
    ReferralProspectSuggestionViewModel_ that = (ReferralProspectSuggestionViewModel_) previousModel;
    // Null-safe check: two nulls match, null against non-null differs, otherwise the data's equals
    // decides whether setData runs.
    if ((data_ReferralProspectSuggestion != null ? !data_ReferralProspectSuggestion.equals(that.data_ReferralProspectSuggestion) : that.data_ReferralProspectSuggestion != null)) {
      object.setData(data_ReferralProspectSuggestion);
    }
    // E.g. true before and false now calls setChecked(false); equal flags leave the view
    // untouched.
    if (checked_Boolean != that.checked_Boolean) {
      object.setChecked(checked_Boolean);
    }
    // The listener is re-set only when it goes from null to non-null or back; one non-null
    // listener replacing another counts as no change here.
    if ((listener_ReferralProspectSuggestionListener == null) != (that.listener_ReferralProspectSuggestionListener == null)) {
      object.setListener(listener_ReferralProspectSuggestionListener);
    }

  }

  @Override
  public ReferralProspectSuggestionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReferralProspectSuggestionViewModel_ id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public ReferralProspectSuggestionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    ReferralProspectSuggestionView obj = new ReferralProspectSuggestionView(parent.getContext());
    obj.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return obj;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ReferralProspectSuggestionView object) {
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReferralProspectSuggestionViewModel_)) return false;
    // The base comparison runs first, then the data by null-safe equals, then the checked flag.
    if (!super.equals(o)) return false;
    ReferralProspectSuggestionViewModel_ that = (ReferralProspectSuggestionViewModel_) o;
    if ((data_ReferralProspectSuggestion != null ? !data_ReferralProspectSuggestion.equals(that.data_ReferralProspectSuggestion) : that.data_ReferralProspectSuggestion != null)) {
      return false;
    }
    if (checked_Boolean != that.checked_Boolean) {
      return false;
    }
    // listeners only count by whether they are set
    return (listener_ReferralProspectSuggestionListener == null) == (that.listener_ReferralProspectSuggestionListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (data_ReferralProspectSuggestion != null ? data_ReferralProspectSuggestion.hashCode() : 0);
    // true adds 1 and false 0; the listener likewise adds 1 only when set, so models that differ
    // only in which non-null listener they hold hash alike, as equals also treats them.
    result = 31 * result + (checked_Boolean ? 1 : 0);
    result = 31 * result + (listener_ReferralProspectSuggestionListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReferralProspectSuggestionViewModel_{" +
        "data_ReferralProspectSuggestion=" + data_ReferralProspectSuggestion +
        ", checked_Boolean=" + checked_Boolean +
        ", listener_ReferralProspectSuggestionListener=" + listener_ReferralProspectSuggestionListener +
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

  public ReferralProspectSuggestionViewModel_ data(ReferralProspectSuggestion data) {
    // The bit is set and onMutation runs before the field changes, so the Epoxy base class can
    // check the model is not being altered after it was added.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ReferralProspectSuggestion = data;
    return this;
  }

  public ReferralProspectSuggestionViewModel_ checked(boolean checked) {
    // Bit 1 records that checked was assigned, even when the value equals the default false.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  public ReferralProspectSuggestionViewModel_ listener(ReferralProspectSuggestionListener listener) {
    // Bit 2 records the assignment even for a null listener, which still counts as unset in equals
    // and the diffing bind.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener_ReferralProspectSuggestionListener = listener;
    return this;
  }
}

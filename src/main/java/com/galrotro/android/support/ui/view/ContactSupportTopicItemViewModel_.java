/*
 * Epoxy model for one contact-support topic row, built in code rather than from a layout. It holds
 * the title, subtitle, index and listener values and pushes them onto the view when bound. When it
 * rebinds over an earlier model of the same class, it sets only the properties that changed.
 * equals and hashCode use those same fields, so Epoxy's diffing and its rebind checks agree. The
 * title must be flagged as assigned before the model is added to a controller.
 */
package com.galrotro.android.support.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class ContactSupportTopicItemViewModel_ extends EpoxyModel<ContactSupportTopicItemView> implements GeneratedModel<ContactSupportTopicItemView> {
  /**
   * Bit 0 records that the title was assigned, and it is the only bit addTo checks; writing
   * title_String directly does not set it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  public String title_String;
  public String subtitle_String = null;
  public int index_Int = 0;
  public ContactSupportTopicItemView.Listener listener_Listener = null;

  @Override
  @SuppressWarnings({ "unchecked" })
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Adding the model fails unless bit 0 is set, even when title_String already holds a value.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public final int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource id is always an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes each row fill the full width of a grid.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final ContactSupportTopicItemView object, final int position) {
    // Epoxy compares the model's current state against its state when it was added, to catch
    // mutation after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void bind(ContactSupportTopicItemView view) {
    view.setIndex(index_Int);
    view.setTitle(title_String);
    view.setListener(listener_Listener);
    view.setSubtitle(subtitle_String);
    // A full bind always clears the background to null; the diff bind below never touches it.
    view.setBackground((Integer) null);
  }

  @Override
  public final void bind(ContactSupportTopicItemView view, EpoxyModel<?> previousModel) {
    // Without a previous model of the same class there is nothing to diff against, so every
    // property is set.
    if (!(previousModel instanceof ContactSupportTopicItemViewModel_)) {
      bind(view);
      return;
    }
    ContactSupportTopicItemViewModel_ that = (ContactSupportTopicItemViewModel_) previousModel;
    if (index_Int != that.index_Int) {
      view.setIndex(index_Int);
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      view.setTitle(title_String);
    }
    // Listeners are compared only by whether they are null. Replacing one non-null listener with
    // another therefore does not call setListener again, and the view keeps the old listener.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
    if (subtitle_String != null ? !subtitle_String.equals(that.subtitle_String) : that.subtitle_String != null) {
      view.setSubtitle(subtitle_String);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    ContactSupportTopicItemView v = new ContactSupportTopicItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void handlePostBind(final ContactSupportTopicItemView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // onChanged runs only after all setters have been applied and the state check has passed.
    view.onChanged();
  }

  @Override
  public final ContactSupportTopicItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContactSupportTopicItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactSupportTopicItemViewModel_ that = (ContactSupportTopicItemViewModel_) o;
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (subtitle_String != null ? !subtitle_String.equals(that.subtitle_String) : that.subtitle_String != null) {
      return false;
    }
    if (index_Int != that.index_Int) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 == 31^4: four always-empty listener slots precede the attributes
    int result = super.hashCode() * 923521;
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (subtitle_String != null ? subtitle_String.hashCode() : 0);
    result = 31 * result + index_Int;
    // background is always null
    result = 31 * result;
    // A listener contributes only 1 or 0, which matches equals comparing listeners by nullness
    // alone.
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ContactSupportTopicItemViewModel_{"  +
        "title_String=" + title_String +
        ", subtitle_String=" + subtitle_String +
        ", index_Int=" + index_Int +
        ", background_Integer=null" +
        ", listener_Listener=" + listener_Listener +
        "}"  +
        super.toString();
  }

  @Override
  public final void unbind(ContactSupportTopicItemView view) {
    // Clearing the listener when the view is recycled stops it from holding a reference to the old
    // model's callback.
    view.setListener(null);
  }
}

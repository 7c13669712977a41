/*
 * Assigns five child views found by id under source to the fields of a ViewHolderAutocomplete, and
 * clears them on unbind. Each lookup is required, so a layout missing any of these ids fails when
 * the binding is created.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.ui.views.TrackingHeartButton;
import com.galrotro.maps.R;

public class ViewHolderAutocomplete_ViewBinding<T extends ViewHolderAutocomplete> implements Unbinder {
  protected T target;

  @UiThread
  public ViewHolderAutocomplete_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layoutTextContainer = Utils.findRequiredViewAsType(source, R.id.layout_text_container, "field 'layoutTextContainer'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    // Subclass constructors call setOnTrackChangedListener on this field after super returns, so
    // it must be set by then.
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.button_track, "field 'buttonTrack'", TrackingHeartButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.layoutTextContainer = null;
    target.textTitle = null;
    target.textDescription = null;
    target.buttonTrack = null;

    // Dropping the target makes the binding single-use: a second unbind throws
    // IllegalStateException.
    this.target = null;
  }
}

/*
 * Binds an iconified settings card: it fills a SettingsCardIconifiedView from its layout and
 * exposes its text view as a public final field. inflate attaches the layout to the given parent
 * and binds that parent as the root. bind requires both an image_view and a text child, and
 * throws, naming the first ID it could not find.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.SettingsCardIconifiedView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsCardIconifiedBinding implements ViewBinding {
  @NonNull
  private final SettingsCardIconifiedView rootView;

  @NonNull
  public final GalroTroTextView text;

  public ViewSettingsCardIconifiedBinding(@NonNull SettingsCardIconifiedView rootView, @NonNull ImageView imageView, @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public SettingsCardIconifiedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsCardIconifiedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, named "parent", before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent and then binding parent means parent must be a
    // SettingsCardIconifiedView or the cast in bind throws.
    inflater.inflate(R.layout.view_settings_card_iconified, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingsCardIconifiedBinding bind(@NonNull View rootView) {
    int id;
    // image_view is checked before text, so a layout lacking image_view fails with that name even
    // if text is present.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      GalroTroTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding is built with the cast root and the found views.
      return new ViewSettingsCardIconifiedBinding((SettingsCardIconifiedView) rootView, imageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

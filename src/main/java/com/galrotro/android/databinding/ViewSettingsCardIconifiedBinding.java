package com.galrotro.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.SettingsCardIconifiedView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsCardIconifiedBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView text;

  /**
   * Requires an image view and a text view, neither null. The image precedes the text.
   */
  public ViewSettingsCardIconifiedBinding(@NonNull SettingsCardIconifiedView rootView, @NonNull ImageView imageView, @NonNull GalroTroTextView text) {
    this.text = text;
  }
}

/*
 * Binds a placeholder section made of a GalroTroButton and a GalroTroTextView body; bind finds
 * both by id under the given view, and getRoot returns that same view.
 */
package com.galrotro.performer.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.performer.R;

public final class ViewSectionPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton actionButton;

  @NonNull
  public final GalroTroTextView body;

  public ViewSectionPlaceholderBinding(@NonNull View rootView,
      @NonNull GalroTroButton actionButton, @NonNull GalroTroTextView body) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.body = body;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so the caller inflates the layout and hands its view in; an
   * absent id leaves its field null.
   */
  @NonNull
  public static ViewSectionPlaceholderBinding bind(@NonNull View rootView) {
    GalroTroButton actionButton = rootView.findViewById(R.id.action_button);
    GalroTroTextView body = rootView.findViewById(R.id.body);
    return new ViewSectionPlaceholderBinding(rootView, actionButton, body);
  }
}

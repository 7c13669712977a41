package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.epoxy.EmptyTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * The root is the EmptyTextView itself. Only its inner text view is kept for callers.
 */
public final class EmptyTextViewBinding implements ViewBinding {
  public final GalroTroTextView textEmpty;

  public EmptyTextViewBinding(EmptyTextView rootView,
      GalroTroTextView textEmpty) {
    this.textEmpty = textEmpty;
  }
}

/*
 * Holds typed references to the views of a FrameLayout-rooted layout: an error ConstraintLayout, a
 * ProgressBar, a button and a Toolbar. bind finds each child by id, casts it to its type and
 * passes all of them to the constructor, which stores them as given.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.event.view.R;

public final class FragmentHybridEventRoutingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final GalroTroButton actionButton;

  @NonNull
  public final Toolbar toolbar;

  public FragmentHybridEventRoutingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout error, @NonNull ProgressBar loading,
      @NonNull GalroTroButton retry, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    // The button is found under the retry id but exposed as actionButton.
    this.actionButton = retry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHybridEventRoutingBinding bind(@NonNull View rootView) {
    // The root itself must be a FrameLayout or this cast throws ClassCastException, and each child
    // cast likewise needs the view under that id to be of the listed type.
    return new FragmentHybridEventRoutingBinding((FrameLayout) rootView,
        (ConstraintLayout) rootView.findViewById(R.id.error),
        (ProgressBar) rootView.findViewById(R.id.loading),
        (GalroTroButton) rootView.findViewById(R.id.retry),
        (Toolbar) rootView.findViewById(R.id.toolbar));
  }

}

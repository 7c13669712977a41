/*
 * Binds the sg_fragment_account_manager_loading layout, which has a progress bar, an error image,
 * an error title and body, and a retry button under a ConstraintLayout root. inflate creates the
 * view tree and hands it to bind. bind finds each child by ID and fails on the first one that is
 * absent; otherwise it builds the binding. getRoot returns the stored root.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/** A view binding class for the fragment layout file {@code sg_fragment_account_manager_loading}. */
public final class SgFragmentAccountManagerLoadingBinding implements ViewBinding {
  /** The view to wrap everything in. */
  public final ConstraintLayout rootView;

  /** The description of the error. */
  public final GalroTroTextView errorBodyTextView;

  /** The image of the error. */
  public final ImageView errorImageView;

  /** The title of the error. */
  public final GalroTroTextView errorTitleTextView;

  /** A progress bar to show when loading. */
  public final GalroTroProgressBar progressBar;

  /** A retry button to tap when an error occurs. */
  public final GalroTroButton retryButton;

  /**
   * Assigns each view without null checks; bind passes only views it has already found.
   */
  public SgFragmentAccountManagerLoadingBinding(
      ConstraintLayout rootView,
      GalroTroTextView errorBodyTextView,
      ImageView errorImageView,
      GalroTroTextView errorTitleTextView,
      GalroTroProgressBar progressBar,
      GalroTroButton retryButton) {
    this.rootView = rootView;
    this.errorBodyTextView = errorBodyTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentAccountManagerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from parent, and
    // adding it happens separately below.
    View root = inflater.inflate(R.layout.sg_fragment_account_manager_loading, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentAccountManagerLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, going straight to
    // the error path. The checks run error body, error image, error title, progress bar, then
    // retry button, so only the first missing view is reported.
    missingId: {
      id = R.id.error_body_text_view;
      GalroTroTextView errorBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorBodyTextView == null) {
        break missingId;
      }

      id = R.id.error_image_view;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_title_text_view;
      GalroTroTextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      GalroTroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      GalroTroButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new SgFragmentAccountManagerLoadingBinding((ConstraintLayout) rootView, errorBodyTextView, errorImageView, errorTitleTextView, progressBar, retryButton);
    }
    // If only the retry button is absent, every earlier lookup succeeds, id ends as
    // R.id.retry_button, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

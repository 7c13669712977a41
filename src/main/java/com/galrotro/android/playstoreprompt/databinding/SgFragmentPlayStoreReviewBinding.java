/*
 * Holds typed references to the eight views of the play store review layout, with a ScrollView as
 * root. bind resolves each view by ID through View.findViewById in a fixed order from body to
 * title. It constructs the binding only once all eight are found. The cast root is then reachable
 * through getRoot and the views through public final fields.
 */
package com.galrotro.android.playstoreprompt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.playstoreprompt.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgFragmentPlayStoreReviewBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GalroTroTextView body;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GalroTroButton leftButton;

  @NonNull
  public final GalroTroButton rightButton;

  /**
   * ConstraintLayout helper Group; setting its visibility changes every view it references.
   */
  @NonNull
  public final Group thumbsGroup;

  @NonNull
  public final ImageView thumbsdown;

  @NonNull
  public final ImageView thumbsup;

  @NonNull
  public final GalroTroTextView title;

  public SgFragmentPlayStoreReviewBinding(@NonNull ScrollView rootView,
      @NonNull GalroTroTextView body, @NonNull ConstraintLayout constraintLayout,
      @NonNull GalroTroButton leftButton, @NonNull GalroTroButton rightButton,
      @NonNull Group thumbsGroup, @NonNull ImageView thumbsdown, @NonNull ImageView thumbsup,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.constraintLayout = constraintLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.thumbsGroup = thumbsGroup;
    this.thumbsdown = thumbsdown;
    this.thumbsup = thumbsup;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view the layout is missing.
   */
  @NonNull
  public static SgFragmentPlayStoreReviewBinding bind(@NonNull View rootView) {
    // id starts at the first ID before the block, so it already names body if the first lookup
    // fails; each later step reassigns it before its own lookup.
    int id = R.id.body;
    missingId: {
      // View.findViewById also matches rootView itself and searches its whole subtree, so a view
      // at any depth satisfies the lookup.
      GalroTroTextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.left_button;
      GalroTroButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.right_button;
      GalroTroButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }
      id = R.id.thumbs_group;
      Group thumbsGroup = rootView.findViewById(id);
      if (thumbsGroup == null) {
        break missingId;
      }
      id = R.id.thumbsdown;
      ImageView thumbsdown = rootView.findViewById(id);
      if (thumbsdown == null) {
        break missingId;
      }
      id = R.id.thumbsup;
      ImageView thumbsup = rootView.findViewById(id);
      if (thumbsup == null) {
        break missingId;
      }
      // For example, if only title is missing, seven lookups succeed, id ends as R.id.title, the
      // block is left, and the message names title.
      id = R.id.title;
      GalroTroTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast requires a ScrollView root; any other root type throws ClassCastException once
      // all eight views were found.
      return new SgFragmentPlayStoreReviewBinding((ScrollView) rootView, body, constraintLayout,
          leftButton, rightButton, thumbsGroup, thumbsdown, thumbsup, title);
    }
    // Turns the failed numeric ID into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twelve child views of the slant header layout, whose root is a
 * SlantHeaderView. inflate inflates the layout into the given parent and then calls bind on that
 * same parent, so the parent must itself be the SlantHeaderView. bind looks up each child by id in
 * a fixed order and either builds the binding from all of them or throws, naming the first id it
 * could not find. The constructor only stores references, and getRoot returns the root it was
 * given.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.SlantView;
import com.galrotro.android.ui.view.brand.BrandActionsBar;
import com.galrotro.android.ui.view.brand.SlantHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.ui.widgets.ReflowTextView;

public final class SgViewSlantHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final SlantHeaderView rootView;

  @NonNull
  public final RoundedCornerImageView imageHeader;

  @NonNull
  public final BrandActionsBar layoutActions;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final ReflowTextView textName;

  @NonNull
  public final GalroTroTextView textNameCopy;

  @NonNull
  public final GalroTroTextView textSubtitle;

  @NonNull
  public final ReflowTextView textSummary;

  @NonNull
  public final GalroTroTextView textSummaryCopy;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final SlantView viewSlant;

  /**
   * Arguments are positional, and three GalroTroTextView and two ReflowTextView parameters share
   * types, so swapping two of them still compiles but binds the wrong field.
   */
  public SgViewSlantHeaderBinding(@NonNull SlantHeaderView rootView, @NonNull RoundedCornerImageView imageHeader, @NonNull BrandActionsBar layoutActions, @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutHeader, @NonNull Space spaceBottom, @NonNull ReflowTextView textName, @NonNull GalroTroTextView textNameCopy, @NonNull GalroTroTextView textSubtitle, @NonNull ReflowTextView textSummary, @NonNull GalroTroTextView textSummaryCopy, @NonNull View viewBackground, @NonNull SlantView viewSlant) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.layoutActions = layoutActions;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.spaceBottom = spaceBottom;
    this.textName = textName;
    this.textNameCopy = textNameCopy;
    this.textSubtitle = textSubtitle;
    this.textSummary = textSummary;
    this.textSummaryCopy = textSummaryCopy;
    this.viewBackground = viewBackground;
    this.viewSlant = viewSlant;
  }

  @Override
  @NonNull
  public SlantHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewSlantHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a NullPointerException whose message is "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so
    // bind can then find them under it; the returned view is not needed.
    inflater.inflate(R.layout.sg_view_slant_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewSlantHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message reports.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when several views are absent only the first in
      // this order is reported.
      id = R.id.image_header;
      RoundedCornerImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      BrandActionsBar layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.text_name;
      ReflowTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_copy;
      GalroTroTextView textNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (textNameCopy == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      GalroTroTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_summary;
      ReflowTextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_summary_copy;
      GalroTroTextView textSummaryCopy = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryCopy == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_slant;
      SlantView viewSlant = ViewBindings.findChildViewById(rootView, id);
      if (viewSlant == null) {
        break missingId;
      }

      // The cast runs only once every lookup has succeeded, and it throws ClassCastException if
      // rootView is not a SlantHeaderView, for example when inflate was given some other ViewGroup
      // as parent.
      return new SgViewSlantHeaderBinding((SlantHeaderView) rootView, imageHeader, layoutActions, layoutContent, layoutHeader, spaceBottom, textName, textNameCopy, textSubtitle, textSummary, textSummaryCopy, viewBackground, viewSlant);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.galrotro.android.databinding;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.msv2.MultiStateViewV2;

/**
 * Keeps the ScrollView root, the multi-state content view and the constraint container as three
 * separate references.
 */
public final class FragmentBarcodeIngestionUploadBinding {
  public final ScrollView rootView;

  public final MultiStateViewV2 content;

  public final ConstraintLayout contentContainer;

  public FragmentBarcodeIngestionUploadBinding(ScrollView rootView, MultiStateViewV2 content,
      ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.content = content;
    this.contentContainer = contentContainer;
  }
}

/*
 * Holds the views of the sale message header: title and description text, an arrow image, and the
 * layouts that contain them; the fields only reference views and carry no state or behaviour
 * beyond getRoot.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout descriptionLayout;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final GalroTroTextView headerDescription;

  /**
   * Distinct field from rootView even though both are LinearLayout; the constructor does not
   * require them to differ, so the caller decides whether they point at the same view.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final GalroTroTextView headerTitle;

  public SgTicketSaleMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout descriptionLayout, @NonNull ImageView headerArrow,
      @NonNull GalroTroTextView headerDescription, @NonNull LinearLayout headerLayout,
      @NonNull GalroTroTextView headerTitle) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.headerArrow = headerArrow;
    this.headerDescription = headerDescription;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

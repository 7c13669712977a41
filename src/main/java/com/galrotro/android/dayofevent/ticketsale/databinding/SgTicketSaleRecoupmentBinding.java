/*
 * Holds typed references to the views of a recoupment layout whose root is an ErrorTextLayout, so
 * callers reach each child without lookups. The single constructor stores each passed view
 * unchanged, and getRoot hands back the stored root, so the @NonNull contracts are kept only if
 * whoever calls the constructor passes non-null views.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleRecoupmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ErrorTextLayout type.
   */
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imageRecoupmentMethod;

  @NonNull
  public final RelativeLayout layoutRecoupmentMethod;

  @NonNull
  public final ContentLoadingFrameLayout loadingRecoupmentMethod;

  /**
   * A separate field from rootView even though both are ErrorTextLayout; nothing in this class
   * ties the two to the same view.
   */
  @NonNull
  public final ErrorTextLayout recoupment;

  @NonNull
  public final FrameLayout recoupmentFrame;

  @NonNull
  public final GalroTroTextView textRecoupmentMethod;

  public SgTicketSaleRecoupmentBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imageRecoupmentMethod, @NonNull RelativeLayout layoutRecoupmentMethod,
      @NonNull ContentLoadingFrameLayout loadingRecoupmentMethod,
      @NonNull ErrorTextLayout recoupment, @NonNull FrameLayout recoupmentFrame,
      @NonNull GalroTroTextView textRecoupmentMethod) {
    this.rootView = rootView;
    this.imageRecoupmentMethod = imageRecoupmentMethod;
    this.layoutRecoupmentMethod = layoutRecoupmentMethod;
    this.loadingRecoupmentMethod = loadingRecoupmentMethod;
    this.recoupment = recoupment;
    this.recoupmentFrame = recoupmentFrame;
    this.textRecoupmentMethod = textRecoupmentMethod;
  }

  /**
   * Narrows ViewBinding's View return type to ErrorTextLayout, so callers can use that layout's
   * own methods without a cast.
   */
  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }
}

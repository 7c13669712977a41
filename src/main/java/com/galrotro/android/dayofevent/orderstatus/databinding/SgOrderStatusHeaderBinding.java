/*
 * Holds typed references to the order status header views: two images, a list, five text views,
 * two plain views and the root. The constructor assigns each argument to the public final field of
 * the same name, and getRoot returns the stored root. The binding sets no listeners, adapters or
 * content, so that setup falls to the code that uses it.
 */
package com.galrotro.android.dayofevent.orderstatus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgOrderStatusHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageDetails;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final RecyclerView recyclerImportantItems;

  @NonNull
  public final GalroTroTextView textMessagePrimary;

  @NonNull
  public final GalroTroTextView textMessageSecondary;

  @NonNull
  public final GalroTroTextView textStatus;

  @NonNull
  public final GalroTroTextView textTitlePrimary;

  @NonNull
  public final GalroTroTextView textTitleSecondary;

  /**
   * Typed as a plain View, so without a cast only View methods, such as setting a click listener,
   * are available.
   */
  @NonNull
  public final View viewClickTarget;

  /**
   * Also a plain View. The binding neither reads nor changes its visibility.
   */
  @NonNull
  public final View viewDividerOpen;

  /**
   * Five GalroTroTextView and two ImageView parameters share types, so a wrong argument order
   * compiles silently. Each argument is stored unchanged, and NonNull does not reject null here.
   */
  public SgOrderStatusHeaderBinding(@NonNull View rootView, @NonNull ImageView imageDetails,
      @NonNull ImageView imageStatus, @NonNull RecyclerView recyclerImportantItems,
      @NonNull GalroTroTextView textMessagePrimary,
      @NonNull GalroTroTextView textMessageSecondary, @NonNull GalroTroTextView textStatus,
      @NonNull GalroTroTextView textTitlePrimary, @NonNull GalroTroTextView textTitleSecondary,
      @NonNull View viewClickTarget, @NonNull View viewDividerOpen) {
    this.rootView = rootView;
    this.imageDetails = imageDetails;
    this.imageStatus = imageStatus;
    this.recyclerImportantItems = recyclerImportantItems;
    this.textMessagePrimary = textMessagePrimary;
    this.textMessageSecondary = textMessageSecondary;
    this.textStatus = textStatus;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
    this.viewClickTarget = viewClickTarget;
    this.viewDividerOpen = viewDividerOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.view.RoundedForegroundImageView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the prompt's title, body, close icon, illustration and two container views. All six fields
 * are final and must be non-null.
 */
public final class ViewDiscoveryPromptBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView body;

  @NonNull
  public final View card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ForegroundConstraintLayout constraintLayout;

  @NonNull
  public final RoundedForegroundImageView illustration;

  @NonNull
  public final GalroTroTextView title;

  /**
   * Body comes first and title last, with both the same text type. Swapping them still compiles
   * but shows each string in the other's place.
   */
  public ViewDiscoveryPromptBinding(@NonNull DiscoveryPromptView rootView,
      @NonNull GalroTroTextView body, @NonNull View card, @NonNull ImageView close,
      @NonNull ForegroundConstraintLayout constraintLayout,
      @NonNull RoundedForegroundImageView illustration, @NonNull GalroTroTextView title) {
    this.body = body;
    this.card = card;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.illustration = illustration;
    this.title = title;
  }
}

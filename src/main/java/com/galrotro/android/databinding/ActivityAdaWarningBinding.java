package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Direct references to the warning screen's views. The fields are final, so binding different
 * views means building a new instance.
 */
public final class ActivityAdaWarningBinding implements ViewBinding {
  public final GalroTroCheckBox ack;

  public final ImageView adaWarningClose;

  public final GalroTroTextView agreeToTerms;

  /**
   * Both background and viewDivider are plain View, so swapping their constructor arguments still
   * compiles.
   */
  public final View background;

  public final GalroTroButton continueToCheckout;

  public final View viewDivider;

  public ActivityAdaWarningBinding(ScrollView rootView, GalroTroCheckBox ack,
      ImageView adaWarningClose, GalroTroTextView agreeToTerms,
      View background, GalroTroButton continueToCheckout,
      View viewDivider) {
    this.ack = ack;
    this.adaWarningClose = adaWarningClose;
    this.agreeToTerms = agreeToTerms;
    this.background = background;
    this.continueToCheckout = continueToCheckout;
    this.viewDivider = viewDivider;
  }
}

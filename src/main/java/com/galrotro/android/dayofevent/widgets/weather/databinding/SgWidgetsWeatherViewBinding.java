/*
 * Holds typed references to the views of the weather widget layout, so callers can read and update
 * them without looking them up by id. The constructor takes every view already resolved and stores
 * each in a final field, and getRoot hands back the ConstraintLayout stored as rootView. Besides a
 * header group (icon, title, summary, primary and secondary temperatures, a keyline and a
 * divider), the layout repeats one group of container, icon, icon text, temperature and time four
 * times, named One to Four.
 */
package com.galrotro.android.dayofevent.widgets.weather.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.rally.view.legacy.widgets.weather.WeatherTempDividerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgWidgetsWeatherViewBinding implements ViewBinding {
  /**
   * Container that getRoot returns as the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Container for the fourth of four repeated slots. Each slot group keeps the same five fields
   * (container, icon, icon text, temperature, time), so a change to one group's shape has to be
   * repeated in the other three and in the constructor.
   */
  @NonNull
  public final View sectionFour;

  @NonNull
  public final ImageView sectionFourIcon;

  @NonNull
  public final GalroTroTextView sectionFourIconText;

  @NonNull
  public final GalroTroTextView sectionFourTemp;

  @NonNull
  public final GalroTroTextView sectionFourTime;

  @NonNull
  public final View sectionOne;

  @NonNull
  public final ImageView sectionOneIcon;

  @NonNull
  public final GalroTroTextView sectionOneIconText;

  @NonNull
  public final GalroTroTextView sectionOneTemp;

  @NonNull
  public final GalroTroTextView sectionOneTime;

  @NonNull
  public final View sectionThree;

  @NonNull
  public final ImageView sectionThreeIcon;

  @NonNull
  public final GalroTroTextView sectionThreeIconText;

  @NonNull
  public final GalroTroTextView sectionThreeTemp;

  @NonNull
  public final GalroTroTextView sectionThreeTime;

  @NonNull
  public final View sectionTwo;

  @NonNull
  public final ImageView sectionTwoIcon;

  @NonNull
  public final GalroTroTextView sectionTwoIconText;

  @NonNull
  public final GalroTroTextView sectionTwoTemp;

  @NonNull
  public final GalroTroTextView sectionTwoTime;

  @NonNull
  public final GalroTroTextView textSummary;

  /**
   * Primary temperature readout, paired with textTempSecondary below and viewTempDivider.
   */
  @NonNull
  public final GalroTroTextView textTempPrimary;

  @NonNull
  public final GalroTroTextView textTempSecondary;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final View viewKeylineTop;

  /**
   * The only view here of the custom WeatherTempDividerView type; the rest are platform,
   * ConstraintLayout or GalroTroTextView types.
   */
  @NonNull
  public final WeatherTempDividerView viewTempDivider;

  /**
   * Receives all 28 views already resolved; nothing is inflated or looked up here. Parameters
   * follow the field order: rootView first, then the rest alphabetically. A new view therefore
   * needs a field, a parameter in the matching position and an assignment.
   */
  public SgWidgetsWeatherViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull View sectionFour, @NonNull ImageView sectionFourIcon,
      @NonNull GalroTroTextView sectionFourIconText, @NonNull GalroTroTextView sectionFourTemp,
      @NonNull GalroTroTextView sectionFourTime, @NonNull View sectionOne,
      @NonNull ImageView sectionOneIcon, @NonNull GalroTroTextView sectionOneIconText,
      @NonNull GalroTroTextView sectionOneTemp, @NonNull GalroTroTextView sectionOneTime,
      @NonNull View sectionThree, @NonNull ImageView sectionThreeIcon,
      @NonNull GalroTroTextView sectionThreeIconText, @NonNull GalroTroTextView sectionThreeTemp,
      @NonNull GalroTroTextView sectionThreeTime, @NonNull View sectionTwo,
      @NonNull ImageView sectionTwoIcon, @NonNull GalroTroTextView sectionTwoIconText,
      @NonNull GalroTroTextView sectionTwoTemp, @NonNull GalroTroTextView sectionTwoTime,
      @NonNull GalroTroTextView textSummary, @NonNull GalroTroTextView textTempPrimary,
      @NonNull GalroTroTextView textTempSecondary, @NonNull GalroTroTextView textTitle,
      @NonNull View viewKeylineTop, @NonNull WeatherTempDividerView viewTempDivider) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.sectionFour = sectionFour;
    this.sectionFourIcon = sectionFourIcon;
    this.sectionFourIconText = sectionFourIconText;
    this.sectionFourTemp = sectionFourTemp;
    this.sectionFourTime = sectionFourTime;
    this.sectionOne = sectionOne;
    this.sectionOneIcon = sectionOneIcon;
    this.sectionOneIconText = sectionOneIconText;
    this.sectionOneTemp = sectionOneTemp;
    this.sectionOneTime = sectionOneTime;
    this.sectionThree = sectionThree;
    this.sectionThreeIcon = sectionThreeIcon;
    this.sectionThreeIconText = sectionThreeIconText;
    this.sectionThreeTemp = sectionThreeTemp;
    this.sectionThreeTime = sectionThreeTime;
    this.sectionTwo = sectionTwo;
    this.sectionTwoIcon = sectionTwoIcon;
    this.sectionTwoIconText = sectionTwoIconText;
    this.sectionTwoTemp = sectionTwoTemp;
    this.sectionTwoTime = sectionTwoTime;
    this.textSummary = textSummary;
    this.textTempPrimary = textTempPrimary;
    this.textTempSecondary = textTempSecondary;
    this.textTitle = textTitle;
    this.viewKeylineTop = viewKeylineTop;
    this.viewTempDivider = viewTempDivider;
  }

  /**
   * Returns the same rootView instance on every call, typed as a plain View as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

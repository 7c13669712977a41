package com.galrotro.android.dayofevent.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the large-card text layout, holding its four text views.
 */
public final class SgeTicketsEventTicketsLargeCardViewTextBinding implements ViewBinding {
  public final GalroTroTextView textDatetime;

  public final GalroTroTextView textInfo;

  public final GalroTroTextView textTitlePrimary;

  public final GalroTroTextView textTitleSecondary;

  /**
   * All four views share one type, so swapped arguments still compile but put text in the wrong
   * view; keep the order datetime, info, primary title, secondary title.
   */
  public SgeTicketsEventTicketsLargeCardViewTextBinding(EventTicketsLargeCardTextView rootView,
      GalroTroTextView textDatetime, GalroTroTextView textInfo, GalroTroTextView textTitlePrimary,
      GalroTroTextView textTitleSecondary) {
    this.textDatetime = textDatetime;
    this.textInfo = textInfo;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
  }
}

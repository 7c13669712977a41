package com.galrotro.eventtickets.view.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Partner codes bottom sheet: title, subtitle, a divider, and the RecyclerView listing the codes.
 * Title and subtitle share a type, so argument order matters.
 */
public final class SgTicketSalePartnerCodesBottomSheetBinding {
  @NonNull
  public final View codesDivider;

  @NonNull
  public final RecyclerView partnerCodesList;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  public SgTicketSalePartnerCodesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View codesDivider, @NonNull RecyclerView partnerCodesList,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
    this.codesDivider = codesDivider;
    this.partnerCodesList = partnerCodesList;
    this.subtitle = subtitle;
    this.title = title;
  }
}

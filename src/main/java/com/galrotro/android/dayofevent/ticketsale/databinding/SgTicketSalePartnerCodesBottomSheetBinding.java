/*
 * Binds the partner codes bottom sheet from a view the caller has already inflated. bind looks up
 * the divider, the RecyclerView of codes, the subtitle and the title in that order. It stops at
 * the first absent id and throws a NullPointerException that names it. The root must be a
 * LinearLayout, otherwise the cast in bind fails.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.ticketsale.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePartnerCodesBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the codes_divider id satisfies the lookup.
   */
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
    this.rootView = rootView;
    this.codesDivider = codesDivider;
    this.partnerCodesList = partnerCodesList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the absent child, e.g.
    // subtitle when codes_divider and partner_codes_list were found but subtitle was not.
    int id;
    missingId: {
      id = R.id.codes_divider;
      View codesDivider = ViewBindings.findChildViewById(rootView, id);
      if (codesDivider == null) {
        break missingId;
      }
      id = R.id.partner_codes_list;
      RecyclerView partnerCodesList = ViewBindings.findChildViewById(rootView, id);
      if (partnerCodesList == null) {
        break missingId;
      }
      id = R.id.subtitle;
      GalroTroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new SgTicketSalePartnerCodesBottomSheetBinding((LinearLayout) rootView, codesDivider, partnerCodesList, subtitle, title);
    }
    // Reached only through a break, so id is the last one assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

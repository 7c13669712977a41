/*
 * Inflates a fixed layout and binds its LinearLayout root together with four views found by id
 * under it: a divider View, a RecyclerView and two GalroTroTextView. Both inflate overloads end in
 * bind, which checks the ids in a fixed order and throws, naming the first one missing, so a
 * returned binding never holds a null field. subtitle and title share a type, so the order of
 * arguments passed to the constructor decides which field gets which text view.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.R;

public final class SgTicketSalePartnerCodesBottomSheetBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only provides layout params, and addView below attaches
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSalePartnerCodesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw below with id still set to that view's id,
    // and the constructor is skipped.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SgTicketSalePartnerCodesBottomSheetBinding((LinearLayout) rootView, codesDivider, partnerCodesList, subtitle, title);
    }
    // Only the first missing id is reported; for example, if partner_codes_list is missing,
    // subtitle and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

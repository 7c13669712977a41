/*
 * Binds the large-card text layout, whose root is an EventTicketsLargeCardTextView with four
 * GalroTroTextView children for the date and time, the info text and the primary and secondary
 * titles. Callers either inflate into a parent or bind an existing root, and they read the text
 * views through the public fields.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsEventTicketsLargeCardViewTextBinding implements ViewBinding {
  private final EventTicketsLargeCardTextView rootView;

  public final GalroTroTextView textDatetime;

  public final GalroTroTextView textInfo;

  public final GalroTroTextView textTitlePrimary;

  public final GalroTroTextView textTitleSecondary;

  public SgeTicketsEventTicketsLargeCardViewTextBinding(EventTicketsLargeCardTextView rootView,
      GalroTroTextView textDatetime, GalroTroTextView textInfo, GalroTroTextView textTitlePrimary,
      GalroTroTextView textTitleSecondary) {
    this.rootView = rootView;
    this.textDatetime = textDatetime;
    this.textInfo = textInfo;
    this.textTitlePrimary = textTitlePrimary;
    this.textTitleSecondary = textTitleSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so its views are added to the given parent, which becomes the root.
   */
  @NonNull
  public static SgeTicketsEventTicketsLargeCardViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit, so a null parent fails here with the message "parent" rather
    // than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_event_tickets_large_card_view_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardViewTextBinding bind(@NonNull View rootView) {
    // These lookups use findViewById with no null check, so an absent ID leaves its field null
    // instead of throwing, and a root of the wrong type throws ClassCastException at the first
    // cast.
    return new SgeTicketsEventTicketsLargeCardViewTextBinding((EventTicketsLargeCardTextView) rootView,
        (GalroTroTextView) rootView.findViewById(R.id.text_datetime),
        (GalroTroTextView) rootView.findViewById(R.id.text_info),
        (GalroTroTextView) rootView.findViewById(R.id.text_title_primary),
        (GalroTroTextView) rootView.findViewById(R.id.text_title_secondary));
  }
}

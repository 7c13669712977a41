/*
 * Holds typed references to the views of one event row, whose root is an EventListEventItemView.
 * The static bind method looks up each child by id under that root and passes the results to the
 * constructor. The constructor stores them in public final fields for callers to read. After bind,
 * code can set the text, the promo image and the separator visibility without further lookups.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.EventListEventItemView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.event.view.R;

public final class ViewEventPerformerItemBinding implements ViewBinding {
  /**
   * Typed as EventListEventItemView, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final EventListEventItemView rootView;

  /**
   * This is a ConstraintLayout Group: setting its visibility applies to every view it references,
   * so the price separators can be shown or hidden together.
   */
  @NonNull
  public final Group priceSeparatorGroup;

  @NonNull
  public final ImageView promoImage;

  /**
   * Also a Group, so the promo separators can be toggled as a unit.
   */
  @NonNull
  public final Group promoSeparatorGroup;

  /**
   * Typed only as View, so callers get no widget-specific methods for this separator.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final GalroTroTextView textDate;

  @NonNull
  public final GalroTroTextView textDayTime;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final GalroTroTextView textVenue;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerLeft;

  /**
   * The parameter order must match the order of the findViewById calls in bind, because views of
   * the same type, such as the five text views, could be swapped without any compile error.
   */
  public ViewEventPerformerItemBinding(@NonNull EventListEventItemView rootView,
      @NonNull Group priceSeparatorGroup, @NonNull ImageView promoImage,
      @NonNull Group promoSeparatorGroup, @NonNull View separator1, @NonNull View separator2,
      @NonNull GalroTroTextView textDate, @NonNull GalroTroTextView textDayTime,
      @NonNull GalroTroTextView textPrice, @NonNull GalroTroTextView textTitle,
      @NonNull GalroTroTextView textVenue, @NonNull View viewDividerBottom,
      @NonNull View viewDividerLeft) {
    this.rootView = rootView;
    this.priceSeparatorGroup = priceSeparatorGroup;
    this.promoImage = promoImage;
    this.promoSeparatorGroup = promoSeparatorGroup;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.textDate = textDate;
    this.textDayTime = textDayTime;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.textVenue = textVenue;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerLeft = viewDividerLeft;
  }

  @Override
  @NonNull
  public EventListEventItemView getRoot() {
    return rootView;
  }

  /**
   * Looks up the row's views inside rootView, into which view_event_performer_item was inflated.
   */
  @NonNull
  public static ViewEventPerformerItemBinding bind(@NonNull EventListEventItemView rootView) {
    // The type argument on findViewById selects the return type. Calls without one feed the View
    // parameters. Each id must exist under rootView, because findViewById returns null for an id
    // it cannot find.
    return new ViewEventPerformerItemBinding(rootView,
        rootView.<Group>findViewById(R.id.price_separator_group),
        rootView.<ImageView>findViewById(R.id.promo_image),
        rootView.<Group>findViewById(R.id.promo_separator_group),
        rootView.findViewById(R.id.separator_1),
        rootView.findViewById(R.id.separator_2),
        rootView.<GalroTroTextView>findViewById(R.id.text_date),
        rootView.<GalroTroTextView>findViewById(R.id.text_day_time),
        rootView.<GalroTroTextView>findViewById(R.id.text_price),
        rootView.<GalroTroTextView>findViewById(R.id.text_title),
        rootView.<GalroTroTextView>findViewById(R.id.text_venue),
        rootView.findViewById(R.id.view_divider_bottom),
        rootView.findViewById(R.id.view_divider_left));
  }
}

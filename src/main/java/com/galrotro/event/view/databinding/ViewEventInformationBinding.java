/*
 * Binds an EventInformationView root to its date, name and section-row text views and a separator
 * view. inflate adds the layout to a given parent and passes that parent to bind. bind looks up
 * the four children by id in a fixed order and builds the binding only when all four are found;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewEventInformationBinding implements ViewBinding {
  /**
   * The field is private and reached only through getRoot, which narrows the ViewBinding return
   * type to EventInformationView.
   */
  @NonNull
  private final EventInformationView rootView;

  @NonNull
  public final GalroTroTextView eventDate;

  @NonNull
  public final GalroTroTextView eventName;

  @NonNull
  public final GalroTroTextView sectionRowInfo;

  @NonNull
  public final View separator;

  public ViewEventInformationBinding(@NonNull EventInformationView rootView,
      @NonNull GalroTroTextView eventDate, @NonNull GalroTroTextView eventName,
      @NonNull GalroTroTextView sectionRowInfo, @NonNull View separator) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.sectionRowInfo = sectionRowInfo;
    this.separator = separator;
  }

  @Override
  @NonNull
  public EventInformationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null at run time, so a null parent is rejected here with the
    // argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout to parent, so parent itself
    // becomes the binding root; it must be an EventInformationView or the cast in bind throws
    // ClassCastException.
    inflater.inflate(R.layout.view_event_information, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventInformationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this labelled block leaves it
    // naming the missing view; if event_date and event_name resolve but section_row_info does not,
    // the message names section_row_info.
    missingId: {
      id = R.id.event_date;
      GalroTroTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_name;
      GalroTroTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.section_row_info;
      GalroTroTextView sectionRowInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionRowInfo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewEventInformationBinding((EventInformationView) rootView, eventDate, eventName,
          sectionRowInfo, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

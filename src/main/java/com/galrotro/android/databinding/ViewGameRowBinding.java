/*
 * Binds a game row used when choosing a game: it fills a GameRowView from its layout and exposes
 * the event date, the event name and a GalroTroCheckBox select control as public final fields.
 * inflate attaches the layout to the given parent and binds that parent as the root. bind requires
 * all three children, looked up in a fixed order, and throws, naming the first missing ID, when
 * one is absent.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.GameRowView;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewGameRowBinding implements ViewBinding {
  @NonNull
  private final GameRowView rootView;

  @NonNull
  public final GalroTroTextView eventDate;

  @NonNull
  public final GalroTroTextView eventName;

  @NonNull
  public final GalroTroCheckBox select;

  public ViewGameRowBinding(@NonNull GameRowView rootView, @NonNull GalroTroTextView eventDate,
      @NonNull GalroTroTextView eventName, @NonNull GalroTroCheckBox select) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.select = select;
  }

  @Override
  @NonNull
  public GameRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent, and the next line binds parent itself, so parent
    // must be a GameRowView or the cast in bind throws.
    inflater.inflate(R.layout.view_game_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing ID in it; if event_date
    // is found but event_name is not, the exception names event_name and select is never looked
    // up.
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

      id = R.id.select;
      GalroTroCheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so every field of the new binding is
      // non-null.
      return new ViewGameRowBinding((GameRowView) rootView, eventDate, eventName, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

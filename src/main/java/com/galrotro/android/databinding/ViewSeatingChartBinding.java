/*
 * Binds a seating chart view: it fills a SeatingChartView from its layout and exposes a text label
 * and the chart ImageView as public final fields. inflate attaches the layout to the given parent
 * and binds that parent as the root. bind looks up label and then seating_chart_image, and throws,
 * naming whichever it failed to find first.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.SeatingChartView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSeatingChartBinding implements ViewBinding {
  @NonNull
  private final SeatingChartView rootView;

  @NonNull
  public final GalroTroTextView label;

  @NonNull
  public final ImageView seatingChartImage;

  public ViewSeatingChartBinding(@NonNull SeatingChartView rootView,
      @NonNull GalroTroTextView label, @NonNull ImageView seatingChartImage) {
    this.rootView = rootView;
    this.label = label;
    this.seatingChartImage = seatingChartImage;
  }

  @Override
  @NonNull
  public SeatingChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeatingChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, so the error names "parent" instead of coming from the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached under parent, so bind is handed parent, which must be a
    // SeatingChartView for the cast to pass.
    inflater.inflate(R.layout.view_seating_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSeatingChartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if label exists but seating_chart_image does not, the block
    // exits with id equal to R.id.seating_chart_image, and that name appears in the message.
    missingId: {
      id = R.id.label;
      GalroTroTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.seating_chart_image;
      ImageView seatingChartImage = ViewBindings.findChildViewById(rootView, id);
      if (seatingChartImage == null) {
        break missingId;
      }

      return new ViewSeatingChartBinding((SeatingChartView) rootView, label, seatingChartImage);
    }
    // Looked up only on failure, using the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the debug_sevenpack_manual_entry layout. inflate creates the view tree and optionally
 * attaches it. bind looks up the bucket input, the button and the experiment input by id, stopping
 * with a NullPointerException that names the first one it cannot find. The root must be a
 * LinearLayout.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

/**
 * View binding for the debug row that forces a typed experiment bucket.
 */
public final class DebugSevenpackManualEntryBinding implements ViewBinding {
  /**
   * Filled by casting the bound root in bind, so getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText debugSevenpackManualEntryBucketInput;

  @NonNull
  public final Button debugSevenpackManualEntryButton;

  @NonNull
  public final EditText debugSevenpackManualEntryExperimentInput;

  private DebugSevenpackManualEntryBinding(@NonNull LinearLayout rootView, @NonNull EditText debugSevenpackManualEntryBucketInput, @NonNull Button debugSevenpackManualEntryButton, @NonNull EditText debugSevenpackManualEntryExperimentInput) {
    this.rootView = rootView;
    this.debugSevenpackManualEntryBucketInput = debugSevenpackManualEntryBucketInput;
    this.debugSevenpackManualEntryButton = debugSevenpackManualEntryButton;
    this.debugSevenpackManualEntryExperimentInput = debugSevenpackManualEntryExperimentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSevenpackManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the value handed to bind; a requested
    // attach is done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_sevenpack_manual_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSevenpackManualEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bucket input, button, experiment input; id is set before each, so a break leaves
    // the first missing view's id for the message below.
    missingId: {
      id = R.id.debug_sevenpack_manual_entry_bucket_input;
      EditText debugSevenpackManualEntryBucketInput = ViewBindings.findChildViewById(rootView, id);
      if (debugSevenpackManualEntryBucketInput == null) {
        break missingId;
      }

      id = R.id.debug_sevenpack_manual_entry_button;
      Button debugSevenpackManualEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (debugSevenpackManualEntryButton == null) {
        break missingId;
      }

      id = R.id.debug_sevenpack_manual_entry_experiment_input;
      EditText debugSevenpackManualEntryExperimentInput = ViewBindings.findChildViewById(rootView, id);
      if (debugSevenpackManualEntryExperimentInput == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found, so a missing child
      // is reported before a wrong root type would be.
      return new DebugSevenpackManualEntryBinding((LinearLayout) rootView, debugSevenpackManualEntryBucketInput, debugSevenpackManualEntryButton, debugSevenpackManualEntryExperimentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Base for spinner adapters that records the measured height of each drop-down row.
 * getDropDownView takes the row from the subclass's getDropDownViewInternal, tags it with its
 * position and posts a check that runs after the row is laid out. That check stores the row's
 * height in dropDownHeights. The InitializeListener is told once, the first time the selected
 * position's row measures above zero.
 */
package com.galrotro.android.adapters;

import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galrotro.android.R;

public abstract class MaterialSpinnerAdapter extends BaseAdapter {

  public interface InitializeListener {
    int getSelectedPosition();

    void onInitializedDropDown();
  }

  public SparseIntArray dropDownHeights = new SparseIntArray();

  public InitializeListener listener;

  boolean isInitialized;

  protected boolean enabled = true;

  @NonNull
  public abstract View getDropDownViewInternal(final int position, View convertView, ViewGroup parent);

  @Override
  public final View getDropDownView(final int position, View convertView, ViewGroup parent) {
    final View view = getDropDownViewInternal(position, convertView, parent);
    // The position tag is read back when the posted check runs, so a view reused for another
    // position in the meantime is stored under its newest position.
    view.setTag(R.id.material_spinner_index, position);
    // Record the drop-down row height once it has been laid out
    view.post(new Runnable() {
      @Override
      public void run() {
        final int measuredHeight = view.getHeight();

        // A zero height means the row has not been laid out yet, so it is skipped; the listener
        // check also waits for a measured row.
        if (measuredHeight > 0) {
          dropDownHeights.put((Integer) view.getTag(R.id.material_spinner_index), measuredHeight);
          if (listener != null && position == listener.getSelectedPosition() && !isInitialized) {
            listener.onInitializedDropDown();
            // Set after the callback, so the listener fires at most once for this adapter.
            isInitialized = true;
          }
        }
      }
    });
    return view;
  }

  /**
   * notifyDataSetChanged makes the spinner redraw, so subclasses reading enabled pick up the
   * change.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    notifyDataSetChanged();
  }

}

/*
 * Spinner that accepts only a MaterialSpinnerAdapter and shifts its dropdown upward so the
 * selected item's row opens over the spinner. initialize installs an internal selection listener
 * through super. The public setOnItemSelectedListener only stores the caller's listener, which the
 * internal one forwards to. The offset is recomputed on each selection, and again when the adapter
 * reports its dropdown rows initialized, from the adapter's recorded row heights.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import com.galrotro.android.adapters.MaterialSpinnerAdapter;
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener;

public class MaterialSpinner extends AppCompatSpinner {

	private MaterialSpinnerAdapter adapter;
	@Nullable
	private OnItemSelectedListener listener;

	public MaterialSpinner(final Context context) {
		super(context);
		initialize();
	}

	public MaterialSpinner(final Context context, final int mode) {
		super(context, mode);
		initialize();
	}

	public MaterialSpinner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public MaterialSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	public MaterialSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mode) {
		super(context, attrs, defStyleAttr, mode);
		initialize();
	}

	public MaterialSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mode, final Resources.Theme popupTheme) {
		super(context, attrs, defStyleAttr, mode, popupTheme);
		initialize();
	}

	private void initialize() {
		super.setOnItemSelectedListener(new NoopOnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
				// With no selected view there is no height to measure, so only the forwarding
				// below runs.
				if (view != null) {
					// The offset sums the heights of the rows above the selection and uses the
					// selected view's height for any row with no recorded height
					// (SparseIntArray.get gives 0), then centres the row. Example: heights {0:
					// 40}, selected height 30, position 2 with row height 50 gives -40 - 30 - (50
					// - 30) / 2 = -80.
					final SparseIntArray dropDownHeights = adapter.dropDownHeights;
					final int selectedHeight = view.getHeight();

					int expectedOffset = 0;
					for (int i = 0; i < position; i++) {
						final int dropDownHeight = dropDownHeights.get(i);
						if (dropDownHeight > 0) {
							expectedOffset -= dropDownHeight;
						}
						else {
							expectedOffset -= selectedHeight;
						}
					}

					expectedOffset -= (dropDownHeights.get(position) - selectedHeight) / 2;
					setDropDownVerticalOffset(expectedOffset);
				}

				if (listener != null) {
					listener.onItemSelected(parent, view, position, id);
				}
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
				if (listener != null) {
					listener.onNothingSelected(parent);
				}
			}
		});
	}

	@Override
	public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void setAdapter(final SpinnerAdapter adapter) {
		if (this.adapter != null) {
			// The previous adapter is detached before the type check, so even a rejected adapter
			// leaves it without this spinner's listener.
			this.adapter.listener = null;
		}
		// null also fails instanceof and is rejected.
		if (!(adapter instanceof MaterialSpinnerAdapter)) {
			throw new IllegalArgumentException(adapter + " must be an instance of " + MaterialSpinnerAdapter.class);
		}
		this.adapter = (MaterialSpinnerAdapter) adapter;
		this.adapter.listener = new MaterialSpinnerAdapter.InitializeListener() {
			@Override
			public void onInitializedDropDown() {
				if (getSelectedView() != null) {
					// Same calculation as in onItemSelected, run for the current selection once
					// the adapter has measured its dropdown rows.
					final int selectedPosition = getSelectedItemPosition();
					final int selectedHeight = getSelectedView().getHeight();

					final SparseIntArray dropDownHeights = MaterialSpinner.this.adapter.dropDownHeights;

					int expectedOffset = 0;
					for (int i = 0; i < selectedPosition; i++) {
						final int dropDownHeight = dropDownHeights.get(i);
						if (dropDownHeight > 0) {
							expectedOffset -= dropDownHeight;
						}
						else {
							expectedOffset -= selectedHeight;
						}
					}

					expectedOffset -= (dropDownHeights.get(selectedPosition) - selectedHeight) / 2;
					setDropDownVerticalOffset(expectedOffset);

					// Close and reopen the dropdown
					onDetachedFromWindow();
					// performClick shows the popup again, now placed with the offset just set.
					performClick();
				}
			}

			@Override
			public int getSelectedPosition() {
				return getSelectedItemPosition();
			}
		};
		super.setAdapter(adapter);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (adapter != null) {
			// Before any adapter is set only the spinner changes, and a later setAdapter does not
			// pass this flag on.
			adapter.setEnabled(enabled);
		}
	}
}

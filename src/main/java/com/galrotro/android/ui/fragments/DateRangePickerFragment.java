/*
 * Frameless dialog with start and end date pickers under two tabs. Selecting a tab slides the
 * chosen picker to x=0 and the other off the container's edge, then hides the off-screen picker
 * and announces the shown one for accessibility. Dates placed in dateToSetStart and dateToSetEnd
 * before the view is built are copied into the pickers once, by applyDates. isUpdating stays true
 * through view creation and state restore, so picker changes made by setup are ignored. After
 * that, picking a start date moves to the end tab.
 */
package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.galrotro.android.R;
import com.galrotro.android.ui.animation.MultipleAnimator;
import com.galrotro.android.utilities.DateHelper;

import java.util.Calendar;
import java.util.Date;

public class DateRangePickerFragment extends DialogFragment {

	public Callback callback;

	public CoordinatorLayout layoutCoordinator;
	public TabLayout layoutTabs;
	public ViewGroup layoutContainer;

	public DatePicker datePickerStart;
	public DatePicker datePickerEnd;

	/**
	 * Starts true so that picker callbacks fired during setup and state restore do not switch
	 * tabs.
	 */
	public boolean isUpdating = true;
	/**
	 * True when the end tab was reached by picking a start date; reset to false once the end date
	 * itself changes.
	 */
	public boolean isSettingEndFromStart;
	public Date dateToSetStart;
	public Date dateToSetEnd;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_FRAME drops the dialog frame, so the inflated layout supplies the whole
		// appearance.
		setStyle(STYLE_NO_FRAME, getTheme());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_date_range_picker, container, false);
		layoutCoordinator = view.findViewById(R.id.layout_coordinator);
		layoutTabs = view.findViewById(R.id.layout_tabs);
		layoutContainer = view.findViewById(R.id.layout_container);
		datePickerStart = view.findViewById(R.id.date_picker_start);
		datePickerEnd = view.findViewById(R.id.date_picker_end);
		view.findViewById(R.id.button_done).setOnClickListener(view1 -> onClickDone());
		layoutTabs.addTab(layoutTabs.newTab().setText(R.string.discovery_filter_date_start));
		layoutTabs.addTab(layoutTabs.newTab().setText(R.string.discovery_filter_date_end));
		layoutTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int selected = tab.getPosition();
				switch (selected) {
					// Tab 0 shows the start picker; tab 1 shows the end picker.
					case 0: {
						// Both pickers are made visible before animating so the outgoing one is
						// seen sliding away.
						datePickerStart.setVisibility(View.VISIBLE);
						datePickerEnd.setVisibility(View.VISIBLE);
						MultipleAnimator animator = new MultipleAnimator(datePickerStart);
						animator.translationX(0);
						animator.chainAnimationWith(datePickerEnd);
						// The end picker is pushed right by the container width; with a width of
						// 1080 px it ends at x 1080, just off screen.
						animator.translationX(layoutContainer.getWidth());
						// When the first animator in the set ends, the end picker is hidden and
						// the start picker's description is announced.
						animator.getViewPropertyAnimators().get(0)
							.withEndAction(() -> {
								datePickerEnd.setVisibility(View.GONE);
								layoutCoordinator.announceForAccessibility(datePickerStart.getContentDescription());
							});
						animator.startAll();
						break;
					}
					case 1: {
						datePickerStart.setVisibility(View.VISIBLE);
						datePickerEnd.setVisibility(View.VISIBLE);
						MultipleAnimator animator = new MultipleAnimator(datePickerEnd);
						animator.translationX(0);
						animator.chainAnimationWith(datePickerStart);
						// Mirrors tab 0: the start picker leaves to the left by the container
						// width.
						animator.translationX(-layoutContainer.getWidth());
						animator.getViewPropertyAnimators().get(0)
							.withEndAction(() -> {
								datePickerStart.setVisibility(View.GONE);
								layoutCoordinator.announceForAccessibility(datePickerEnd.getContentDescription());
							});
						animator.startAll();
						break;
					}
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {}
		});
		// Posted so that it runs after layout, when getWidth is no longer 0. This starts the end
		// picker off screen to the right, matching the tab 0 layout.
		layoutContainer.post(() -> datePickerEnd.setTranslationX(layoutContainer.getWidth()));
		// A minimum 10 seconds before now keeps today selectable but rules out earlier days.
		datePickerStart.setMinDate(System.currentTimeMillis() - 10000);
		datePickerEnd.setMinDate(System.currentTimeMillis() - 10000);
		Calendar calendar = DateHelper.getCalendarInstance();
		datePickerStart.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
			.get(Calendar.DAY_OF_MONTH), (datePicker, year, month, dayOfMonth) -> {
			// Changes made while isUpdating is true are ignored. Once the flag is false, selecting
			// tab 1 runs onTabSelected case 1 and slides the end picker in.
			if (!isUpdating) {
				// After a start date is picked, move on to the end date tab
				isSettingEndFromStart = true;
				layoutTabs.getTabAt(1).select();
			}
		});
		datePickerEnd.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
			.get(Calendar.DAY_OF_MONTH), (datePicker, year, month, dayOfMonth) -> {
			if (!isUpdating) {
				isSettingEndFromStart = false;
			}
		});
		applyDates();
		// applyDates leaves isUpdating false, so it is set back to true to ignore the changes from
		// state restore until onViewStateRestored clears it.
		isUpdating = true;
		return view;
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Restore has finished in super, so from here on picker changes count as the user's own.
		isUpdating = false;
	}

	/**
	 * Each pending date is written into its picker once and then cleared, and a null field leaves
	 * that picker as it was. The pickers must already exist, so this can only run from
	 * onCreateView onward.
	 */
	public final void applyDates() {
		isUpdating = true;
		if (dateToSetStart != null) {
			DateHelper.setDateToDatePicker(dateToSetStart, datePickerStart);
			dateToSetStart = null;
		}
		if (dateToSetEnd != null) {
			DateHelper.setDateToDatePicker(dateToSetEnd, datePickerEnd);
			dateToSetEnd = null;
		}
		isUpdating = false;
	}

	public void onClickDone() {
		dismiss();
	}

	/**
	 * Declares no methods; the dialog keeps a reference to it in callback.
	 */
	public interface Callback {
	}
}

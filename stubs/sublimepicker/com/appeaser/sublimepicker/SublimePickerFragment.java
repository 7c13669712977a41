// Stand-in for SublimePicker (com.appeaser), which no registry here serves: only what the app calls.
package com.appeaser.sublimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.util.Calendar;

/**
 * A date picker dialog built on the platform DatePickerDialog. Confirming reports the picked day
 * through {@link Callback#onDateTimeRecurrenceSet}; cancelling reports {@link Callback#onCanceled}.
 */
public class SublimePickerFragment extends DialogFragment {
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";
    private static final String ARG_MIN_DATE = "minDate";
    private static final String ARG_MAX_DATE = "maxDate";

    /** Set by the caller; not kept across re-creation of the fragment. */
    public Callback callback;

    /**
     * Only the first day and the date range are carried into the arguments; display options and
     * the picker to show are dropped, so unlike SublimePicker no time or recurrence picker can
     * ever appear.
     */
    public static SublimePickerFragment create(SublimeOptions options) {
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, options.getYear());
        args.putInt(ARG_MONTH, options.getMonth());
        args.putInt(ARG_DAY, options.getDayOfMonth());
        args.putLong(ARG_MIN_DATE, options.getMinDate());
        args.putLong(ARG_MAX_DATE, options.getMaxDate());
        SublimePickerFragment fragment = new SublimePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year, month, dayOfMonth);
                        if (callback != null) {
                            callback.onDateTimeRecurrenceSet(new SelectedDate(picked));
                        }
                    }
                },
                args.getInt(ARG_YEAR, today.get(Calendar.YEAR)),
                args.getInt(ARG_MONTH, today.get(Calendar.MONTH)),
                args.getInt(ARG_DAY, today.get(Calendar.DAY_OF_MONTH)));
        long minDate = args.getLong(ARG_MIN_DATE, Long.MIN_VALUE);
        long maxDate = args.getLong(ARG_MAX_DATE, Long.MAX_VALUE);
        DatePicker picker = dialog.getDatePicker();
        if (minDate != Long.MIN_VALUE) {
            picker.setMinDate(minDate);
        }
        if (maxDate != Long.MAX_VALUE) {
            picker.setMaxDate(maxDate);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCanceled();
        }
    }

    public interface Callback {
        void onCanceled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate);
    }
}

/*
 * newInstance stores month, day and year in the arguments bundle, which survives recreation of the
 * fragment. onCreateDialog reads them back each time it builds the AlertDialog around a freshly
 * inflated binding. The listener lives in a plain field, not in the bundle, so after the system
 * recreates the fragment it is null until setListener is called again, and OK then does nothing.
 */
package com.norretix.pos.common;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.norretix.pos.databinding.MonthYearPickerBinding;

import java.util.Calendar;

/**
 * Picks a year and a month (R.layout.month_year_picker, day picker hidden). OK hands the choice to
 * the listener as onDateSet(null, year, month, day) with a 1-based month and the day given to
 * newInstance.
 */
public class YearMonthPickerDialog extends DialogFragment {
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";
    private static final String ARG_YEAR = "year";
    private static final int MIN_YEAR = 2000;

    private DatePickerDialog.OnDateSetListener listener;

    /** month is 1..12. */
    public static YearMonthPickerDialog newInstance(int month, int day, int year) {
        YearMonthPickerDialog dialog = new YearMonthPickerDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        args.putInt(ARG_YEAR, year);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // day is only passed on to onDateSet; nothing on screen shows or changes it.
        final int day = args.getInt(ARG_DAY);
        final MonthYearPickerBinding binding = MonthYearPickerBinding.inflate(getActivity().getLayoutInflater());
        binding.pickerDay.setVisibility(View.GONE);

        binding.pickerMonth.setMinValue(1);
        binding.pickerMonth.setMaxValue(12);
        // The month given to newInstance is not checked here against the 1..12 range.
        binding.pickerMonth.setValue(args.getInt(ARG_MONTH));

        // The upper bound is the later of the given year and the current year, so a future year
        // passed in stays selectable; a past one still allows up to the current year.
        int maxYear = Math.max(args.getInt(ARG_YEAR), Calendar.getInstance().get(Calendar.YEAR));
        binding.pickerYear.setMinValue(MIN_YEAR);
        binding.pickerYear.setMaxValue(maxYear);
        binding.pickerYear.setValue(args.getInt(ARG_YEAR));

        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Both pickers are read at the moment of the click. The DatePicker
                            // argument is null, so a listener must not use it.
                            listener.onDateSet(null, binding.pickerYear.getValue(), binding.pickerMonth.getValue(), day);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing through cancel() counts as a cancellation rather than a plain
                        // dismiss.
                        YearMonthPickerDialog.this.getDialog().cancel();
                    }
                })
                .create();
    }
}

/*
 * Opens the platform date and time pickers, preset to now or to a given time; the chosen values go
 * straight to the caller's listener.
 */
package tools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 弹出日期、时间选择框
 */
public class DateTimeUtils {
    private final Context context;

    public DateTimeUtils(Context context) {
        this.context = context;
    }

    /**
     * 日期选择框，默认今天
     */
    public void showDackPickerDialog(DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, as DatePickerDialog expects, so it is passed unchanged and
        // the listener's month is also 0-based.
        new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 时间选择框（24小时制），默认当前时间
     */
    public void showTimePickerDialog(TimePickerDialog.OnTimeSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        showTimePickerDialog(listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public void showTimePickerDialog(TimePickerDialog.OnTimeSetListener listener, int hourOfDay, int minute) {
        // true selects the 24-hour clock; hourOfDay runs from 0 to 23.
        new TimePickerDialog(context, listener, hourOfDay, minute, true).show();
    }
}

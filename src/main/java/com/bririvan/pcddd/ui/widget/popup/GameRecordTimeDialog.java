/*
 * A popup with three wheels that pick a year, a month and a day; its value is the chosen date as
 * whole seconds since the epoch. Construction fills the year wheel from 2015 to the current year
 * and the month wheel with 1 to 12, centers both on today, then calls updateDate. updateDate
 * rebuilds the day wheel when the month length changes, clamps the day and publishes the value.
 * The year and month listeners go through updateDate, while the day listener only stores the day
 * and value. The shared Calendar keeps the time of day from its creation, because only year, month
 * and day are ever set on it.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PopGameRecordTimeBinding;
import com.bririvan.pcddd.ui.widget.WheelView;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

import java.util.Calendar;

public class GameRecordTimeDialog extends BasePopup {
    private PopGameRecordTimeBinding binding;

    private Calendar calendar;

    /**
     * Today's date, read once at construction; the month is 1-based.
     */
    private final int currentYear;
    private final int currentMonth;
    private final int currentDay;

    /**
     * The current selection, with a 1-based month, kept in step with the wheels by updateDate and
     * the listeners.
     */
    private int year;
    private int month;
    private int day;

    /**
     * The day count the day wheel was last filled for. It stays 0 until the first updateDate, so
     * that first call always fills the wheel.
     */
    private int lastMaxDay;

    public GameRecordTimeDialog(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_game_record_time, null, false);
        setContentView(binding.getRoot());

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 2015; i <= currentYear; i++) {
            binding.thirdWheel.addItem(String.valueOf(i), i);
        }
        // The year is centered by its label and the month below by its index, so index
        // currentMonth - 1 is the label currentMonth.
        binding.thirdWheel.setCenterItem(String.valueOf(currentYear));

        for (int i = 1; i <= 12; i++) {
            binding.secondWheel.addItem(String.valueOf(i), i);
        }
        binding.secondWheel.setCenterItem(currentMonth - 1);

        binding.thirdWheel.refreshItems();
        binding.secondWheel.refreshItems();

        binding.thirdWheel.setOnSelectListener(yearListener);
        binding.secondWheel.setOnSelectListener(monthListener);
        binding.firstWheel.setOnSelectListener(dayListener);

        updateDate(currentYear, currentMonth, currentDay);
    }

    /**
     * Refills the day wheel only when the month length differs from the last fill, then clamps the
     * day to that length. For example, going from day 31 of month 1 to month 2 in a year not
     * divisible by 4 gives maxDay 28, so the day becomes 28 and wheel index 27 is centered.
     */
    private void updateDate(int year, int month, int day) {
        final int maxDay = getDaysInMonth(year, month);
        if (maxDay != lastMaxDay) {
            binding.firstWheel.clearItems();
            for (int i = 1; i <= maxDay; i++) {
                binding.firstWheel.addItem(String.valueOf(i), i);
            }
            binding.firstWheel.refreshItems();
            lastMaxDay = maxDay;
        }
        if (day > maxDay) {
            day = maxDay;
        }
        binding.firstWheel.setCenterItem(day - 1);

        this.year = year;
        this.month = month;
        this.day = day;
        // month is 1-based here, Calendar expects 0-based
        calendar.set(year, month - 1, day);
        // Integer division drops the milliseconds, so the value is in whole seconds.
        setValue(calendar.getTimeInMillis() / 1000);
    }

    private WheelView.OnSelectListener yearListener = new WheelView.OnSelectListener() {
        @Override
        public void onSelect(int id, Object year) {
            // The parameter hides the field, so the field is read through
            // GameRecordTimeDialog.this; picking the same year again does nothing.
            int newYear = (int) year;
            if (GameRecordTimeDialog.this.year != newYear) {
                updateDate(newYear, month, day);
            }
        }
    };

    private WheelView.OnSelectListener monthListener = new WheelView.OnSelectListener() {
        @Override
        public void onSelect(int id, Object month) {
            int newMonth = (int) month;
            if (GameRecordTimeDialog.this.month != newMonth) {
                // Keeps the stored day, which updateDate may clamp to the new month's length.
                updateDate(year, newMonth, GameRecordTimeDialog.this.day);
            }
        }
    };

    private WheelView.OnSelectListener dayListener = new WheelView.OnSelectListener() {
        @Override
        public void onSelect(int id, Object day) {
            // A day pick skips updateDate: the wheel holds only the days 1 to maxDay of the
            // current month, so no clamping or refill is needed.
            GameRecordTimeDialog.this.day = (int) day;
            calendar.set(year, month - 1, GameRecordTimeDialog.this.day);
            setValue(calendar.getTimeInMillis() / 1000);
        }
    };

    /**
     * 以年月计算当月天数
     */
    private int getDaysInMonth(int year, int month) {
        int daysInMonth;

        // February, and any value outside 1 to 12, gets 29 days when the year is divisible by 4
        // and 28 otherwise.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            default:
                daysInMonth = (year % 4 == 0) ? 29 : 28;
                break;
        }
        return daysInMonth;
    }

    @Override
    public void setValue(Object value) {
        // value must be non-null. A value equal to the current one is not passed on to BasePopup,
        // so picking the same timestamp again does not set it a second time.
        if (!value.equals(getValue())) {
            super.setValue(value);
        }
    }

    @Override
    public String getDisplayText() {
        // Only the month is padded to two digits: month 3 and day 5 give "<year>-03-5".
        return year + "-" + (month > 9 ? month : "0" + month)
                + "-" + day;
    }
}

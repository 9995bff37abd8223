/*
 * Shows a full-width dialog with year, month and day LoopView wheels whose labels carry 年, 月 and 日
 * suffixes. The constructor only stores initTime; onCreate inflates the layout and runs init. init
 * wires the two tap areas, picks the starting date from initTime or from tomorrow, and fills the
 * wheels with setYear, setMonths and setDay in that order. The month listener records monthIndex
 * before rebuilding days, because setDay takes the month from that field rather than from the
 * wheel.
 */
package com.jalvelix.baselib.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.widght.wheelview.LoopView;
import com.jalvelix.baselib.widght.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends Dialog {
    int day;
    LoopView loopYear;
    LoopView loopMonth;
    LoopView loopDay;
    TimePickerDialog.ChooseOnClickListener listener;
    int dayIndex;//当前日期
    int monthIndex;//当前月
    int yearIndex;
    private boolean isDismiss = true;
    /**
     * Must not be null, because getYear, getMonth and getDay call methods on it; text longer than
     * five characters is read at fixed positions in yyyy-MM-dd layout.
     */
    String initTime;

    public void setChooseOnClicklistener(ChooseOnClickListener listener) {
        this.listener = listener;
    }

    public interface ChooseOnClickListener {

        void ChooseOnClick(String time);
    }

    public TimePickerDialog(@NonNull Context context, String initTime, @StyleRes int themeResId) {
        super(context, themeResId);
        this.initTime = initTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        init(getContext());
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() and sizes the window to full width and the height of its
        // content, with the decor view's padding removed.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity = 80;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(attributes);

    }

    public void init(Context context) {
        loopYear = findViewById(R.id.year);
        loopMonth = findViewById(R.id.month);
        loopDay = findViewById(R.id.day);
        findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open and the caller gets the joined labels,
                // e.g. "2024年" + "03月" + "05日" = "2024年03月05日"; without one a tap only dismisses.
                if (listener != null) {
                    String time = loopYear.getSelectedItemValue() + loopMonth.getSelectedItemValue() + loopDay.getSelectedItemValue();
                    listener.ChooseOnClick(time);
                } else {
                    dismiss();
                }
            }
        });
        // The content area reacts to taps exactly as the top area does.
        findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String time = loopYear.getSelectedItemValue() + loopMonth.getSelectedItemValue() + loopDay.getSelectedItemValue();
                    listener.ChooseOnClick(time);
                } else {
                    dismiss();
                }
            }

        });

        // getDay and getMonth return zero-based indexes; the year passed on is tomorrow's, so on
        // the last day of a year the year list starts at the next year.
        dayIndex = getDay();
        monthIndex = getMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        yearIndex = calendar.get(Calendar.YEAR);
        setdate(yearIndex, monthIndex, dayIndex);


        loopYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps the current day before the year change rebuilds the list, so only the
                // length of February can move it.
                dayIndex = loopDay.getSelectedItem();
                setDay(dayIndex);
            }
        });

        loopMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Must be set before setDay, which takes the month from monthIndex.
                monthIndex = index;
                dayIndex = loopDay.getSelectedItem();
                setDay(dayIndex);
            }
        });

        loopDay.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });


    }

    public void setdate(int year, int month, int day) {
        setYear(year);
        setMonths(month);
        setDay(day);
    }

    public void setYear(int tear) {
        years.clear();
        Calendar calendar = Calendar.getInstance();
        // Starts at tear and ends 101 years after the current year; the initial position is
        // getYear() minus tear, so initTime "2026-05-01" with tear 2025 selects the second entry.
        for (int i = tear; i <= calendar.get(Calendar.YEAR) + 101; i++) {
            years.add(i + "年");
        }
        loopYear.setItems(years);
        loopYear.setInitPosition(getYear() - tear);
        loopYear.setTextSize(20);
    }

    public void setMonths(int month) {
        months.clear();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i + "月");
            } else {
                months.add("" + i + "月");
            }
        }
        loopMonth.setItems(months);
        // month is zero-based, so 0 selects "01月".
        loopMonth.setInitPosition(month);
        loopMonth.setTextSize(20);
    }

    public void setDay(int dayIndex) {
        // Strips the 年 suffix before parsing, e.g. "2024年" gives 2024; the month is monthIndex + 1
        // because the month wheel is not read here.
        int year = Integer.parseInt(loopYear.getSelectedItemValue().split("年")[0]);// 闰年判断  被4整除 非整百年，能被400整除的大整数
        int month = monthIndex + 1;
        calDays(year, month);

        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            if (i < 10) {
                dayList.add("0" + i + "日");
            } else {
                dayList.add(i + "日");
            }
        }
        LOG.i("Hw", dayIndex + "dayIndex   day" + day);
        days = dayList;
        loopDay.setItems(dayList);
        // The wheel is reset after its items change and before the clamped position is set; an
        // index past the end picks the last day, e.g. index 30 in a 30-day month gives 29.
        loopDay.reset();
        int position = dayIndex >= days.size() ? days.size() - 1 : dayIndex;
        loopDay.setInitPosition(position);
        loopDay.setTextSize(20);
    }

    public void calDays(int year, int month) {
        // 2024 gives February 29 days, 2100 gives 28.
        boolean isLeapYear = year % 4 == 0 && (year % 100 != 0) ? true : year % 400 == 0;
        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:

                case 3:

                case 5:

                case 7:

                case 8:

                case 10:

                case 12:
                    day = 31;
                    break;

                case 4:

                case 6:

                case 9:

                case 11:
                    day = 30;
                    break;
                case 2:
                    if (isLeapYear) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                    break;
            }
        }
    }

    List<String> years = new ArrayList<>();

    public int getYear() {
        // Reads the first four characters as the year, e.g. "2024-03-05" gives 2024; shorter text
        // uses tomorrow's year.
        if (initTime.length() > 5) {
            return Integer.parseInt(initTime.substring(0, 4));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return calendar.get(Calendar.YEAR);
    }

    List<String> months = new ArrayList<>();

    public int getMonth() {
        // This text, and any text of five characters or fewer, yields tomorrow's zero-based month.
        if (initTime.equals("指定日期")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            return calendar.get(Calendar.MONTH);
        }
        if (initTime.length() > 5) {
            // Characters 5 and 6 hold the month, so "03" becomes index 2.
            return Integer.parseInt(initTime.substring(5, 7)) - 1;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return calendar.get(Calendar.MONTH);
    }

    List<String> days = new ArrayList<>();

    public int getDay() {
        if (initTime.length() > 5) {
            // Characters 8 and 9 hold the day, so "05" becomes index 4; the fallback is tomorrow's
            // day minus one.
            return Integer.parseInt(initTime.substring(8, 10)) - 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return calendar.get(Calendar.DATE) - 1;
    }

    /**
     * 点击外部是否可以关闭弹窗
     */
    public boolean isDismiss() {
        return isDismiss;
    }

    public void setDismiss(boolean dismiss) {
        isDismiss = dismiss;
    }

}

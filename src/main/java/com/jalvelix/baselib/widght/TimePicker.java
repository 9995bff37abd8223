/*
 * Shows a three-wheel year, month and day picker inside a FrameLayout and keeps the day wheel's
 * length in step with the chosen year and month. Setup inflates the layout, wires the wheel
 * listeners and then fills the wheels with today's date through setYear, setMonths and setDay.
 * These must run in that order because setDay reads the year and month wheels. Year and month
 * changes rebuild the day list from the shared dayIndex, which the day listener updates on each
 * scroll. Callers read the result back as a compact digit string, a Date, or a hyphen-separated
 * value.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.DateUtils;
import com.jalvelix.baselib.utils.LOG;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * view   不会自己关闭
 */
public class TimePicker extends FrameLayout {
    int myYeay;//当前年
    int myMonth;//当前月
    int myDay;//当前日
    WheelView<String> loopYear;
    WheelView<String> loopMonth;
    WheelView<String> loopDay;
    ChooseOnClickListener listener;
    /**
     * Zero-based position of the selected day, updated by the day listener and by the date
     * setters, and reused when the year changes so the chosen day survives a rebuild of the day
     * list.
     */
    int dayIndex;//当前日期
    /**
     * Zero-based like Calendar.MONTH, so 0 selects "01" on the month wheel.
     */
    int monthIndex;//当前月
    int yearIndex;
    /**
     * Reapplied to a wheel each time its data is rebuilt, so setFontSize and setLineSpacing take
     * effect only on the next setYear, setMonths or setDay call.
     */
    float fontSize = 17;
    float lineSpacing = 20;
    private boolean isDismiss = true;//点击外部是否关闭

    public WheelView getLoopYear() {
        return loopYear;
    }

    public WheelView getLoopDay() {
        return loopDay;
    }

    public WheelView getLoopMonth() {
        return loopMonth;
    }

    public TimePicker(@NonNull Context context) {
        super(context);
        init(getContext());
    }

    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(getContext());
    }

    public void setChooseOnClicklistener(ChooseOnClickListener listener) {
        this.listener = listener;
    }

    public interface ChooseOnClickListener {
        void ChooseOnClick(String time);
    }

    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(getContext());
    }

    public void init(Context context) {
        // Inflates into this FrameLayout itself, so the three wheels become its children and the
        // findViewById calls below can reach them.
        LinearLayout.inflate(context, R.layout.view_pick_view, this);
        loopYear = findViewById(R.id.year);
        loopMonth = findViewById(R.id.month);
        loopDay = findViewById(R.id.day);

        // A year change only matters for February. It reuses the stored dayIndex, which the day
        // listener keeps current.
        loopYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                LOG.i("loopYear", "loopYear " + dayIndex);
                setDay(dayIndex);
            }
        });

        loopMonth.setOnItemSelectedListener((WheelView.OnItemSelectedListener) (wheelView, o, i) -> {
            // Reads the live day position before rebuilding, since setDay replaces the day list;
            // the stored value then feeds the clamp in setDay.
            dayIndex = loopDay.getSelectedItemPosition();
            LOG.i("loopMonth", "loopMonth " + dayIndex + "     " + loopDay.getSelectedItemPosition());
            setDay(dayIndex);
        });

        loopDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                LOG.i("loopDay", "loopDay " + i);
                dayIndex = i;
            }
        });

        // Calendar.DATE is one-based, so the 5th becomes index 4; Calendar.MONTH is already
        // zero-based and matches the month wheel's positions.
        dayIndex = getDay() - 1;
        monthIndex = getMonth();
        yearIndex = 0;
        setdate(getYear(), monthIndex, dayIndex);
    }

    public String getStringTime() {
        // Joins the three selections with no separator, e.g. "2024" + "03" + "05" gives
        // "20240305"; months and days are always two digits, so four-digit years give eight
        // characters.
        String result = loopYear.getSelectedItemData().toString() + loopMonth.getSelectedItemData() + loopDay.getSelectedItemData();
        return result;
    }

    public Date getDateTime() {
        // Parsing is left to DateUtils.parseDate, so the result depends on that method accepting
        // the eight-digit form built above.
        Date date = DateUtils.parseDate(getStringTime());
        return date;
    }

    /**
     * month is a zero-based index and day a zero-based day index, while year is a calendar year
     * that setYear turns into a wheel position.
     */
    public void setdate(int year, int month, int day) {
        setYear(year);
        setMonths(month);
        setDay(day);
    }

    /**
     * Calendar MONTH is zero-based and DATE one-based, so DATE - 1 gives the day wheel index;
     * dayIndex is stored as well so a later year change keeps this day.
     */
    public void setDate(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        setYear(calendar.get(Calendar.YEAR));
        setMonths(calendar.get(Calendar.MONTH));
        setDay(calendar.get(Calendar.DATE) - 1);
        dayIndex = calendar.get(Calendar.DATE) - 1;
    }

    public void setdate(String time) {
        Calendar calendar = Calendar.getInstance();
        // A null string falls back to the current date; otherwise the text must be something
        // DateUtils.parseDate can read.
        if (time == null) {
            calendar.setTime(new Date());
        } else {
            Date date = DateUtils.parseDate(time);
            calendar.setTime(date);
        }
        LOG.i("HW", time + "  " + calendar.get(Calendar.YEAR) + "    " + calendar.get(Calendar.MONTH) + "    " + calendar.get(Calendar.DATE));
        setYear(calendar.get(Calendar.YEAR));
        setMonths(calendar.get(Calendar.MONTH));
        setDay(calendar.get(Calendar.DATE) - 1);
        dayIndex = calendar.get(Calendar.DATE) - 1;
    }


    /**
     * Takes the same steps as setdate(String), including the fallback to now for null.
     */
    public void setDateFormToday(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time == null) {
            calendar.setTime(new Date());
        } else {
            Date date = DateUtils.parseDate(time);
            calendar.setTime(date);
        }
        LOG.i("HW", time + "  " + calendar.get(Calendar.YEAR) + "    " + calendar.get(Calendar.MONTH) + "    " + calendar.get(Calendar.DATE));
        setYear(calendar.get(Calendar.YEAR));
        setMonths(calendar.get(Calendar.MONTH));
        setDay(calendar.get(Calendar.DATE) - 1);
        dayIndex = calendar.get(Calendar.DATE) - 1;
    }

    List<String> years = new ArrayList<>();

    /**
     * The list always starts at the current year and runs to 101 years after it, 102 entries, so
     * the selected position is the offset from this year: with 2024 as now, tear = 2026 selects
     * position 2.
     */
    public void setYear(int tear) {
        years.clear();
        Calendar calendar = Calendar.getInstance();
        int i1 = calendar.get(Calendar.YEAR);
        for (int i2 = i1; i2 <= calendar.get(Calendar.YEAR) + 101; i2++) {
            years.add(i2 + "");
        }
        loopYear.setData(years);
        LOG.i("HW", tear + "tear");
        loopYear.setSelectedItemPosition(tear - calendar.get(Calendar.YEAR));
        loopYear.setTextSize(fontSize, true);
        loopYear.setLineSpacing(lineSpacing, true);
        loopYear.setCyclic(false);
        loopYear.setVisibleItems(3);
        loopYear.setCurvedArcDirection(1);
    }

    /**
     * Unlike setYear, the list starts at the given year, ends 99 years after the current one and
     * always selects its first entry; year 2020 with 2024 as now gives 2020 to 2123.
     */
    public void setYearFomToday(int year) {
        years.clear();
        Calendar calendar = Calendar.getInstance();
        int i1 = year;
        for (int i2 = i1; i2 <= calendar.get(Calendar.YEAR) + 99; i2++) {
            years.add(i2 + "");
        }
        loopYear.setData(years);
        LOG.i("HW", year + "tear");
        loopYear.setSelectedItemPosition(0);
        loopYear.setTextSize(fontSize, true);
        loopYear.setLineSpacing(lineSpacing, true);
        loopYear.setCyclic(false);
        loopYear.setVisibleItems(3);
        loopYear.setCurvedArcDirection(1);
    }

    List<String> months = new ArrayList<>();

    /**
     * Builds the fixed labels "01" to "12"; month is the zero-based position to select, matching
     * Calendar.MONTH.
     */
    public void setMonths(int month) {
        months.clear();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
        loopMonth.setData(months);
        loopMonth.setSelectedItemPosition(month);
        loopMonth.setTextSize(fontSize, true);
        loopMonth.setLineSpacing(lineSpacing, true);
        // Only the month wheel wraps from 12 back to 01; year and day wheels stop at their ends.
        loopMonth.setCyclic(true);
        loopMonth.setVisibleItems(3);
        loopMonth.setCurvedArcDirection(1);

    }

    List<String> days = new ArrayList<>();
    int day;

    public void setDay(int dayIndex) {

        // Year and month come from the wheels rather than parameters, so setYear and setMonths
        // must have filled them first; the label "03" parses to 3, the one-based month calDays
        // expects.
        int year = Integer.parseInt(loopYear.getSelectedItemData().toString());// 闰年判断  被4整除 非整百年，能被400整除的大整数
        int month = Integer.parseInt(loopMonth.getSelectedItemData());
        calDays(year, month);

        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            if (i < 10) {
                dayList.add("0" + i);
            } else {
                dayList.add("" + i);
            }
        }
        LOG.i("Hw", dayIndex + "   setDay  " + days.size());
        days = dayList;
        loopDay.setData(dayList);
        // Clamps an index past the new month's end to its last day: the 31st (index 30) rebuilt
        // for February 2023 selects index 27, the 28th.
        loopDay.setSelectedItemPosition(dayIndex >= days.size() ? days.size() - 1 : dayIndex);
        loopDay.setTextSize(fontSize, true);
        loopDay.setLineSpacing(lineSpacing, true);
        loopDay.setCyclic(false);
        loopDay.setVisibleItems(3);
        loopDay.setCurvedArcDirection(1);
    }

    public void calDays(int year, int month) {
        // 2024 and 2000 give true, 1900 gives false.
        boolean isLeapYear = year % 4 == 0 && (year % 100 != 0) ? true : year % 400 == 0;
        // Stores the month length in the day field instead of returning it; a month outside 1 to
        // 12 leaves day at its previous value.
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

    /**
     * Reads the clock on each call, so these three helpers return today's year, zero-based month
     * and one-based day.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }


    /**
     * Only stores the values in the fields; the wheels are left unchanged, unlike setdate.
     */
    public void setDate(int year, int month, int day) {
        this.myYeay = year;
        this.myMonth = month;
        this.myDay = day;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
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

    public String getYearValue() {

        return loopYear.getSelectedItemData();
    }

    public String getMonthValue() {

        return loopMonth.getSelectedItemData();
    }

    public String getDayValue() {

        return loopDay.getSelectedItemData();
    }

    public String getDateValue() {

        // Hyphen-separated form of the same selections, e.g. "2024-03-05".
        return String.format("%s-%s-%s", getYearValue(), getMonthValue(), getDayValue());
    }

}

/*
 * Formats dates as short Chinese relative labels. The superclass always renders "yyyy年 M月d日
 * HH:mm", and format splits that output on spaces into year, month-day and time, then puts a
 * period of day before the time. Today shows the time only, one or two days back add 昨天 or 前天, and
 * three to six days back in the same week of the month show a weekday name. Other dates in the
 * current year show month-day plus time, and other years show the full form. The label is then
 * placed into the constructor's pattern.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChineseDateFormat extends SimpleDateFormat {

    public static Locale LOCALE = Locale.CHINA;
    public static String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public static String[] DAY_PERIODS = {"中午", "凌晨", "早上", "下午", "晚上"};
    /**
     * The %s in this pattern receives the relative label; the default "%s" returns the label
     * unchanged.
     */
    public String pattern = "%s";

    public ChineseDateFormat(String pattern) {
        // Fixed internal pattern: the constructor argument never reaches SimpleDateFormat, and its
        // two spaces are what the split in format relies on.
        super(String.format(LOCALE, "%s %s %s", "yyyy年", "M月d日", "HH:mm"), LOCALE);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer out, @NonNull FieldPosition pos) {
        StringBuffer temp = super.format(date, out, pos);

        // This is SimpleDateFormat's own calendar, which super.format has just set to date.
        Calendar calendar = this.calendar;
        Calendar today = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String[] times = temp.toString().split(" ");
        String day = times[2];
        // Hour 12 picks entry 0; every other hour uses hour/6+1, so 0-5 gives 1, 6-11 gives 2,
        // 13-17 gives 3 and 18-23 gives 4. For 14:30 that is 14/6+1 = 3.
        String period = hour == 12 ? DAY_PERIODS[0] : DAY_PERIODS[hour / 6 + 1];
        String time = period + " " + day;
        String md = times[1] + " " + time;
        String full = times[0] + md;

        // Clears the whole buffer, including any text out held before the call.
        temp.delete(0, temp.length());
        if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            // Difference in day of year. A future date gives a negative value and ends in the
            // month-day form.
            int distanceDay = today.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            // Enters the switch for the same month, or for one or two days back across a month
            // boundary; a date ten days back in the previous month goes straight to month-day.
            if (today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) || distanceDay == 1 || distanceDay == 2) {
                // 判断日期
                switch (distanceDay) {
                    case 0:
                        // 当天
                        temp.append(time);
                        break;
                    case 1:
                        // 昨天
                        temp.append("昨天 ");
                        temp.append(time);
                        break;
                    case 2:
                        // 前天
                        temp.append("前天 ");
                        temp.append(time);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // 本周
                        if (calendar.get(Calendar.WEEK_OF_MONTH) == today.get(Calendar.WEEK_OF_MONTH)) {
                            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                temp.append(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                                temp.append(' ');
                                temp.append(time);
                            } else {
                                temp.append(md);
                            }
                        } else {
                            temp.append(md);
                        }
                        break;
                    default:
                        // 超过一周
                        temp.append(md);
                        break;
                }
            } else {
                temp.append(md);
            }
        } else {
            temp.append(full);
        }
        // Appends the filled-in pattern after the label, then deletes the label, so only the
        // pattern result is left in the buffer.
        int length = temp.length();
        temp.append(String.format(LOCALE, pattern, temp.toString()));
        temp.delete(0, length);
        return temp;
    }
}

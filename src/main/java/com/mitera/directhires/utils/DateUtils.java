/*
 * Static helpers that convert between compact integer dates (yyyyMMdd digits), integer clock times
 * (HMM or HHMM digits), dotted date strings, java.util.Date and Joda DateTime values, and that
 * build the option lists a picker shows: half-hour or hourly slots, 上午/下午 period choices and
 * thirty DateOption days. The only state involved lives in SP storage: saveTodayDate writes
 * getTodayDate's yyyyMMdd string under a key, and isSavedToday later compares that same string to
 * mark something as done once per day.
 */
package com.mitera.directhires.utils;

import android.text.TextUtils;

import com.mitera.directhires.module.contacts.entity.DateOption;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class DateUtils {
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());
        return cal.get(Calendar.YEAR);
    }

    /**
     * Splits the digits after the 4th and 6th characters, so 12345678 becomes "1234.56.78"; with
     * fewer than six digits substring throws, the exception is printed and the raw digits are
     * returned, while non-positive input yields null.
     */
    public static String formatDateInt(int date) {
        if (date > 0) {
            String strDate = String.valueOf(date);

            try {
                strDate = strDate.substring(0, 4) + "." + strDate.substring(4, 6) + "." + strDate.substring(6);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strDate;
        }
        return null;
    }

    /**
     * Keeps only the first four digits of each date as a year; a start year older than the current
     * year minus requireYears is shown as that cutoff plus 以前, and a non-positive end gives the
     * open-ended 至今 form. Returns "" when startDate is not positive or requireYears is negative.
     */
    public static String formatYearRange(int startDate, int endDate, int requireYears) {
        String start = "";
        String end = "";
        if (startDate > 0 && requireYears >= 0) {
            String strSD = String.valueOf(startDate);
            if (strSD.length() >= 4) {
                startDate = LText.getInt(strSD.substring(0, 4));
            }

            String strED = String.valueOf(endDate);
            // An endDate with fewer than four digits is left unchanged and printed as is if
            // positive.
            if (strED.length() >= 4) {
                endDate = LText.getInt(strED.substring(0, 4));
            }
            int compareD = getCurrentYear() - requireYears;
            if (startDate < compareD) {
                start = compareD + "以前";
            } else {
                start = startDate + "";
            }
            if (endDate <= 0) {//至今
                end = start + "-至今";
            } else {
                end = start + "-" + endDate;
            }
        }
        return end;
    }

    /**
     * A null calendar, like the final fallback, maps to 周一.
     */
    public static String getWeekdayName(Calendar ca) {
        if (ca == null) {
            return "周一";
        }
        if (Calendar.MONDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周一";
        } else if (Calendar.TUESDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周二";
        } else if (Calendar.WEDNESDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周三";
        } else if (Calendar.THURSDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周四";
        } else if (Calendar.FRIDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周五";
        } else if (Calendar.SATURDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周六";
        } else if (Calendar.SUNDAY == ca.get(Calendar.DAY_OF_WEEK)) {
            return "周日";
        } else {
            return "周一";
        }
    }

    public static String formatDate(Date date, java.text.SimpleDateFormat format) {
        if (date != null && format != null) {
            return format.format(date);
        }

        return null;
    }

    //上下午
    public static ArrayList<String> getPeriodOptions(DateTime time) {
        ArrayList<String> periods = new ArrayList<>();
        if ((time.getHourOfDay() + 2) > 12 || ((time.getHourOfDay() + 2 == 12) && (time.getMinuteOfHour() >= 30))) {
            periods.add("下午");
        } else {
            periods.add("上午");
            periods.add("下午");
        }
        return periods;
    }

    //加载时间
    public static ArrayList<String> buildTimeSlots(DateTime dateTime, int startHour, int endHour) {
        ArrayList<String> times = new ArrayList<>();
        if (dateTime.getDayOfYear() == new DateTime(System.currentTimeMillis()).getDayOfYear()) {
            // 是今天
            DateTime dt;
            if (dateTime.getMinuteOfHour() < 30) {
                // Truncates to the top of the hour before adding the lead, so seconds and millis
                // never leak into labels.
                dt = dateTime.minusMinutes(dateTime.getMinuteOfHour()).minusSeconds(dateTime.getSecondOfMinute()).minusMillis(dateTime.getMillisOfSecond())
                             .plusHours(2).plusMillis(30 * 60 * 1000);
            } else {
                dt = dateTime.minusMinutes(dateTime.getMinuteOfHour()).minusSeconds(dateTime.getSecondOfMinute()).minusMillis(dateTime.getMillisOfSecond())
                             .plusHours(3);
            }
            if (dt.getHourOfDay() < startHour) {
                dt = dt.minusMinutes(dt.getMinuteOfHour()).withHourOfDay(startHour);
            }
            // The first slot is added before any check. For endHour 12 the loop runs while the
            // hour is at most 12, so the last label is 12:30; otherwise it stops once the hour
            // equals endHour with minutes above zero, so endHour 18 ends with 18:00.
            do {
                times.add(dt.toString("hh:mm"));
                dt = dt.plus(30 * 60 * 1000);
            } while (endHour == 12 ? dt.getHourOfDay() <= endHour : !(dt.getHourOfDay() == endHour && dt.getMinuteOfHour() > 0));
        } else {
            // Other days start from that date's midnight plus startHour, ignoring the given time
            // of day.
            DateTime dt = DateTime.parse(dateTime.toString("yyyy-MM-dd")).plusHours(startHour);
            do {
                times.add(dt.toString("hh:mm"));
                dt = dt.plus(30 * 60 * 1000);
            } while (endHour == 12 ? dt.getHourOfDay() <= endHour : !(dt.getHourOfDay() == endHour && dt.getMinuteOfHour() > 0));
        }
        return times;
    }

    /**
     * A start at or after 12:30 offers only 下午; otherwise 下午 is added only if the end is strictly
     * after 12:30, so end 12:30 gives only 上午 and end 13:00 gives both.
     */
    public static ArrayList<String> getPeriodOptions(DateTime startTime, DateTime endTime) {
        ArrayList<String> periods = new ArrayList<>();

        if (startTime.getHourOfDay() > 12 || (startTime.getHourOfDay() == 12 && startTime.getMinuteOfHour() >= 30)) {
            periods.add("下午");
            return periods;
        }

        if (endTime.getHourOfDay() > 12 || (endTime.getHourOfDay() == 12 && endTime.getMinuteOfHour() > 30)) {
            periods.add("上午");
            periods.add("下午");
        } else {
            periods.add("上午");
        }

        return periods;
    }

    /**
     * Any parse failure, including a null argument, is printed and turns into null.
     */
    public static Date parseDate(String date, java.text.SimpleDateFormat format) {
        try {
            return format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Setting HOUR_OF_DAY to 24 on the default lenient Calendar rolls over to midnight of the next
     * day, while the input's minutes and seconds are kept.
     */
    public static Date getEndOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 24);
        return cal.getTime();
    }

    /**
     * True only when the stored value equals today's yyyyMMdd string written by saveTodayDate; a
     * missing value gives false.
     */
    public static boolean isSavedToday(String key) {
        String today = getTodayDate();
        String save = SP.get()
                        .getString(key);
        if (TextUtils.isEmpty(save)) {
            return false;
        }
        return !TextUtils.isEmpty(today) && save.equals(today);
    }

    /**
     * Digit count decides the split: 930 gives "9:30" with no leading zero, 1830 gives "18:30",
     * and one or two digits are treated as minutes, so 5 gives "00:05" and 45 gives "00:45". Both
     * zero gives two empty strings; five or more digits leave that side empty.
     */
    public static String[] formatTimeRange(int start, int end) {
        if (start == 0 && end == 0) {
            return new String[]{"", ""};
        }
        String st = "";
        String et = "";

        if ((start + "").length() == 3) {
            String sth = (start + "").substring(0, 1);
            String stm = (start + "").substring(1, 3);

            st = sth + ":" + stm;
        } else if ((start + "").length() == 4) {
            String sth = (start + "").substring(0, 2);
            String stm = (start + "").substring(2, 4);

            st = sth + ":" + stm;
        } else if ((start + "").length() == 1) {
            String stm = "0" + start + "";
            String sth = "00";

            st = sth + ":" + stm;
        } else if ((start + "").length() == 2) {
            String stm = start + "";
            String sth = "00";

            st = sth + ":" + stm;
        }


        if ((end + "").length() == 3) {
            String eth = (end + "").substring(0, 1);
            String etm = (end + "").substring(1, 3);

            et = eth + ":" + etm;
        } else if ((end + "").length() == 4) {
            String eth = (end + "").substring(0, 2);
            int ethI = Integer.valueOf(eth);
            // Only the end time rolls past midnight: 2400 becomes "次日00:00" and 2630 becomes
            // "次日2:30".
            if (ethI >= 24) {
                if (ethI == 24) {
                    eth = "次日00";
                } else {
                    eth = "次日" + (ethI - 24);
                }
            }
            String etm = (end + "").substring(2, 4);

            et = eth + ":" + etm;
        } else if ((end + "").length() == 1) {
            String etm = "0" + end + "";
            String eth = "00";

            et = eth + ":" + etm;
        } else if ((end + "").length() == 2) {
            String etm = end + "";
            String eth = "00";

            et = eth + ":" + etm;
        }

        return new String[]{st, et};
    }

    /**
     * Uses the device's default time zone, so the key stored by saveTodayDate changes at local
     * midnight.
     */
    public static String getTodayDate() {
        long now = System.currentTimeMillis();
        return new SimpleDateFormat("yyyyMMdd").format(new Date(now));
    }


    //930->09:30
    public static String formatTimeOfDay(int timeOfDay) {
        if (timeOfDay > 0) {
            String sTimeofDay = String.valueOf(timeOfDay);
            String sResult = "";
            try {
                if (sTimeofDay.length() > 3) {
                    sResult = sTimeofDay.substring(0, 2) + ":" + sTimeofDay.substring(2, 4);
                } else {
                    sResult = "0" + sTimeofDay.substring(0, 1) + ":" + sTimeofDay.substring(1, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                sResult = sTimeofDay;
            }
            return sResult;
        }
        return null;
    }

    public static String formatDateWithPeriod(DateTime dt) {
        if (dt == null) {
            return "";
        }
        // The Chinese text in these patterns is not made of pattern letters, so SimpleDateFormat
        // copies it literally; hh is the 12-hour clock, so 14:05 today prints "今天  下午  02:05".
        String pattern = "yyyy-MM-dd  上午  hh:mm";
        // Today is again matched by day of year only; the period follows the hour, with 12 and
        // later counted as afternoon.
        if (dt.getDayOfYear() == DateTime.now().getDayOfYear()) {
            pattern = "今天  上午  hh:mm";
            if (dt.getHourOfDay() >= 12) {
                pattern = "今天  下午  hh:mm";
            }
        } else {
            if (dt.getHourOfDay() >= 12) {
                pattern = "yyyy-MM-dd  下午  hh:mm";
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(dt.getMillis())
                  .toString();
    }

    /**
     * Uses the 24-hour "HH:mm" form and includes both ends: startHour 9 and endHour 11 give 09:00,
     * 09:30, 10:00, 10:30, 11:00.
     */
    public static ArrayList<String> buildHalfHourSlots(DateTime dateTime, int startHour, int endHour) {
        ArrayList<String> times = new ArrayList<>();

        DateTime dt = DateTime.parse(dateTime.toString("yyyy-MM-dd")).plusHours(startHour);

        do {
            times.add(dt.toString("HH:mm"));
            dt = dt.plus(1000 * 60 * 30);
        } while (!(dt.getHourOfDay() == endHour && dt.getMinuteOfHour() > 0));

        return times;
    }

    /**
     * Steps from startTime in 30-minute increments as "hh:mm"; only endTime's hour and minute
     * matter, and the loop also stops when the day changes. The first slot is always added, so
     * 9:00 to 10:15 gives 09:00, 09:30, 10:00.
     */
    public static ArrayList<String> buildSlotsBetween(DateTime startTime, DateTime endTime) {
        ArrayList<String> times = new ArrayList<>();
        int startDay = startTime.getDayOfYear();

        do {
            times.add(startTime.toString("hh:mm"));
            startTime = startTime.plus(1000 * 60 * 30);
            if (startTime.getDayOfYear() != startDay) {
                break;
            }
            if (startTime.getHourOfDay() > endTime.getHourOfDay()) {
                break;
            }
            if (startTime.getHourOfDay() == endTime.getHourOfDay() && startTime.getMinuteOfHour() > endTime.getMinuteOfHour()) {
                break;
            }
        } while (true);

        return times;
    }

    public static void saveTodayDate(String key) {
        SP.get()
          .putString(key, getTodayDate());
    }

    /**
     * Expects "yyyyMMdd HH:mm:ss" text; a ParseException is printed and 0 returned.
     */
    public static long parseToMillis(String ymdTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        try {
            return sdf.parse(ymdTime)
                      .getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Adds "HH" labels hour by hour from startHour and stops before a next hour past endHour; the
     * loop also ends when the next hour is 23, and that 23 is then appended. For 20 to 23 this
     * gives 20, 21, 22, 23; for 20 to 21 it gives 20, 21.
     */
    public static ArrayList<String> buildHourLabels(DateTime dateTime, int startHour, int endHour) {
        ArrayList<String> times = new ArrayList<>();

        DateTime dt = DateTime.parse(dateTime.toString("yyyy-MM-dd")).plusHours(startHour);
        DateTime end;
        do {
            times.add(dt.toString("HH"));
            end = dt.plus(1000 * 60 * 60);
            if (end.getHourOfDay() > endHour) {
                break;
            }
            dt = end;
        } while (end.getHourOfDay() != 23);
        if (end.getHourOfDay() == 23) {
            times.add(end.toString("HH"));
        }

        return times;
    }

    /**
     * Same walk as buildHourLabels, but labels use "H:mm", so 9 o'clock prints "9:00".
     */
    public static ArrayList<String> buildHourSlots(DateTime dateTime, int startHour, int endHour) {
        ArrayList<String> times = new ArrayList<>();

        DateTime dt = DateTime.parse(dateTime.toString("yyyy-MM-dd")).plusHours(startHour);
        DateTime end;
        do {
            times.add(dt.toString("H:mm"));
            end = dt.plus(1000 * 60 * 60);
            if (end.getHourOfDay() > endHour) {
                break;
            }
            dt = end;
        } while (end.getHourOfDay() != 23);
        if (end.getHourOfDay() == 23) {
            times.add(end.toString("H:mm"));
        }
        return times;
    }

    /**
     * When now plus two hours is past hourOfEnd the list starts tomorrow: with hourOfEnd 18, 16:30
     * keeps today and 17:00 skips it. A kept first entry carries the current time; later ones are
     * midnights.
     */
    public static List<DateOption> getNextThirtyDays(int hourOfEnd) {
        DateTime startDateTime = new DateTime(System.currentTimeMillis());
        List<DateOption> list = new ArrayList<>();

        if (startDateTime.getHourOfDay() + 2 > hourOfEnd) {
            startDateTime = DateTime.parse(startDateTime.toString("yyyy-MM-dd")).plusDays(1);
        }
        for (int i = 0; i < 30; i++) {
            DateOption dt = new DateOption(startDateTime);
            list.add(dt);
            // Re-parsing the date string drops the time of day before adding a day.
            startDateTime = DateTime.parse(startDateTime.toString("yyyy-MM-dd")).plusDays(1);
        }

        return list;
    }

    /**
     * Turns "yyyy.MM.dd" text into the yyyyMMdd integer; unparseable text gives 0.
     */
    public static int dateToInt(String date) {
        SimpleDateFormat dottedFormat = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            return Integer.valueOf(compactFormat.format(dottedFormat.parse(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reverse of dateToInt on strings, turning yyyyMMdd into yyyy.MM.dd, with "" on parse failure.
     */
    public static String reformatDate(String date) {
        SimpleDateFormat dottedFormat = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            return dottedFormat.format(compactFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}

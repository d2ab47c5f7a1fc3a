/*
 * Converts between the server's date strings and Date, LocalDate, Joda DateTime and display text.
 * Parsing uses SimpleDateFormat or java.time with fixed patterns. Many methods catch failures,
 * print the stack trace and return null, "" or the input, while some, such as fromRFC2616, let
 * exceptions through. Display text uses LanguageManager's current locale, and formattedDateTime
 * swaps in today and tomorrow strings from PokerAtlasApp resources. Formatters are built inside
 * each call and never kept in fields, because SimpleDateFormat is not thread-safe.
 */
package com.braridor.pokeratlasmobile.util;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.state.LanguageManager;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Date utilities.
 */
public class DateUtil {

    public static final String DATE_AT_TIME_FORMAT = "MM/dd/yy 'at' h:mm a";
    public static final String DATE_SHORT_FORMAT = "MM/dd/yy";
    public static final String STANDARD_DATE_FORMAT = "MMM d, yyyy";
    private static final String STANDARD_DATE_FORMAT_FR = "dd MMM yyyy";
    public static final String EXPIRES_AT_FORMAT = "h:mm a - MM/dd/yy";
    public static final String TIME_ONLY_FORMAT = "h:mm a";

    /**
     * Pattern letter Z writes and reads the offset as ±hhmm, e.g. -0400, with no colon.
     */
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String HEADER_FORMAT = "EEE, MMM dd, yyyy";
    private static final String HEADER_FORMAT_LONG = "EEEE, MMMM dd, yyyy";
    /**
     * Main pattern for server timestamps. Its Z offset must be ±hhmm, so strings ending in "Z" or
     * "-04:00" need dateAndTimeFromString's rewrite first.
     */
    public static final String ISO8601_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String ISO8601_MILLIS_TZ_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSX"; // 2017-06-28T15:20:00.000-04:00
    public static final String ISO8601_MILLIS_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; // 2017-06-28T15:20:00.000Z


    /**
     * Has no zone field, so SimpleDateFormat reads the time in the device's default zone.
     */
    private static final String ISO8601_SIMPLE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Short month and day, e.g. "Nov 6", used for clock items and date ranges.
     */
    private static final String CLOCK_ITEM_FORMAT = "MMM d";

    private static final String PURCHASE_HISTORY_FORMAT = "MMM dd, yyyy h:mm a"; // "October 07, 2015 5:28 PM"
    private static final String LOGGED_IN_AT_FORMAT = "h:mm a 'on' MM/d/yy";
    private static final String LAST_UPDATED_FORMAT = "MMM dd h:mm a";
    private static final String ISO_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Same pattern as ISO8601_SIMPLE_FORMAT; longer strings are cut to 19 characters before
     * parsing.
     */
    private static final String PLAYER_CARD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"; //2017-07-18T18:13:11.52

    /**
     * Formats the given date into an ISO8601 format, includes millis ex: 2011-07-07T11:15:35.517-0400
     */
    public static String toISO8601WithMillis(Date date) {
        // Formats in the device's default zone, so the offset written is the device's own.
        SimpleDateFormat sdf = new SimpleDateFormat(ISO8601_MILLIS_FORMAT, Locale.US);
        return sdf.format(date);
    }


    /**
     * Formats the given date into an ISO8601 format ex: 2011-07-07T11:15:35-0400
     */
    public static String toISO8601(Date date) {
        // Same as toISO8601WithMillis but without the millisecond field.
        SimpleDateFormat sdf = new SimpleDateFormat(ISO_FORMAT, Locale.US);
        return sdf.format(date);
    }


    /**
     * Parses the given ISO8601 date and time String, with millis, into a Date.
     * A trailing "Z" is treated as UTC.
     * Example: 2011-07-07T11:15:35.517-0400
     */
    public static Date fromISO8601(String dateStr) {
        return dateAndTimeFromString(dateStr, ISO8601_MILLIS_FORMAT);
    }


    /**
     * The time is read in the default zone; text that does not parse gives null, as in
     * fromISO8601.
     */
    public static Date fromISO8601Simple(String dateStr) {
        return dateAndTimeFromString(dateStr, ISO8601_SIMPLE_FORMAT); // for example 2011-07-07T11:15:35
    }


    public static Date fromISO8601Date(String dateStr) {
        // Null gives null. The result is midnight of that day in the default zone, and text that
        // does not parse is logged and gives null.
        if (dateStr == null) {
            return null;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(ISO_DATE_FORMAT, Locale.US);
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    // ex: Sun, 27 Jun 2010 13:05:17 GMT
    public static DateTime fromRFC2616(String dateStr) {

        // RFC 1123 is the pattern HTTP date headers use. Nothing is caught here, so malformed text
        // throws DateTimeParseException to the caller. The result is in UTC; the example above
        // gives 13:05:17 UTC.
        Instant instant = ZonedDateTime.parse(dateStr, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant();
        return new DateTime(instant.toEpochMilli(), DateTimeZone.forID("UTC"));
    }

    // ex: Tuesday, November 06, 2012
    public static Date fromDateHeaderLong(String dateStr) {
        // Parsed in the app's current locale, so day and month names must be in that language; the
        // time of day is dropped.
        return dateFromStringGeneric(dateStr, HEADER_FORMAT_LONG);
    }


    // Formatter for output. Example: "Tue, Nov 06, 2012"
    public static String getDateHeader(LocalDate date) {
        return formattedDateTime(date, HEADER_FORMAT);
    }

     // Formatter for output. Example: "Tuesday, November 06, 2012"
     public static String getDateHeaderLong(LocalDate date) {
         return formattedDateTime(date, HEADER_FORMAT_LONG);
     }

    public static String getDateForClockItem(String startDate) {

        // dateFromString drops the time, so only the calendar day counts; an empty or unparseable
        // string gives null.
        Date date = dateFromString(startDate, ISO8601_MILLIS_FORMAT);

        if (date == null) {
            return null;
        }

        // Short labels replace the whole text: today and tomorrow show their resource strings, and
        // other days show e.g. "Nov 6".
        return formattedDateTime(date, CLOCK_ITEM_FORMAT, true, true);
    }


    // The day of a tournament start time as a header date, or Today/Tomorrow; "" when it doesn't parse
    public static String getDateForScheduledTournament(String startTime) {
        Date date = dateFromString(startTime, ISO8601_MILLIS_FORMAT);
        if (date == null) {
            return "";
        }
        return formattedDateTime(date, HEADER_FORMAT, true, true);
    }


    public static String getDateForDigitalPlayerCard(String startDate) {

        try {
            // incoming date looks like 2017-07-18T18:13:11.52
            if (startDate.length() > 19) {
                startDate = startDate.substring(0, 19); // need in format of 2017-06-27T19:53:16
            }

            Date date = dateFromStringGeneric(startDate, PLAYER_CARD_FORMAT);

            // Always uses US month names; e.g. "2017-07-18T18:13:11" becomes "Jul 18, 2017".
            SimpleDateFormat format = new SimpleDateFormat(STANDARD_DATE_FORMAT, Locale.US);
            return format.format(date);

        } catch (Exception e) {
            // Unparseable text leaves date null and format throws. The fallback keeps the first
            // ten characters, the yyyy-MM-dd part, or returns the string as is when it has ten or
            // fewer.
            if (Util.isPresent(startDate) && (startDate.length() > 10)) {
                return startDate.substring(0, 10);
            }
        }
        return startDate;
    }


    /**
     * Returns a date that may contain "Today" or "Tomorrow" if appropriate.
     */
    public static String formattedDateTime(Date date, String formatting, boolean showTime, boolean short_version) {

        // The base text uses the current app locale and is returned unchanged when showTime is
        // false.
        SimpleDateFormat formatter = new SimpleDateFormat(formatting, LanguageManager.INSTANCE.getCurrentLocale());
        String cal = formatter.format(date);

        if (!showTime) {
            return cal;
        }

        // Days are compared by year and day of year in the default zone, so any time on the same
        // day counts.
        Calendar now = Calendar.getInstance();
        Calendar calToday = Calendar.getInstance();
        calToday.setTime(date);
        boolean isSameDay = (now.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar.DAY_OF_YEAR));

        // compare against a calendar moved to tomorrow, so year boundaries are handled
        Calendar tomorrow = Calendar.getInstance();
        // For example, on the last day of a year, tomorrow becomes day 1 of the next year, and the
        // year and day still match.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        boolean isTomorrow = (tomorrow.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) && tomorrow.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar.DAY_OF_YEAR));

        if (isSameDay) {
            // Short forms replace the text with a label; long forms pass the formatted text into
            // the today or tomorrow resource string.
            if (short_version) {
                cal = PokerAtlasApp.getMsg(R.string.date_today);
            } else {
                cal = PokerAtlasApp.getMsg(R.string.date_today_time, cal);
            }
        } else if (isTomorrow) {
            if (short_version) {
                cal = PokerAtlasApp.getMsg(R.string.date_tomorrow_abbrev);
            } else {
                cal = PokerAtlasApp.getMsg(R.string.date_tomorrow_time, cal);
            }
        }

        return cal;
    }


    // Formats a LocalDate for display using the current locale
    public static String formattedDateTime(LocalDate date, String formatting) {
        // A java.time formatter works on the LocalDate directly, with no zone involved.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatting, LanguageManager.INSTANCE.getCurrentLocale());
        return date.format(formatter);
    }


    /**
     * True only when the parsed date falls on today's calendar day in the default zone; null input
     * or any parse failure is logged and gives false.
     */
    public static boolean isSameDay(String date, String format) {


        boolean isSameDay = false;

        try {
            SimpleDateFormat simpleFormat = new SimpleDateFormat(format, Locale.US);
            Date d = simpleFormat.parse(date);

            Calendar now = Calendar.getInstance();
            Calendar calToday = Calendar.getInstance();
            calToday.setTime(d);

            isSameDay = (now.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar.DAY_OF_YEAR));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSameDay;
    }


    // Parses the string and drops the time of day, keeping only the date
    public static Date dateFromString(String dateStr, String inputFormat) {
        try {
            if (Util.isPresent(dateStr)) {
                SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.US);
                // Parsing and the yyyy-MM-dd round trip both use the default zone, so the result
                // is midnight of the local day.
                sdf.setTimeZone(TimeZone.getDefault());

                Date date = sdf.parse(dateStr);

                SimpleDateFormat output = new SimpleDateFormat(ISO_DATE_FORMAT, Locale.US);
                output.setTimeZone(TimeZone.getDefault());

                // Formatting to yyyy-MM-dd and parsing back drops the time; for example, 21:30
                // becomes 00:00 of that same local day.
                return output.parse(output.format(date));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Empty or null input reaches here and gives null.
        return null;
    }

    /**
     * Like dateFromString but parses in the app's current locale, for patterns with day or month
     * names. There is no empty check, so null fails inside the try and gives null.
     */
    private static Date dateFromStringGeneric(String dateStr, String inputFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, LanguageManager.INSTANCE.getCurrentLocale());
            sdf.setTimeZone(TimeZone.getDefault());

            Date date = sdf.parse(dateStr);

            SimpleDateFormat output = new SimpleDateFormat(ISO_DATE_FORMAT, Locale.US);
            return output.parse(output.format(date));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date dateAndTimeFromString(String dateStr, String inputFormat) {
        try {
            // A trailing "Z" or "±hh:mm" offset becomes the "±hhmm" form pattern letter Z parses.
            // Null input throws here, is caught, and gives null.
            dateStr = dateStr.replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");

            // Example: "2017-06-28T15:20:00.000-04:00" is rewritten to end in "-0400", and one
            // ending "000Z" to end in "000+0000", before parsing.
            SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.US);
            return sdf.parse(dateStr);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    // Converts the date string to the local date in the given time zone (UTC if none)
    public static LocalDate tourneyDateFromString(String dateStr, String timeZone) {
        // Null or empty input gives null.
        if (!Util.isPresent(dateStr)) return null;

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(ISO8601_MILLIS_FORMAT);

            // The offset in the string fixes the instant, which is then moved into timeZone.
            // Example: "2017-06-28T01:00:00.000+0000" in America/Chicago (UTC-5 in June) gives
            // 2017-06-27.
            ZonedDateTime utcdatetime = ZonedDateTime.parse(dateStr, formatter);
            // An unknown zone id throws, is caught and gives null.
            ZonedDateTime tztime = utcdatetime.withZoneSameInstant(ZoneId.of(timeZone != null ? timeZone : "UTC"));

            return tztime.toLocalDate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // Formats the time of day of the date string in the given time zone
    public static String formatStartTimeFromUtc(String dateStr, String timeZoneId) {

        if (!Util.isPresent(dateStr)) {
            return null;
        }

        try {
            // Create a format for the response string
            SimpleDateFormat format = new SimpleDateFormat(ISO8601_MILLIS_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
            // UTC is only the fallback zone; an offset in the string decides the instant, and it
            // must already be in ±hhmm form.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(dateStr);

            SimpleDateFormat convertFormat = new SimpleDateFormat(TIME_ONLY_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
            // Prints the time of day in timeZoneId, so 01:00 at +0000 shows as "8:00 PM" for
            // America/Chicago in an English locale. An unknown zone id falls back to GMT, and a
            // parse failure gives null.
            convertFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));

            return convertFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Converts a 24-hour time to a 12-hour time string
    public static String formattedTimeFromMilitary(int hour, int min) {

        try {
            // Out-of-range values (hour outside 0–23 or minute outside 0–59) throw, are caught and
            // give null; e.g. 13 and 5 give "1:05 PM".
            LocalTime time = LocalTime.of(hour, min); // military time, 10:05
            return time.format(DateTimeFormatter.ofPattern(TIME_ONLY_FORMAT, Locale.US)); // non-military

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // Same as the int form, for an hour and minute given as text; text that is not a number gives ""
    public static String formattedTimeFromMilitary(String hour, String min) {
        try {
            // Whitespace is trimmed first, so "13" and " 05" give "1:05 PM". Null, non-numeric or
            // out-of-range values give "".
            String time = formattedTimeFromMilitary(Integer.parseInt(hour.trim()), Integer.parseInt(min.trim()));
            return time != null ? time : "";
        } catch (Exception e) {
            return "";
        }
    }


    // Formats the time of day of the date string (with ISO8601 zone offset) in the given time zone
    public static String formatRegTimeFromUtc(String dateStr, String timeZoneId) {

        if (!Util.isPresent(dateStr)) {
            return null;
        }

        try {
            // Create a format for the response string
            SimpleDateFormat format = new SimpleDateFormat(ISO8601_MILLIS_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Rewrites a trailing Z to +0000 and ±hh:mm to ±hhmm first, so all three offset forms
            // parse; a failure gives "" rather than null.
            Date date = format.parse(dateStr.replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2"));

            SimpleDateFormat convertFormat = new SimpleDateFormat(TIME_ONLY_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
            convertFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));

            return convertFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String formatStandardDate(Date date) {

        String actualFormat = STANDARD_DATE_FORMAT;
        Locale locale = LanguageManager.INSTANCE.getCurrentLocale();

        if (locale.getLanguage().equals("fr")) {
            // French puts the day before the month
            actualFormat = STANDARD_DATE_FORMAT_FR;
        }

        // Other languages keep the month-first "MMM d, yyyy", with month names in the current
        // locale; a null date is not caught.
        SimpleDateFormat simpleFormat = new SimpleDateFormat(actualFormat, locale);
        return simpleFormat.format(date);
    }


    // Reformats a series start or end date ("yyyy-MM-dd") the same way as a member date
    public static String formattedSeriesDate(String seriesDate, String inputFormat) {
        return formattedMemberDate(seriesDate, inputFormat);
    }


    // Reformats a member date into the standard display format, or returns it unchanged on failure
    public static String formattedMemberDate(String receivedDate, String inputFormat) {
        String standardDate = receivedDate;

        try {
            // Parsed with US locale, then written in the current locale, day first for French.
            // Example: "2015-10-07" with "yyyy-MM-dd" gives "Oct 7, 2015" in English.
            SimpleDateFormat simpleFormat = new SimpleDateFormat(inputFormat, Locale.US);

            Date date = simpleFormat.parse(receivedDate);
            if (date == null) return standardDate;

            Locale locale = LanguageManager.INSTANCE.getCurrentLocale();
            String standardFormat = locale.getLanguage().equals("fr") ? STANDARD_DATE_FORMAT_FR : STANDARD_DATE_FORMAT;

            SimpleDateFormat simpleDate = new SimpleDateFormat(standardFormat, locale);
            standardDate = simpleDate.format(date);

        } catch (Exception e) {
            // Parse errors, including null input, leave the received text unchanged.
            e.printStackTrace();
        }

        return standardDate;
    }


    public static Date serverDate(String dateStr) {
        if (dateStr == null) {
            return null;
        }

        Date date = null;
        try {
            // Reads English names, and the offset must already be ±hhmm; null and unparseable text
            // both give null.
            SimpleDateFormat sdf = new SimpleDateFormat(ISO8601_MILLIS_FORMAT, Locale.ENGLISH);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Returns the time elapsed since the given ISO8601 dateStr as text,
     * or the date itself when it is more than a week ago.
     */
    public static String getElapsedTime(String dateStr) {
        try {
            SimpleDateFormat sdfDateTime = new SimpleDateFormat(ISO8601_MILLIS_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
            Date then = sdfDateTime.parse(dateStr);
            // A future date makes this negative, so every unit is at most zero; it reads "just
            // now", as does anything under one second.
            long different = System.currentTimeMillis() - then.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Splits the gap into whole days, hours, minutes and seconds, and only the largest
            // nonzero unit is shown. Example: 90,000,000 ms is 1 day (86,400,000) with 1 hour
            // left, so it reads as 1 day ago.
            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;

            StringBuilder duration = new StringBuilder(64);
            String s = "";

            // More than 7 whole days (8 or more) shows the date instead; exactly 7 still reads as
            // days ago.
            if (elapsedDays > 7) {
                // show the date
                SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_DATE_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
                s = sdf.format(then);
                return s;

            } else if (elapsedDays > 0) {
                s = PokerAtlasApp.getPluralMsg(R.plurals.date_days_ago, (int) elapsedDays, elapsedDays);
                duration.append(s);
            } else if (elapsedHours > 0) {
                s = PokerAtlasApp.getPluralMsg(R.plurals.date_hours_ago, (int) elapsedHours, elapsedHours);
                duration.append(s);
            } else if (elapsedMinutes > 0) {
                s = PokerAtlasApp.getPluralMsg(R.plurals.date_minutes_ago, (int) elapsedMinutes, elapsedMinutes);
                duration.append(s);
            } else if (elapsedSeconds > 0) {
                s = PokerAtlasApp.getPluralMsg(R.plurals.date_seconds_ago, (int) elapsedSeconds, elapsedSeconds);
                duration.append(s);
            } else {
                duration.append(PokerAtlasApp.getMsg(R.string.date_just_now));
            }
            return duration.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Null or unparseable input gives "".
            return "";
        }
    }


    public static String getLastUpdatedFormat(Date date) {
        String out = null;
        try {
            // If formatting throws, the Date's own toString text is used instead.
            SimpleDateFormat sdf = new SimpleDateFormat(LAST_UPDATED_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
            out = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            out = date.toString();
        }
        return out;
    }


    public static String getPurchaseHistoryFormat(Date date) {
        String out = null;
        try {
            // US-locale purchase time, e.g. "Oct 07, 2015 5:28 PM", with the same toString
            // fallback.
            SimpleDateFormat sdf = new SimpleDateFormat(PURCHASE_HISTORY_FORMAT, Locale.US);
            out = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            out = date.toString();
        }
        return out;
    }


    public static String getLoggedInAtFormat(Date date) {
        String out = null;
        try {
            // Time first, then date, e.g. "5:28 PM on 10/7/15", with the same toString fallback.
            SimpleDateFormat sdf = new SimpleDateFormat(LOGGED_IN_AT_FORMAT, Locale.US);
            out = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            out = date.toString();
        }
        return out;
    }


    // Time left as "m:ss", or "h:mm:ss" from one hour up; negative time counts as zero
    public static String millisToCountdown(long millis) {
        // Counts whole seconds, rounded down. Example: 3,725,000 ms is 3725 s, or 1 h 2 min 5 s,
        // giving "1:02:05"; 65,000 ms gives "1:05".
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }


    public static Integer getDayOfWeek() {
        Calendar now = Calendar.getInstance();
        // Uses Calendar's numbering in the default zone, from Sunday as 1 to Saturday as 7.
        int day = now.get(Calendar.DAY_OF_WEEK);

        return day;
    }

    // Date range from a start and an end date
    public static String getDateRange(String dateStart, String dateEnd) {
        // Both strings are read as yyyy-MM-dd; an end that is null or unparseable leaves the text
        // as "start - ".
        return getDateRange(fromISO8601Date(dateStart), fromISO8601Date(dateEnd));
    }

    public static String getDateRange(Date dateStart, Date dateEnd) {

        // Formats both dates as "MMM d" in the current locale, joined by " - "; the start date
        // must not be null.
        DateFormat fmt = new SimpleDateFormat(CLOCK_ITEM_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());

        return fmt.format(dateStart) + " - " + ((dateEnd != null) ? fmt.format(dateEnd) : "");
    }


    public static String getDateRangeLong(String dateStart, String dateEnd) {
        // Same as getDateRange but with "MMM d, yyyy", so both ends show the year.
        return getDateRangeLong(fromISO8601Date(dateStart), fromISO8601Date(dateEnd));
    }

    public static String getDateRangeLong(Date dateStart, Date dateEnd) {

        DateFormat fmt = new SimpleDateFormat(STANDARD_DATE_FORMAT, LanguageManager.INSTANCE.getCurrentLocale());
        return fmt.format(dateStart) + " - " + ((dateEnd != null) ? fmt.format(dateEnd) : "");
    }

}

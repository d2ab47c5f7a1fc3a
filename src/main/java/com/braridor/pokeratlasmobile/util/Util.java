/*
 * Static helpers for the screens: presence checks used as null-and-empty guards, currency and
 * number formatting, distances and map links, venue hours, BBCode and HTML text, colours, device
 * state and bitmaps. Text amounts all pass through parseAmount, which strips commas and turns
 * unreadable text into null. Each formatter then decides whether that null becomes null, "" or the
 * input text. The class keeps no state and has no public constructor.
 */
package com.braridor.pokeratlasmobile.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.braridor.pokeratlasmobile.objects.DailyHours;
import com.braridor.pokeratlasmobile.objects.DayHours;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Util {

    /**
     * K selects kilometres and MI miles. In the char overload, any char other than 'K' gives MI.
     */
    public enum Units {
        MI,
        K
    }

    /**
     * Mean Earth radii. distanceFromGeo multiplies the central angle in radians by one of these.
     */
    private static final double EARTH_RADIUS_MI = 3958.8;
    private static final double EARTH_RADIUS_KM = 6371.0;

    private Util() {
    }

    /**
     * Text is present when it is not null and not blank; "0" counts as present.
     */
    public static boolean isPresent(CharSequence text) {
        // String.trim strips only characters up to the space, so text made of a non-breaking space
        // still counts as present.
        return text != null && text.toString().trim().length() > 0;
    }

    /**
     * Each overload treats null as absent. Collections, maps, sparse arrays and arrays also need
     * at least one element.
     */
    public static boolean isPresent(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isPresent(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isPresent(SparseArray<?> array) {
        return array != null && array.size() > 0;
    }

    public static boolean isPresent(Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * Any non-null number is present, zero included. checkAmount is the check that rejects zero.
     */
    public static boolean isPresent(Number number) {
        return number != null;
    }

    /**
     * Overloads are chosen at compile time, so a String held in an Object variable lands here and
     * is not checked for blank.
     */
    public static boolean isPresent(Object object) {
        return object != null;
    }

    /**
     * Same result as isPresent on the string, so a blank string gives false.
     */
    public static boolean checkString(String text) {
        return isPresent(text);
    }

    public static boolean checkList(List<?> list) {
        return isPresent(list);
    }

    /**
     * Whole amounts show no cents ("$1,500"); others keep two decimals ("$0.50"). Null gives null.
     */
    public static String currencyFormat(Number amount, String locale) {
        if (amount == null) return null;
        double value = amount.doubleValue();
        // rint equals the value only when it has no fraction. So 1500.0 gets 0 digits, and 0.5 or
        // 10.25 get 2.
        int digits = value == Math.rint(value) ? 0 : 2;
        return formatCurrency(value, locale, digits);
    }

    /**
     * Text that is not a number gives null.
     */
    public static String currencyFormat(String amount, String locale) {
        // parseAmount strips commas first, so "1,500" formats like 1500.
        return currencyFormat(parseAmount(amount), locale);
    }

    public static String currencyFormatWithChange(Number amount, String locale) {
        if (amount == null) return null;
        // Always two decimals: 1500 gives "$1,500.00" for en-US.
        return formatCurrency(amount.doubleValue(), locale, 2);
    }

    /**
     * Text that is not a number gives "".
     */
    public static String currencyFormatWithChange(String amount, String locale) {
        // guaranteedFormat turns the null from unreadable text into "".
        return guaranteedFormat(currencyFormatWithChange(parseAmount(amount), locale), locale);
    }

    /**
     * A null amount, as from currencyFormat on text that is not a number, gives "".
     */
    public static String guaranteedFormat(String formattedAmount, String locale) {
        return formattedAmount != null ? formattedAmount : "";
    }

    /**
     * The entry fee of a bounty tournament: the buy-in and the bounty, e.g. "$100 + $50".
     */
    public static String calculateBountyBuyin(String buyIn, String bountyAmount, String locale) {
        // buyInText is null when buyIn is not a number. The last line then returns only the
        // bounty.
        String buyInText = currencyFormat(buyIn, locale);
        // A zero, empty or unreadable bounty leaves the buy-in alone: "100" with "0" gives "$100".
        if (!checkAmount(bountyAmount)) return buyInText;
        String bountyText = currencyFormat(bountyAmount, locale);
        // "100" with "50" gives "$100 + $50", and an unreadable buy-in with "50" gives "$50".
        return buyInText != null ? buyInText + " + " + bountyText : bountyText;
    }

    /**
     * False for null, empty, non-numeric or zero amounts.
     */
    public static boolean checkAmount(String amount) {
        Double value = parseAmount(amount);
        // The comparison unboxes the Double, so -0.0 also counts as zero.
        return value != null && value != 0;
    }

    public static String formatNumber(Number number) {
        if (number == null) return "";
        // Uses the device locale, not a locale argument as the currency helpers do, so grouping
        // and decimal marks follow system settings.
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(number);
    }

    /**
     * Groups thousands: "1234" gives "1,234". Text that is not a number is returned as it is.
     */
    public static String formatNumber(String number) {
        if (number == null) return "";
        Double value = parseAmount(number);
        if (value == null) return number;
        // The bound keeps longValue from saturating. Whole values at or past Long.MAX_VALUE stay
        // on the double path below.
        if (value == Math.rint(value) && Math.abs(value) < Long.MAX_VALUE) {
            return formatNumber(value.longValue());
        }
        // The number instance keeps at most three decimals, rounding half-even: "1234.5678" gives
        // "1,234.568" in en-US.
        return formatNumber((Number) value);
    }

    /**
     * Shortens large numbers: "1500" gives "1.5K", "2000000" gives "2M", "250" stays "250".
     */
    public static String kmbFormat(String number) {
        Double value = parseAmount(number);
        if (value == null) return number;
        // US symbols keep "." as the decimal mark on any device. "#.#" shows one decimal at most,
        // drops a zero decimal and rounds half-even, so 1250 gives "1.2K".
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        double abs = Math.abs(value);
        // Thresholds are tested from the largest down, so 2000000 matches M before K. Negatives
        // keep their sign: -1500 gives "-1.5K".
        if (abs >= 1_000_000_000) return format.format(value / 1_000_000_000) + "B";
        if (abs >= 1_000_000) return format.format(value / 1_000_000) + "M";
        if (abs >= 1_000) return format.format(value / 1_000) + "K";
        // Below 1000 the value is still rounded to one decimal: "250.75" gives "250.8".
        return format.format(value);
    }

    public static String getOrdinalSuffix(int number) {
        // abs keeps negatives in range, because % keeps the sign of its left operand. Endings 11
        // to 13 take "th": 112 gives "th", 121 gives "st".
        int lastTwo = Math.abs(number) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) return "th";
        switch (Math.abs(number) % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String truncate(String text, int maxLength) {
        // When text is not null, maxLength must not be negative, because substring would throw.
        // The cut counts UTF-16 units.
        if (text == null || text.length() <= maxLength) return text;
        return text.substring(0, maxLength);
    }

    /**
     * The result is a float pixel count truncated to an int.
     */
    public static int pixelsFromDip(Resources resources, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
    }

    /**
     * Great-circle distance; unit 'K' gives kilometres, anything else miles.
     */
    public static double distanceFromGeo(double lat1, double lng1, double lat2, double lng2, char unit) {
        // Only an upper-case 'K' selects kilometres, so 'k' gives miles.
        return distanceFromGeo(lat1, lng1, lat2, lng2, unit == 'K' ? Units.K : Units.MI);
    }

    public static double distanceFromGeo(double lat1, double lng1, double lat2, double lng2, Units unit) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // Haversine formula: a is the square of half the chord between the points, computed from
        // the latitude and longitude deltas in radians.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // c is the central angle in radians. atan2 of the two square roots stays well behaved as a
        // nears 0 or 1.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (unit == Units.K ? EARTH_RADIUS_KM : EARTH_RADIUS_MI) * c;
    }

    /**
     * Distance in miles with one decimal, e.g. "3.2 mi".
     */
    public static String distanceDisplay(double lat1, double lng1, double lat2, double lng2) {
        // Locale.US keeps "." as the decimal mark, and %.1f rounds half-up: 3.25 miles gives "3.3
        // mi".
        return String.format(Locale.US, "%.1f mi", distanceFromGeo(lat1, lng1, lat2, lng2, Units.MI));
    }

    /**
     * Directions to the venue: its coordinates when known, else its address.
     */
    public static String googleMapUriFromVenue(Venue venue) {
        String destination = "";
        if (venue != null) {
            if (venue.getLatitude() != null && venue.getLongitude() != null) {
                // Coordinates win even when an address exists. The venue name is used only when
                // neither coordinates nor an address are present.
                destination = venue.getLatitude() + "," + venue.getLongitude();
            } else if (isPresent(venue.getFullAddress())) {
                destination = venue.getFullAddress();
            } else if (isPresent(venue.getName())) {
                destination = venue.getName();
            }
        }
        // Uri.encode escapes commas and spaces, so "32.7,-117.1" goes in as "32.7%2C-117.1". An
        // empty destination still yields a link.
        return "https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(destination);
    }

    public static String getTodaysHours(DailyHours dailyHours) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the numbering getDayHours expects.
        // The device time zone picks the day.
        return getDayHours(dailyHours, Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Day 1 is Sunday through 7 Saturday. Each [open, close] pair gives "open - close", pairs are
     * joined by ", "; a day with no hours gives its type ("Closed"), an unknown day "".
     */
    public static String getDayHours(DailyHours dailyHours, int day) {
        if (dailyHours == null) return "";
        // alwaysOpen is a Boolean, and null counts as not always open. This check runs before any
        // day is looked at.
        if (Boolean.TRUE.equals(dailyHours.getAlwaysOpen())) return "Open 24 Hours";
        DayHours dayHours;
        switch (day) {
            case Calendar.SUNDAY:
                dayHours = dailyHours.getSun();
                break;
            case Calendar.MONDAY:
                dayHours = dailyHours.getMon();
                break;
            case Calendar.TUESDAY:
                dayHours = dailyHours.getTue();
                break;
            case Calendar.WEDNESDAY:
                dayHours = dailyHours.getWed();
                break;
            case Calendar.THURSDAY:
                dayHours = dailyHours.getThu();
                break;
            case Calendar.FRIDAY:
                dayHours = dailyHours.getFri();
                break;
            case Calendar.SATURDAY:
                dayHours = dailyHours.getSat();
                break;
            // Any number outside 1 to 7 leaves dayHours null, so the method returns "".
            default:
                dayHours = null;
        }
        if (dayHours == null) return "";
        List<String> ranges = new ArrayList<>();
        if (dayHours.getHours() != null) {
            for (List<String> range : dayHours.getHours()) {
                // Null or empty ranges are skipped. A one-element range shows only its opening
                // time, and elements past the second are ignored.
                if (range == null || range.isEmpty()) continue;
                String open = formatHour(range.get(0));
                ranges.add(range.size() > 1 ? open + " - " + formatHour(range.get(1)) : open);
            }
        }
        // Two ranges such as ["10:00","14:00"] and ["18:00","23:00"] come out as two parts joined
        // by ", ". The type is consulted only when no range produced text.
        if (!ranges.isEmpty()) return android.text.TextUtils.join(", ", ranges);
        String type = dayHours.getType();
        if (!isPresent(type)) return "";
        // Only "closed", in any letter case, is rewritten as "Closed". Other types are shown as
        // sent.
        return "closed".equalsIgnoreCase(type) ? "Closed" : type;
    }

    /**
     * "18:30" or "1830" gives "6:30 PM"; other text is kept.
     */
    private static String formatHour(String time) {
        if (time == null) return "";
        // Colons are dropped first, so "9:30" becomes "930" and takes the three-digit branch.
        String digits = time.trim().replace(":", "");
        if (digits.matches("\\d{3,4}")) {
            // The last two digits are minutes and the rest hours: "930" gives 9 and 30, and "1830"
            // gives 18 and 30. A null result falls back to the input text.
            String formatted = DateUtil.formattedTimeFromMilitary(
                    Integer.parseInt(digits.substring(0, digits.length() - 2)),
                    Integer.parseInt(digits.substring(digits.length() - 2)));
            if (formatted != null) return formatted;
        }
        return time;
    }

    /**
     * BBCode ([b], [i], [u], [s], [url], [img], [color], [size], [quote], [list], [*]) to HTML;
     * line breaks become &lt;br&gt;. Null gives "".
     */
    public static String bbcodeToHtml(String bbcode) {
        if (bbcode == null) return "";
        String html = bbcode;
        // $1 keeps the optional slash, so [b] and [/b] become a matching pair of tags.
        html = html.replaceAll("(?i)\\[(/?)(b|i|u|s)\\]", "<$1$2>");
        // Quotes around the address are optional. With (?s) the lazy .*? lets link text span lines
        // and stops at the first [/url].
        html = html.replaceAll("(?is)\\[url=[\"']?([^\\]\"']*)[\"']?\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>");
        html = html.replaceAll("(?is)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>");
        html = html.replaceAll("(?is)\\[img\\](.*?)\\[/img\\]", "<img src=\"$1\">");
        html = html.replaceAll("(?is)\\[color=[\"']?([^\\]\"']*)[\"']?\\](.*?)\\[/color\\]", "<font color=\"$1\">$2</font>");
        // Size and alignment tags are removed together with their values, keeping the text between
        // them.
        html = html.replaceAll("(?i)\\[/?(size|center|left|right)(=[^\\]]*)?\\]", "");
        // [quote=name] loses its name, and only the blockquote element is kept.
        html = html.replaceAll("(?i)\\[(/?)quote(=[^\\]]*)?\\]", "<$1blockquote>");
        html = html.replaceAll("(?i)\\[list(=[^\\]]*)?\\]", "<ul>");
        html = html.replaceAll("(?i)\\[/list\\]", "</ul>");
        html = html.replaceAll("(?i)\\[\\*\\]", "<li>");
        // \r?\n covers both line-end styles, so "a\r\nb" gives "a<br>b". It runs last, after every
        // tag pattern.
        html = html.replaceAll("\r?\n", "<br>");
        return html;
    }

    /**
     * Post markup as plain text for a TextView. Null gives "".
     */
    public static String formatTableTalkHtml(String markup) {
        if (markup == null) return "";
        // fromHtml drops tags and resolves entities. trim then removes the line breaks that block
        // tags leave at either end.
        return Html.fromHtml(markup, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static boolean isWebUrl(String url) {
        if (!isPresent(url)) return false;
        // The text is trimmed before parsing, so a URL with surrounding spaces passes. A scheme
        // without a host, such as "http:foo", does not.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && isPresent(uri.getHost());
    }

    /**
     * "#RRGGBB", "#AARRGGBB", the same without "#", or a colour name; anything else gives the
     * default.
     */
    public static int parseColorOrDefault(String color, int defaultColor) {
        if (!isPresent(color)) return defaultColor;
        String value = color.trim();
        // Bare hex gets a "#" so parseColor accepts it: "FF0000" becomes "#FF0000". Three-digit
        // forms throw inside parseColor and give the default.
        if (value.matches("[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8}")) value = "#" + value;
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * A colour resource of that name (e.g. "MidnightBlue"), else a colour string, else MidnightBlue.
     */
    public static int getColorFromName(Context context, String name) {
        // Looked up first, so every return path shares the same fallback colour.
        int fallback = ContextCompat.getColor(context, com.braridor.pokeratlasmobile.R.color.MidnightBlue);
        if (!isPresent(name)) return fallback;
        // getIdentifier returns 0 when no colour resource has that name. The name then goes to
        // parseColorOrDefault as a colour string such as "#336699".
        int id = context.getResources().getIdentifier(name.trim(), "color", context.getPackageName());
        if (id != 0) return ContextCompat.getColor(context, id);
        return parseColorOrDefault(name, fallback);
    }

    /**
     * "yyyy-MM-dd" from a year, a month 1-12 and a day; "" when any part is missing.
     */
    public static String toISO8601(Integer year, Integer month, Integer day) {
        if (year == null || month == null || day == null) return "";
        // Each part is zero-padded to its width and not range-checked. Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    @SuppressWarnings("deprecation")
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline, and so does having no active network.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // isConnected stays false while a network is still connecting.
        return info != null && info.isConnected();
    }

    public static boolean gpsEnabled(Context context) {
        // Either provider counts, so network location alone makes this true even with GPS off.
        return hasGpsOfDeviceEnabled(context) || hasGpsOfNetworkEnabled(context);
    }

    public static boolean hasGpsOfDeviceEnabled(Context context) {
        return isProviderEnabled(context, LocationManager.GPS_PROVIDER);
    }

    public static boolean hasGpsOfNetworkEnabled(Context context) {
        return isProviderEnabled(context, LocationManager.NETWORK_PROVIDER);
    }

    private static boolean isProviderEnabled(Context context, String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled.
        return manager != null && manager.isProviderEnabled(provider);
    }

    /**
     * True while one of the app's activities is started.
     */
    public static boolean appInForeground(Context context) {
        // ProcessLifecycleOwner reaches STARTED with the first started activity and drops back,
        // after a short delay, once the last one stops.
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // On newer Android versions getRunningServices reports only the caller's own services.
        // Matching is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws the view at its measured size; a view that measures empty gives null.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size with no parent limit, so MATCH_PARENT
        // does not fill a screen here.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // createBitmap rejects zero sizes, so an empty view returns null before reaching it.
        if (width <= 0 || height <= 0) return null;
        // layout must follow measure, or draw would use the view's old bounds.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Scales the bitmap so that its longer side is maxSize, keeping the aspect ratio.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 1600 x 900 bitmap with maxSize 800 has ratio 1.78 and becomes 800 x 450. A square
        // takes the else branch, and smaller bitmaps are scaled up to maxSize too.
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            // max(1, ...) keeps a very wide image from rounding to zero height, which
            // createScaledBitmap rejects.
            height = Math.max(1, Math.round(maxSize / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, Math.round(maxSize * ratio));
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Resizes as getResizedBitmap, then rotates by orientation degrees.
     */
    public static Bitmap getResizedRotatedBitmap(Bitmap bitmap, int maxSize, int orientation) {
        Bitmap resized = getResizedBitmap(bitmap, maxSize);
        // % 360 catches 0, 360 and -360, which need no rotation, and returns the resized bitmap
        // unchanged.
        if (orientation % 360 == 0) return resized;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // A 90 or 270 degree turn swaps width and height in the result. The filter flag smooths
        // the rotated pixels.
        return Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
    }

    /**
     * Base64 image data, with or without a "data:image/...;base64," prefix; bad data gives null.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (!isPresent(base64)) return null;
        // When the text starts with "data:", only the part after the first comma is decoded.
        String data = base64.startsWith("data:") && base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            // decode throws IllegalArgumentException on malformed Base64. Bytes that are no image
            // make decodeByteArray return null instead.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Double parseAmount(String amount) {
        if (amount == null) return null;
        // Commas are dropped as grouping marks: "1,500.50" gives 1500.5. parseDouble also accepts
        // forms such as "1e3", while "$100" fails and gives null.
        String cleaned = amount.trim().replace(",", "");
        if (cleaned.isEmpty()) return null;
        try {
            return Double.parseDouble(cleaned);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String formatCurrency(double value, String locale, int fractionDigits) {
        NumberFormat format = NumberFormat.getCurrencyInstance(toLocale(locale));
        // Minimum and maximum are set equal so the digit count is exact: with 0, 1500 gives
        // "$1,500", and with 2, "$1,500.00" for en-US.
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        return format.format(value);
    }

    /**
     * "en-US" or "en_US"; a missing locale or one without a country is US English.
     */
    private static Locale toLocale(String locale) {
        if (!isPresent(locale)) return Locale.US;
        Locale result = Locale.forLanguageTag(locale.trim().replace('_', '-'));
        // A language without a country, such as "fr", has no currency of its own, so US English is
        // used. "fr_CA" becomes fr-CA.
        return result.getCountry().isEmpty() ? Locale.US : result;
    }
}

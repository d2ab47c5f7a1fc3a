// Stand-in for Pushwoosh's inbox style (the Pushwoosh SDK is not served): colours and empty text
// that the inbox stand-in's list (InboxFragment) is drawn with.
package com.pushwoosh.inbox.ui;

import android.graphics.Color;

public final class PushwooshInboxStyle {
    public static int backgroundColor = Color.WHITE;
    public static int titleColor = Color.BLACK;
    public static int dateColor = Color.DKGRAY;
    public static int descriptionColor = Color.DKGRAY;
    public static int readTitleColor = Color.GRAY;
    public static int readDateColor = Color.GRAY;
    public static int readDescriptionColor = Color.GRAY;
    public static String listEmptyText = "";

    private PushwooshInboxStyle() {
    }

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public static void setTitleColor(int color) {
        titleColor = color;
    }

    public static void setDateColor(int color) {
        dateColor = color;
    }

    public static void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public static void setReadTitleColor(int color) {
        readTitleColor = color;
    }

    public static void setReadDateColor(int color) {
        readDateColor = color;
    }

    public static void setReadDescriptionColor(int color) {
        readDescriptionColor = color;
    }

    public static void setListEmptyText(String text) {
        listEmptyText = text;
    }
}

/*
 * Holds string labels grouped as Action and Category values in two nested classes, with no logic
 * of its own. Some labels appear in both groups: "Venue", "Series" and "Tournament" are each
 * defined in Action and in Category with the same text.
 */
package com.braridor.pokeratlasmobile.objects.enums;

public class GAConstants
{
    /**
     * The fields here and in Category are static but not final, so an assignment anywhere changes
     * the value that every later reader sees.
     */
    public static class Action
    {
        public static String VENUE = "Venue";
        public static String DIRECTIONS = "Directions";
        public static String FAVORITE = "Favorite";
        public static String CALL = "Call";
        public static String CHECK_IN = "CheckIn";
        public static String TOURNAMENT = "Tournament";
        public static String SERIES = "Series";
        public static String NO_SHOW = "NoShow";
        public static String ARRIVED = "Arrived";
        public static String SIGN_OUT = "SignOut";
        public static String REGISTERED = "Registered";
        public static String APP = "App";
        public static String CASH_GAME = "CashGame";
        public static String ONSITE = "Onsite";
        public static String CANCELLED = "Cancelled";
        public static String SIGN_IN = "SignInPokerAtlas";
        public static String JOIN_POKERATLAS = "JoinPokerAtlas";
    }

    public static class Category
    {
        public static String VENUE = "Venue";
        public static String SERIES = "Series";
        public static String RATE = "Rate";
        public static String ADS = "Ads";
        public static String TOURNAMENT = "Tournament";
        public static String OWL = "OWL";
        public static String USER = "User";
        public static String SHARES = "Shares";
        public static String SEARCH = "Search";
    }
}

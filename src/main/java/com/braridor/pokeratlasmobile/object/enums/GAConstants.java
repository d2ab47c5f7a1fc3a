/*
 * Groups label strings under two nested classes, Category and Action, read as qualified static
 * fields such as Category.VENUE. The fields are static but not final, so they are not compile-time
 * constants and an assignment to one is seen by every later reader.
 */
package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Enumeration of all google analytic constant values.
 * </p>
 * 
 */
public class GAConstants {
	
	public static class Category {	
		public static String RATE = "Rate";
		public static String SHARES = "Shares";
		public static String VENUE = "Venue";
		public static String SERIES = "Series";
		public static String TOURNAMENT = "Tournament";
		public static String SEARCH = "Search";
		public static String USER = "User";
		public static String OWL = "OWL";
		public static String ADS = "Ads";
	}
	
	/**
	 * SERIES, VENUE and TOURNAMENT here hold the same strings as in Category, so only the
	 * enclosing class tells the two uses apart.
	 */
	public static class Action {
		public static String APP = "App";
		public static String CHECK_IN = "CheckIn";
		public static String DIRECTIONS = "Directions";
		public static String CALL = "Call";
		public static String SERIES = "Series";
		public static String VENUE = "Venue";
		public static String TOURNAMENT = "Tournament";
		public static String CASH_GAME = "CashGame";
		public static String ONSITE = "Onsite";
		public static String JOIN_POKERATLAS = "JoinPokerAtlas";
		public static String SIGN_IN = "SignInPokerAtlas";
		public static String SIGN_IN_FACEBOOK = "SignInFacebook";
		public static String SIGN_OUT = "SignOut";
		public static String FAVORITE = "Favorite";
		public static String ARRIVED = "Arrived";
		public static String NO_SHOW = "NoShow";
		public static String REGISTERED = "Registered";
		public static String CANCELLED = "Cancelled";
	}
}

package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the different objects and what their path prefixes are called in the web URLs 
 * </p>
 * 
 */
public enum WebPath {
	/**
	 * Values are lowercase, hyphenated URL path segments without slashes; USERS is the only
	 * plural.
	 */
	VENUE("poker-room"),
	SERIES("poker-tournament-series"),
	TOURNAMENT("poker-tournament"),
	CASH_GAME("poker-cash-game"),
	USERS("users"),
	TABLE_TALK("table-talk");
	
	private String name;
	
	/**
	 * <p>
	 * Creates a <code>WebPath</code> with a name.
	 * </p>
	 * 
	 * @param name name of <code>WebPath</code>
	 */
	private WebPath(String name){
		this.name = name;
	}
	
	/**
	 * <p>
	 * Finds an <code>WebPath</code> by its name.
	 * </p>
	 * 
	 * @param name search string for looking up <code>WebPath</code>
	 * @return the <code>WebPath</code> based on the name
	 */
	public static WebPath getByName(String name){
		// Matches whole segments exactly, so "/poker-room" or "Poker-Room" returns null.
		for(WebPath type: WebPath.values()){
			if(type.getName().equals(name))
				return type;
		}
		return null;
	}

	/**
	 * <p>
	 * Getter method that returns the name.
	 * </p>
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * <p>
	 * Setter method that sets the name. 
	 * </p>
	 *
	 * @param name name of <code>WebPath</code>
	 */
	public void setName(String name) {
		this.name = name;
	}
}

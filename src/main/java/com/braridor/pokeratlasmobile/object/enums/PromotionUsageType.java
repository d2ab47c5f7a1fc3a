package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the different ways and promo can be used.
 * </p>
 * 
 * 
 */
public enum PromotionUsageType {
	/**
	 * Names are lowercase snake_case and are compared exactly, so "Login" finds nothing.
	 */
	LOGIN("login"),
	OTHER("other"),
	CLUB_ACCESS("club_access"),
	PLAYER_CARD("player_card"),
	BALANCE_LOOKUP("balance_lookup");
	
	private String name;
	
	/**
	 * <p>
	 * Creates a <code>PromotionUsageType</code> with a name.
	 * </p>
	 * 
	 * @param name name of <code>PromotionUsageType</code>
	 */
	private PromotionUsageType(String name){
		this.name = name;
	}
	
	/**
	 * <p>
	 * Finds an <code>PromotionUsageType</code> by its name.
	 * </p>
	 * 
	 * @param name search string for looking up <code>PromotionUsageType</code>
	 * @return the <code>PromotionUsageType</code> based on the name
	 */
	public static PromotionUsageType getByName(String name){
		// The first exact match in declaration order wins. No match returns null, never OTHER.
		for(PromotionUsageType type: PromotionUsageType.values()){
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
	 * @param name name of <code>PromotionUsageType</code>
	 */
	public void setName(String name) {
		// Renaming a shared constant changes what getByName accepts for every caller.
		this.name = name;
	}
}

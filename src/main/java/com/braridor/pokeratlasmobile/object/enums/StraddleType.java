package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the possible types of straddles a cash game can have.
 * </p>
 * 
 */
public enum StraddleType {
	/**
	 * UNKNOWN (-1) is a real constant that getById(-1) returns. NONE (0) means straddling is not
	 * allowed, not that the value is missing.
	 */
	UNKNOWN(-1, "Unknown"),
	NONE(0, "Not allowed"),
	SINGLE_LIVE_UTG(10,"UTG only"),
	SINGLE_AND_DOUBLE(15,"Single and double straddle"),
	UNLIMITED(20,"Unlimited"),
	BUTTON_ONLY(25,"Only the button may straddle"),
	BEHIND_BUTTON(30,"Behind the button may straddle"),
	MISSISSIPPI_ANY_POSITION(40,"Mississippi Straddle (any position)"),
	UTG_AND_BUTTON(50,"UTG and button may straddle"),
	/**
	 * OTHER_STRADDLE takes id 100, above all others; ids are spaced out, not consecutive.
	 */
	OTHER_STRADDLE(100,"Other");
	
	private int id;
	private String name;
	
	/**
	 * <p>
	 * Creates a <code>StraddleType</code> object with id and name.
	 * </p>
	 * 
	 * @param id id of <code>StraddleType</code>
	 * @param name name of <code>StraddleType</code>
	 */
	private StraddleType(int id, String name){
		this.id = id;
		this.name = name;
	}
	
	/**
	 * <p>
	 * Finds an <code>StraddleType</code> by its id.
	 * </p>
	 * 
	 * @param id id used to search for an <code>StraddleType</code>.
	 * @return the <code>StraddleType</code> based on its id.
	 */
	public static StraddleType getById(int id){
		// An id without a constant, such as 35, returns null instead of UNKNOWN.
		for(StraddleType type: StraddleType.values()){
			if(type.getId() == id)
				return type;
		}
		return null;
	}

	/**
	 * <p>
	 * Getter method that returns the id.
	 * </p>
	 *
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * <p>
	 * Setter method that sets the id. 
	 * </p>
	 *
	 * @param id id of <code>StraddleType</code>
	 */
	public void setId(int id) {
		this.id = id;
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
	 * @param name name of <code>StraddleType</code>
	 */
	public void setName(String name) {
		this.name = name;
	}	
	
}

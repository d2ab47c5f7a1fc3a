package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the possible types of kills a cash game can have.
 * </p>
 * 
 */
public enum KillType {
	/**
	 * UNKNOWN uses -1, so getById(-1) returns it, unlike GameType.getById(-1), which returns null.
	 */
	UNKNOWN(-1, "Unknown"),
	/**
	 * Id 0 is OTHER_KILL, not "no kill"; that is NONE at 100.
	 */
	OTHER_KILL(0, "Other"),
	QUARTER(10,"Quarter kill"),
	THIRD(15,"Thir kill"),
	HALF(20,"Half kill"),
	FULL(30,"Full kill"),
	DOUBLE(40,"Double kill"),
	PLAYER_CHOICE(50,"Player choice"),
	NONE(100,"None");
	
	private int id;
	private String name;
	
	/**
	 * <p>
	 * Creates a <code>KillType</code> object with id and name.
	 * </p>
	 * 
	 * @param id id of <code>KillType</code>
	 * @param name name of <code>KillType</code>
	 */
	private KillType(int id, String name){
		this.id = id;
		this.name = name;
	}
	
	/**
	 * <p>
	 * Finds an <code>KillType</code> by its id.
	 * </p>
	 * 
	 * @param id id used to search for an <code>KillType</code>.
	 * @return the <code>KillType</code> based on its id.
	 */
	public static KillType getById(int id){
		// An id without a constant, such as 25, returns null rather than UNKNOWN.
		for(KillType type: KillType.values()){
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
	 * @param id id of <code>KillType</code>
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
	 * @param name name of <code>KillType</code>
	 */
	public void setName(String name) {
		this.name = name;
	}	
}

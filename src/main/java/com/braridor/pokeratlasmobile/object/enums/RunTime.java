package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the possible runTimes a cash game can run.
 * </p>
 * 
 * 
 */
public enum RunTime {
	/**
	 * UNKNOWN has the same text, "Occasionally", as OCCASIONALLY (id 40). Only the id tells them
	 * apart, and getById(-1) returns UNKNOWN.
	 */
	UNKNOWN(-1, "Occasionally"),
	/**
	 * Ids leave gaps; for example, 5 through 9 have no constant, and getById returns null for
	 * them.
	 */
	OTHER_RUN_TIME(0, "Other run time"),
	DAYTIME(1, "Daytime"),
	TWO_TIMES_PER_WEEK(2, "2 times per week"),
	THREE_TIMES_PER_WEEK(3, "3 times per week"),
	FRIDAY_AND_SATURDAY(4, "Friday and Saturday"),
	ALWAYS(10, "Always"),
	ONE_OR_TWO_TABLES(20, "One or two tables"),
	ONE_TABLE(23, "Usually one Table"),
	ONLY_BUSIER_HOURS(30, "Only busier hours"),
	EVERY_MORNING(31, "Every morning"),
	MOST_EVENINGS(32, "Most evenings"),
	WEEKENDS_ONLY(35, "Weekends only"),
	WEEKENDS_AND_EVENINGS(38,"Weekends and evenings"),
	OCCASIONALLY(40, "Occasionally"),
	RARELY(50,"Rarely"),
	ONCE_PER_WEEK(90, "Once per week"),
	ONCE_PER_MONTH(95, "Once per month"),
	NO_LONGER_RUNS(96, "No longer runs"),
	WEEKDAYS(97, "Weekdays");
	
	private int id;
	private String name;
	
	/**
	 * <p>
	 * Finds an <code>RunTime</code> by its id.
	 * </p>
	 * 
	 * @param id id used to search for an <code>RunTime</code>.
	 * @return the <code>RunTime</code> based on its id.
	 */
	public static RunTime getById(int id){
		// Linear scan in declaration order. The first matching id wins, so ids must stay unique.
		for(RunTime rt: RunTime.values()){
			if(rt.getId() == id)
				return rt;
		}
		return null;
	}
	
	/**
	 * <p>
	 * Creates a <code>RunTime</code> object with id and name.
	 * </p>
	 * 
	 * @param id id of <code>RunTime</code>
	 * @param name name of <code>RunTime</code>
	 */
	RunTime(int id, String name){
		this.id = id;
		this.name = name;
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
	 * @param id id of <code>RunTime</code>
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
	 * @param name name of <code>RunTime</code>
	 */
	public void setName(String name) {
		this.name = name;
	}
}

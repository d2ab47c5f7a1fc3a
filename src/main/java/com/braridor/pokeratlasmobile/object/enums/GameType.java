package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the possible game types a venue or occurrence can schedule.
 * </p>
 * 
 */
public enum GameType {
	/**
	 * Arguments are id, full name, short name, abbreviation, filterOn and hasLimitType. Ids must
	 * stay unique because getById returns the first match. They follow neither declaration order
	 * nor a gap-free range, and values() walks this written order, so HOLDEM (id 1) comes after
	 * thirteen earlier entries.
	 */
	TEN_GAME_MIX(15,"10-Game Mix", "10-Game", "10G", false, true),
	TWO_7_SINGLE_DRAW(17, "2-7 Single Draw", "2-7SD", "27S", false, true),
	FIVE_CARD_DRAW(20, "5 Card Draw", "Draw5", "5CD", false, true),
	EIGHT_GAME_MIX(13, "8-Game Mix", "8-Game", "8G", false, true),
	NINE_GAME_MIX(14, "9-Game Mix", "9-Game", "9G", false, true),
	A_5(19, "A-5", "A-5", "A-5", false, true),
	BADUGI(16, "Badugi", "Badugi", "Bdg", false, true),
	MEXICAN(26, "Mexican", "Mexican", "Mex", false, true),
	/**
	 * Only six types set filterOn: Omaha 8/b, Omaha Hi, Holdem, HORSE, Stud and Stud 8/b.
	 */
	OMAHA_8_B(3, "Omaha 8/b", "Omaha8", "O8", true, true),
	OMAHA_HI(2, "Omaha Hi", "Omaha", "O", true, true),
	OTHER(7, "Other", "Other", "Other", false, true),
	PINEAPPLE(24, "Pineapple", "Pineapple", "PAPL", false, true),
	HOLDEM_OMAHA(11, "Holdem/Omaha", "HA", "HA", false, true),
	HOLDEM(1, "Holdem", "Holdem", "H", true, true),
	CRAZY_PINEAPPLE(27, "Crazy Pineapple", "Crazy Pineapple", "CRPI", false, true),
	BIG_O_5_CARD_OMAHA(28, "Big O - 5 Card Omaha", "Big O", "Big O", false, true),
	LAZY_PINEAPPLE(30, "Lazy Pineapple", "Lazy Pineapple", "LAPL", false, true),
	
	/**
	 * From here on hasLimitType is false, except for the last entry, CRAZY_PINEAPPLE_8_OR_BETTER.
	 * The flag decides the value, not the blank line above.
	 */
	HORSE(9, "HORSE", "HORSE", "HORSE", true, false),
	HOSE(10, "HOSE", "HOSE", "HOSE", false, false),
	MIXED(6, "Mixed", "M", "M", false, false),
	TWO_7_TRIPLE_DRAW(18, "2-7 Triple Draw", "2-7TD", "27D", false, false),
	CHINESE(21, "Chinese", "Chinese", "CH", false, false),
	CHINESE_OPEN(22, "Chinese (Open)", "OFC", "OFC", false, false),
	DEALERS_CHOICE(29, "Dealer's Choice", "Dlr Choice", "Dealer's Choice", false, false),
	OMAHA8_STUD8(12, "Omaha8/Stud8", "O8/S8", "O8/S8", false, false),
	RAZZ(8, "Razz", "Razz", "Razz", false, false),
	ROSE(23, "ROSE", "ROSE", "ROSE", false, false),
	STUD(4, "Stud", "Stud", "Stud", true, false),
	STUD_8_B(5, "Stud 8/b", "Stud8", "Stud8", true, false),
	CHINESE_PINEAPPLE_OPEN(31, "Chinese Pineapple (Open)", "OFCP", "OFCP", false, false),
	CRAZY_PINEAPPLE_8_OR_BETTER(32, "Crazy Pineapple 8 or Better", "Crazy Pineapple 8/B", "CP8B", false, true);
	
	private int id;
	private String name;
	private String shortName;
	private String abbrv;
	private boolean filterOn;
	private boolean hasLimitType;
	
	/**
	 * <p>
	 * Creates a <code>GameType</code> object with an id.
	 * </p>
	 * 
	 * @param id id of <code>GameType</code>
	 * @param name name of <code>GameType</code>
	 */
	private GameType(int id, String name, String shortName, String abbrev, boolean filterOn, boolean hasLimitType) {
		this.id = id;
		this.name = name;
		this.shortName = shortName;
		this.abbrv = abbrev;
		this.filterOn = filterOn;
		this.hasLimitType = hasLimitType;
	}
	
	/**
	 * <p>
	 * Finds an <code>GameType</code> by its id.
	 * </p>
	 * 
	 * @param id id used to search for a <code>GameType</code>
	 * @return the <code>GameType</code> object based on its id, otherwise null
	 */
	public static GameType getById(int id){
		// -1 is treated as "no game type" and returns null before any scan. Any other id without a
		// constant, such as 0, also returns null.
		if(id == -1)
			return null;
		for(GameType type: GameType.values()){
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
	 * @param id id of <code>GameType</code>
	 */
	public void setId(int id) {
		// Each constant is a single shared instance, so a new id changes getById results across
		// the whole process. If two constants share an id, the later one can no longer be found.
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
	 * @param name name of <code>GameType</code>
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * <p>
	 * Getter method that returns the shortName.
	 * </p>
	 *
	 * @return the shortName
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * <p>
	 * Setter method that sets the shortName.
	 * </p>
	 *
	 * @param shortName shortName of <code>GameType</code>
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * <p>
	 * Getter method that returns the abbrv.
	 * </p>
	 *
	 * @return the abbrv
	 */
	public String getAbbrv() {
		return abbrv;
	}

	/**
	 * <p>
	 * Setter method that sets the abbrev.
	 * </p>
	 *
	 * @param abbrv abbreviation of <code>GameType</code>
	 */
	public void setAbbrv(String abbrv) {
		this.abbrv = abbrv;
	}
	
	/**
	 * <p>
	 * Getter method that is filterOn.
	 * </p>
	 *
	 * @return the filterOn
	 */
	public boolean isFilterOn() {
		return filterOn;
	}

	/**
	 * <p>
	 * Setter method that sets the filterOn.
	 * </p>
	 *
	 * @param filterOn filterOn value
	 */
	public void setFilterOn(boolean filterOn) {
		this.filterOn = filterOn;
	}
	
	/**
	* <p>
	* Getter method that has LimitType.
	* </p>
	*
	* @return the hasLimitType
	*/
	public boolean isHasLimitType() {
		return hasLimitType;
	}

	/**
	 * <p>
	 * Setter method that sets the hasLimitType.
	 * </p>
	 *
	 * @param hasLimitType hasLimitType value
	 */
	public void setHasLimitType(boolean hasLimitType) {
		this.hasLimitType = hasLimitType;
	}
}

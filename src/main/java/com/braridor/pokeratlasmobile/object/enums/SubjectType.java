package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Enumeration to keep track of all the subjects that can be followed.
 * </p>
 * 
 */
public enum SubjectType {
    /**
     * Names are CamelCase and compared exactly; "CashGame" and "TableTalk" contain no space or
     * underscore.
     */
    AREA("Area"),
    TOURNAMENT("Tournament"),
    VENUE("Venue"),
    CASH_GAME("CashGame"),
    TABLE_TALK("TableTalk"),
    SERIES("Series");
    
    private String name;
    
    /**
     * <p>
     * Creates a <code>SubjectType</code> with a name.
     * </p>
     * 
     * @param name name of <code>SubjectType</code>
     */
    private SubjectType(String name){
        this.name = name;
    }
    
    /**
     * <p>
     * Finds an <code>SubjectType</code> by its name.
     * </p>
     * 
     * @param name search string for looking up <code>SubjectType</code>
     * @return the <code>SubjectType</code> based on the name
     */
    public static SubjectType getByName(String name){
        // The first exact match wins; an unmatched name returns null.
        for(SubjectType type: SubjectType.values()){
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
     * @param name name of <code>SubjectType</code>
     */
    public void setName(String name) {
        // Setting a name on a shared constant changes lookups for all callers.
        this.name = name;
    }
}

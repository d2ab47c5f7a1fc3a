package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Enumeration to keep track of events that can be sent over
 * the Pushwoosh Service
 * </p>
 * 
 */
public enum PushwooshEvents {
    /**
     * Names are CamelCase with no spaces, and getByName matches them case-sensitively.
     */
    ADDED_FAVORITE("AddedFavorite"),
    VIEWED_SERIES("ViewedSeries"),
    VIEWED_TOURNEY("ViewedTourney"),
    VIEWED_CLOCK("ViewedClock"),
    OWL_ARRIVED("OwlArrived"),
    WROTE_REVIEW("WroteReview"),
    WROTE_TABLE_TALK("WroteTableTalk"),
    WROTE_FEEDBACK("WroteFeedback"),
    RATE_POKERATLAS("RatePokerAtlas"),
    OPEN_POKER_ATLAS("OpenPokerAtlas");
    
    private String name;
    
    /**
     * <p>
     * Creates a <code>PushwooshEvents</code> with a name.
     * </p>
     * 
     * @param name name of <code>PushwooshEvents</code>
     */
    private PushwooshEvents(String name){
        this.name = name;
    }
    
    /**
     * <p>
     * Finds an <code>PushwooshEvents</code> by its name.
     * </p>
     * 
     * @param name search string for looking up <code>PushwooshEvents</code>
     * @return the <code>PushwooshEvents</code> based on the name
     */
    public static PushwooshEvents getByName(String name){
        // An unknown name returns null, so a null result has to be handled wherever this is
        // called.
        for(PushwooshEvents type: PushwooshEvents.values()){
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
     * @param name the name to set
     */
    public void setName(String name) {
        // Each constant is a single shared instance; setName changes its name for all code and for
        // later lookups.
        this.name = name;
    }
}

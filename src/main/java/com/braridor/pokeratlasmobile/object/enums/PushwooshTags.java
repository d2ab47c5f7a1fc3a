package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Enumeration to keep track of tags that can be sent over
 * the Pushwoosh Service
 * </p>
 * 
 */
public enum PushwooshTags {
    /**
     * Unlike PushwooshEvents, these names contain spaces, such as "User Name"; getByName needs the
     * spaced form exactly.
     */
    USER_NAME("User Name"),
    HAS_COMPLETED_RATING("Has Completed Rating"),
    AREA("Area"),
    STATE("State");
    
    private String name;
    
    /**
     * <p>
     * Creates a <code>PushwooshTags</code> with a name.
     * </p>
     * 
     * @param name name of <code>PushwooshTags</code>
     */
    private PushwooshTags(String name){
        this.name = name;
    }
    
    /**
     * <p>
     * Finds an <code>PushwooshTags</code> by its name.
     * </p>
     * 
     * @param name search string for looking up <code>PushwooshTags</code>
     * @return the <code>PushwooshTags</code> based on the name
     */
    public static PushwooshTags getByName(String name){
        // Exact, case-sensitive scan, so "user name" or "UserName" returns null.
        for(PushwooshTags type: PushwooshTags.values()){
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
        this.name = name;
    }
}

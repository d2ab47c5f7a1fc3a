package com.braridor.pokeratlasmobile.object.enums;

/**
 * <p>
 * Represents all the possible objects that can be favorited in the app
 * </p>
 */
public enum FavoriteType {
    /**
     * These names are the exact strings getByName compares against, case-sensitively, so "venue"
     * matches nothing.
     */
    VENUE("Venue"),
    SERIES("Series"),
    TOURNAMENT("Tournament"),
    TOURNAMENT_OCCURRENCE("TournamentOccurrence"),
    CASH_GAME("CashGame");

    private String name;

    /**
     * <p>
     * Creates a <code>FavoriteType</code> with a name.
     * </p>
     *
     * @param name
     *            name of <code>FavoriteType</code>
     */
    private FavoriteType(String name) {
        this.name = name;
    }

    /**
     * <p>
     * Finds an <code>FavoriteType</code> by its name.
     * </p>
     *
     * @param name
     *            search string for looking up <code>FavoriteType</code>
     * @return the <code>FavoriteType</code> based on the name
     */
    public static FavoriteType getByName(String name) {
        // Scans in declaration order; the first exact match wins, and an unmatched name returns
        // null.
        for (FavoriteType type : FavoriteType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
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
     * @param name
     *            name of <code>FavoriteType</code>
     */
    public void setName(String name) {
        // Each constant exists once, so renaming it here changes it for every caller and for later
        // getByName lookups.
        this.name = name;
    }
}

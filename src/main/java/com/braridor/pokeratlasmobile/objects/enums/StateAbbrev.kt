/*
 * Pairs each US state, DC, Puerto Rico and each Canadian province and territory with its
 * two-letter postal abbreviation, and turns a full name, such as a geocoder's admin area, back
 * into the constant. find normalizes the input once, then compares it against each constant's
 * stateName in declaration order and returns the first match. There is no lookup by abbreviation
 * and no cached map, so a name with no match walks the whole list.
 */
package com.braridor.pokeratlasmobile.objects.enums

/**
 * US states (with DC and Puerto Rico) and Canadian provinces and territories, by the name a
 * geocoder gives as admin area.
 */
enum class StateAbbrev(val stateName: String, val stateAbbrev: String) {
    ALABAMA(stateName = "Alabama", stateAbbrev = "AL"),
    ALASKA(stateName = "Alaska", stateAbbrev = "AK"),
    ARIZONA(stateName = "Arizona", stateAbbrev = "AZ"),
    ARKANSAS(stateName = "Arkansas", stateAbbrev = "AR"),
    CALIFORNIA(stateName = "California", stateAbbrev = "CA"),
    COLORADO(stateName = "Colorado", stateAbbrev = "CO"),
    CONNECTICUT(stateName = "Connecticut", stateAbbrev = "CT"),
    DELAWARE(stateName = "Delaware", stateAbbrev = "DE"),
    /**
     * The District of Columbia is included so that addresses in the capital resolve like a state.
     */
    DISTRICT_OF_COLUMBIA(stateName = "District of Columbia", stateAbbrev = "DC"),
    FLORIDA(stateName = "Florida", stateAbbrev = "FL"),
    GEORGIA(stateName = "Georgia", stateAbbrev = "GA"),
    HAWAII(stateName = "Hawaii", stateAbbrev = "HI"),
    IDAHO(stateName = "Idaho", stateAbbrev = "ID"),
    ILLINOIS(stateName = "Illinois", stateAbbrev = "IL"),
    INDIANA(stateName = "Indiana", stateAbbrev = "IN"),
    IOWA(stateName = "Iowa", stateAbbrev = "IA"),
    KANSAS(stateName = "Kansas", stateAbbrev = "KS"),
    KENTUCKY(stateName = "Kentucky", stateAbbrev = "KY"),
    LOUISIANA(stateName = "Louisiana", stateAbbrev = "LA"),
    MAINE(stateName = "Maine", stateAbbrev = "ME"),
    MARYLAND(stateName = "Maryland", stateAbbrev = "MD"),
    MASSACHUSETTS(stateName = "Massachusetts", stateAbbrev = "MA"),
    MICHIGAN(stateName = "Michigan", stateAbbrev = "MI"),
    MINNESOTA(stateName = "Minnesota", stateAbbrev = "MN"),
    MISSISSIPPI(stateName = "Mississippi", stateAbbrev = "MS"),
    MISSOURI(stateName = "Missouri", stateAbbrev = "MO"),
    MONTANA(stateName = "Montana", stateAbbrev = "MT"),
    NEBRASKA(stateName = "Nebraska", stateAbbrev = "NE"),
    NEVADA(stateName = "Nevada", stateAbbrev = "NV"),
    NEW_HAMPSHIRE(stateName = "New Hampshire", stateAbbrev = "NH"),
    NEW_JERSEY(stateName = "New Jersey", stateAbbrev = "NJ"),
    NEW_MEXICO(stateName = "New Mexico", stateAbbrev = "NM"),
    NEW_YORK(stateName = "New York", stateAbbrev = "NY"),
    NORTH_CAROLINA(stateName = "North Carolina", stateAbbrev = "NC"),
    NORTH_DAKOTA(stateName = "North Dakota", stateAbbrev = "ND"),
    OHIO(stateName = "Ohio", stateAbbrev = "OH"),
    OKLAHOMA(stateName = "Oklahoma", stateAbbrev = "OK"),
    OREGON(stateName = "Oregon", stateAbbrev = "OR"),
    PENNSYLVANIA(stateName = "Pennsylvania", stateAbbrev = "PA"),
    PUERTO_RICO(stateName = "Puerto Rico", stateAbbrev = "PR"),
    RHODE_ISLAND(stateName = "Rhode Island", stateAbbrev = "RI"),
    SOUTH_CAROLINA(stateName = "South Carolina", stateAbbrev = "SC"),
    SOUTH_DAKOTA(stateName = "South Dakota", stateAbbrev = "SD"),
    TENNESSEE(stateName = "Tennessee", stateAbbrev = "TN"),
    TEXAS(stateName = "Texas", stateAbbrev = "TX"),
    UTAH(stateName = "Utah", stateAbbrev = "UT"),
    VERMONT(stateName = "Vermont", stateAbbrev = "VT"),
    VIRGINIA(stateName = "Virginia", stateAbbrev = "VA"),
    WASHINGTON(stateName = "Washington", stateAbbrev = "WA"),
    WEST_VIRGINIA(stateName = "West Virginia", stateAbbrev = "WV"),
    WISCONSIN(stateName = "Wisconsin", stateAbbrev = "WI"),
    WYOMING(stateName = "Wyoming", stateAbbrev = "WY"),
    /**
     * Canadian provinces and territories follow the US entries, again in alphabetical order by
     * name.
     */
    ALBERTA(stateName = "Alberta", stateAbbrev = "AB"),
    BRITISH_COLUMBIA(stateName = "British Columbia", stateAbbrev = "BC"),
    MANITOBA(stateName = "Manitoba", stateAbbrev = "MB"),
    NEW_BRUNSWICK(stateName = "New Brunswick", stateAbbrev = "NB"),
    NEWFOUNDLAND_AND_LABRADOR(stateName = "Newfoundland and Labrador", stateAbbrev = "NL"),
    NORTHWEST_TERRITORIES(stateName = "Northwest Territories", stateAbbrev = "NT"),
    NOVA_SCOTIA(stateName = "Nova Scotia", stateAbbrev = "NS"),
    NUNAVUT(stateName = "Nunavut", stateAbbrev = "NU"),
    ONTARIO(stateName = "Ontario", stateAbbrev = "ON"),
    PRINCE_EDWARD_ISLAND(stateName = "Prince Edward Island", stateAbbrev = "PE"),
    /**
     * Stored without the accent; find maps the accented input onto this spelling.
     */
    QUEBEC(stateName = "Quebec", stateAbbrev = "QC"),
    SASKATCHEWAN(stateName = "Saskatchewan", stateAbbrev = "SK"),
    YUKON(stateName = "Yukon", stateAbbrev = "YT"),
    ;

    companion object {
        /**
         * Case-insensitive match on the full name; "Québec" also matches Quebec. Null or unmatched
         * names return null.
         */
        @JvmStatic
        fun find(stateName: String?): StateAbbrev? {
            // Trimming drops stray spaces around the name, and swapping é for e lets the accented
            // spelling match the plain stateName; for example, " Québec " becomes "Quebec" and
            // finds QUEBEC. A null input returns null before the loop runs.
            val name = stateName?.trim()?.replace('é', 'e') ?: return null
            // Walks the constants in declaration order, with US entries before Canadian ones.
            // Every stateName is distinct, so the order does not change the result.
            for (value in values()) {
                // Comparing with ignoreCase makes "new york" and "NEW YORK" both give NEW_YORK. An
                // abbreviation such as "NY" never matches here.
                if (value.stateName.equals(name, ignoreCase = true)) {
                    return value
                }
            }

            // Reached for any name with no entry, including an empty or blank string, which trims
            // to empty and equals no stateName.
            return null
        }
    }
}

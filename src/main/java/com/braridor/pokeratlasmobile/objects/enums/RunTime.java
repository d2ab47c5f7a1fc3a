/*
 * Maps numeric run-time codes to display phrases, and getById turns a code back into its constant.
 * Codes are sparse, running from -1 to 97, so lookup scans the constants rather than indexing.
 */
package com.braridor.pokeratlasmobile.objects.enums;

public enum RunTime
{
    /**
     * UNKNOWN and OCCASIONALLY share the phrase "Occasionally", so only the id tells them apart.
     */
    UNKNOWN(-1, "Occasionally"),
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
    WEEKENDS_AND_EVENINGS(38, "Weekends and evenings"),
    OCCASIONALLY(40, "Occasionally"),
    RARELY(50, "Rarely"),
    ONCE_PER_WEEK(90, "Once per week"),
    ONCE_PER_MONTH(95, "Once per month"),
    NO_LONGER_RUNS(96, "No longer runs"),
    WEEKDAYS(97, "Weekdays");

    private int id;
    private String name;

    /**
     * Returns the first constant whose current id equals the argument, or null if none matches: 23
     * gives ONE_TABLE, while 5 gives null.
     */
    public static RunTime getById(int id)
    {
        for (RunTime c : RunTime.values())
            if (c.getId() == id)
                return c;
        return null;
    }

    RunTime(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}

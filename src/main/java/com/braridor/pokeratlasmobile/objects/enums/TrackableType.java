/*
 * Lists trackable kinds, each carrying a CamelCase name string that getName returns; the enum
 * offers no lookup from a name back to its constant.
 */
package com.braridor.pokeratlasmobile.objects.enums;

public enum TrackableType
{
    USER("User"),
    TABLE_TALK("TableTalk"),
    TABLE_TALK_COMMENT("TableTalkComment"),
    FAVORITE("Favorite"),
    CHECK_IN("CheckIn"),
    REVIEW("Review"),
    WAITLIST_REGISTRATION("WaitlistRegistration");

    private String name;

    TrackableType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}

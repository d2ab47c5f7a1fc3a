/*
 * Chooses a venue's contact phone number, preferring the poker-room phone over the general one.
 */
package com.braridor.pokeratlasmobile.util;

import com.braridor.pokeratlasmobile.objects.Venue;

public class PokerRoomUtil {

    public static String getPhoneNumber(Venue venue)
    {
        if(venue != null)
        {
            if(Util.checkString(venue.getPokerPhone()))
            {
                return venue.getPokerPhone();
            }
            else if(Util.checkString(venue.getGeneralPhone()))
            {
                return venue.getGeneralPhone();
            }
        }

        // Returned for a null venue, or when neither number passes Util.checkString.
        return "";
    }

}

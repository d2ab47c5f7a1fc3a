/*
 * Lists only the check-ins made at a venue, and reuses the loading and navigation of
 * CheckInsFragmentBase.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import com.braridor.pokeratlasmobile.objects.CheckIn;

import java.util.ArrayList;
import java.util.List;

public class CheckinsVenuesFragment extends CheckInsFragmentBase {

    public static CheckinsVenuesFragment newInstance() {
        CheckinsVenuesFragment fragment = new CheckinsVenuesFragment();
        return fragment;
    }

    @Override
    protected List<CheckIn> filterCheckIns(List<CheckIn> checkIns) {
        // Null passes through unchanged. Otherwise a new list keeps only the entries whose
        // isAtVenue is true, in their original order, so an empty input gives an empty list.
        if (checkIns == null) {
            return null;
        }
        List<CheckIn> res = new ArrayList<>();
        for (CheckIn checkIn : checkIns) {
            if (checkIn.isAtVenue()) {
                res.add(checkIn);
            }
        }
        return res;
    }

}

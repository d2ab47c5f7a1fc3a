/*
 * Lists only the check-ins made at a series, and reuses the loading and navigation of
 * CheckInsFragmentBase.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import com.braridor.pokeratlasmobile.objects.CheckIn;

import java.util.ArrayList;
import java.util.List;

public class CheckinsSeriesFragment extends CheckInsFragmentBase {

    public static CheckinsSeriesFragment newInstance() {
        CheckinsSeriesFragment fragment = new CheckinsSeriesFragment();
        return fragment;
    }

    @Override
    protected List<CheckIn> filterCheckIns(List<CheckIn> checkIns) {
        // Null passes through unchanged. Otherwise a new list keeps only the entries whose
        // isAtSeries is true, in their original order, so an empty input gives an empty list.
        if (checkIns == null) {
            return null;
        }
        List<CheckIn> res = new ArrayList<>();
        for (CheckIn checkIn : checkIns) {
            if (checkIn.isAtSeries()) {
                res.add(checkIn);
            }
        }
        return res;
    }

}

/*
 * Orders spinner items by title, keeping the "All States" item ahead of ordinary state names.
 */
package com.braridor.pokeratlasmobile.util.sort;

import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter;

import java.util.Comparator;

public class SpinnerItemComparator implements Comparator<SpinnerAdapter.SpinnerItem> {
    @Override
    public int compare(SpinnerAdapter.SpinnerItem o1, SpinnerAdapter.SpinnerItem o2) {

        // "All States" items must be at top
        if(o1.getTitle().equals("All States")) {
            // "All States" is compared as "AAA"; for example, against "Alabama" the comparison 'A'
            // vs 'l' is negative, so it sorts first.
            return "AAA".compareTo(o2.getTitle());
        }
        if(o2.getTitle().equals("All States")) {
            return o1.getTitle().compareTo("AAA");
        }

        return o1.getTitle().compareTo(o2.getTitle());
    }
}

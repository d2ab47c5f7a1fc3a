package com.braridor.pokeratlasmobile.util.sort;

import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter;

import java.util.Comparator;

public class StateSpinnerItemComparator<T> implements Comparator<SpinnerAdapter<T>.SpinnerItem> {
    @Override
    public int compare(SpinnerAdapter<T>.SpinnerItem o1, SpinnerAdapter<T>.SpinnerItem o2) {

        // The "All states" item carries no state and must be at top, whatever the language
        if (o1.getObj() == null) {
            return o2.getObj() == null ? 0 : -1;
        }
        if (o2.getObj() == null) {
            return 1;
        }

        // A case-sensitive comparison by title.
        return o1.getTitle().compareTo(o2.getTitle());
    }
}

/*
 * Sorts tournaments whose server start times use three offset spellings plus one unparseable
 * value. It checks that the order follows the real instants and that the unparseable value goes
 * last.
 */
package com.braridor.pokeratlasmobile.util.sort;

import com.braridor.pokeratlasmobile.objects.Tournament;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class TournamentStartTimeComparatorTest {

    private static Tournament at(String start) {
        Tournament t = new Tournament();
        t.setStartTimeServer(start);
        return t;
    }

    @Test
    public void ordersByInstantAcrossOffsetsWithUnparseableLast() {
        Tournament bad = at("soon");
        Tournament la = at("2024-03-05T19:00:00.000-0800");
        Tournament ny = at("2024-03-05T21:00:00.000-05:00");
        Tournament utc = at("2024-03-05T23:30:00.000Z");
        List<Tournament> list = new ArrayList<>(Arrays.asList(bad, la, ny, utc));
        list.sort(new TournamentStartTimeComparator());
        // In UTC, la starts at 03:00 on 6 March, ny at 02:00 on 6 March and utc at 23:30 on 5
        // March, giving utc, ny, la. bad was first in the input, so the comparator moved it.
        assertEquals(Arrays.asList(utc, ny, la, bad), list);
    }
}

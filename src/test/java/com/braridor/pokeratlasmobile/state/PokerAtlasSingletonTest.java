/*
 * Checks that the singleton's recent-area list keeps only the newest five entries and moves a
 * re-added area to the front instead of listing it twice.
 */
package com.braridor.pokeratlasmobile.state;

import com.braridor.pokeratlasmobile.objects.AreaAutoComplete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PokerAtlasSingletonTest {

    @Test
    public void recentAreasKeepTheFiveNewestWithoutDuplicates() {
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        for (int id = 1; id <= 7; id++) {
            singleton.addRecentArea(area(id));
        }
        // After ids 1 to 7 the list is 7, 6, 5, 4, 3; re-adding 5 moves it to the front, giving 5,
        // 7, 6, 4, 3, with no second copy and still five entries.
        singleton.addRecentArea(area(5));
        List<AreaAutoComplete> recent = singleton.getRecentAreas();
        assertEquals(5, recent.size());
        int[] expected = {5, 7, 6, 4, 3};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], (int) recent.get(i).getId());
        }
    }

    private static AreaAutoComplete area(int id) {
        AreaAutoComplete area = new AreaAutoComplete();
        area.setId(id);
        area.setLabel("Area " + id);
        return area;
    }
}

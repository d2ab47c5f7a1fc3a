/*
 * Finds every *Binding.java source in the main databinding folder, loads each class by name and
 * calls its static inflate with a themed inflater. The cause of each failure is gathered, so a
 * single run reports every broken layout at once instead of stopping at the first.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braridor.pokeratlasmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout of databinding/ inflates through its binding class, which finds each view it binds, of its type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String[] names = new File("src/main/java/com/braridor/pokeratlasmobile/databinding")
                .list((dir, name) -> name.endsWith("Binding.java"));
        // The count guard makes the test fail when the folder isn't found from the working
        // directory, or holds far fewer bindings, instead of passing over an empty list.
        assertTrue(names != null && names.length > 200);
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".java", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, null, false);
                } catch (NoSuchMethodException merge) {
                    // A binding without the three-argument inflate has only the (inflater, parent)
                    // form, which is given a real FrameLayout parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw, so the cause is the actual inflation
                // error.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}

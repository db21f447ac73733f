/*
 * Walks every static int of the nested type classes of two R classes and looks each id up in the
 * application's resource table. For each id it checks that the entry name and the type name match
 * the field and its enclosing class.
 */
package com.garsafen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The code's numeric ids (tracked R classes) name the same resources in the built table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyTrackedIdInTheTableNamesItsOwnResource() throws Exception {
        Resources r = RuntimeEnvironment.getApplication().getResources();
        // Pins the package under which the table is built, using one known style.
        assertEquals("com.lighft.gydashi:style/Theme.ChatProject",
                r.getResourceName(R.style.Theme_ChatProject));
        int checked = 0;
        for (Class<?> rClass : new Class<?>[] {R.class, com.ai.aimx.R.class}) {
            for (Class<?> type : rClass.getDeclaredClasses()) {
                // styleable holds attribute arrays and indices rather than resource ids, so it is
                // skipped.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field f : type.getDeclaredFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    String name;
                    try {
                        name = r.getResourceEntryName(f.getInt(null));
                    } catch (Resources.NotFoundException notInResYet) {
                        continue;
                    }
                    assertEquals(type.getSimpleName() + "." + f.getName(),
                            f.getName(), name.replace('.', '_'));
                    assertEquals(type.getSimpleName(), r.getResourceTypeName(f.getInt(null)));
                    checked++;
                }
            }
        }
        // Keeps the test from passing with nothing checked, for example when every id was skipped
        // as not found.
        assertTrue("checked " + checked, checked >= 4);
    }
}

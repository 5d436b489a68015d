/*
 * Robolectric tests that every field in the generated R classes names a resource of the matching
 * type and entry name and that the resource loads, and that the application label and theme come
 * from R.string.app_name and R.style.AppTheme. The first test walks each nested R class and
 * applies a check chosen by its simple name. It collects every inflated layout and every id value,
 * then checks the ids only after all classes are walked.
 */
package com.bm.h5gsg.chudian;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesAResourceOfItsTypeThatLoads() throws Exception {
        List<View> layouts = new ArrayList<>();
        List<Integer> viewIds = new ArrayList<>();
        for (Class<?> type : R.class.getClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = field.getName();
                assertEquals(name, kind, res.getResourceTypeName(id));
                // Style fields use underscores where entry names use dots, so a field
                // AppTheme_Dark must resolve to entry "AppTheme.Dark".
                assertEquals(kind.equals("style") ? name.replace('_', '.') : name, res.getResourceEntryName(id));
                // No value check here; the test only requires that resolving the color does not
                // throw.
                if (kind.equals("color")) res.getColor(id, null);
                if (kind.equals("dimen")) assertTrue(name, res.getDimension(id) > 0);
                if (kind.equals("drawable")) assertNotNull(name, context.getDrawable(id));
                // A raw resource with no lines makes readLine return null, so the test errors
                // rather than failing this assertion.
                if (kind.equals("raw")) assertFalse(name, new BufferedReader(new InputStreamReader(res.openRawResource(id))).readLine().isEmpty());
                if (kind.equals("string")) assertFalse(name, context.getString(id).isEmpty());
                if (kind.equals("style")) res.newTheme().applyStyle(id, true);
                if (kind.equals("layout")) layouts.add(LayoutInflater.from(context).inflate(id, null));
                if (kind.equals("id")) viewIds.add(id);
            }
        }
        // Each view id must appear in at least one inflated layout. This loop must run after the
        // walk, because getClasses gives no guaranteed order and the layouts might otherwise not
        // all be inflated yet.
        for (int id : viewIds) {
            assertTrue(res.getResourceEntryName(id), layouts.stream().anyMatch(layout -> layout.findViewById(id) != null));
        }
    }

    @Test
    public void applicationHasAppNameLabelAndAppTheme() {
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        assertEquals(R.style.AppTheme, context.getApplicationInfo().theme);
    }
}

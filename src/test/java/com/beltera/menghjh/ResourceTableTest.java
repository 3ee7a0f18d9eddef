/*
 * Checks the generated R table against the resources Robolectric loads. Reflection over R's nested
 * classes yields every id, which is mapped back to its type and entry name, loaded as a colour,
 * string or drawable, applied as a theme, or set as an activity's content view. All tests share
 * the application context and its Resources, and none depends on another's order.
 */
package com.beltera.menghjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyEntryNamesAResourceOfItsTypeAndName() throws Exception {
        // Each public nested class of R is one resource type, so its simple name, such as
        // drawable, must equal the type name Resources reports for every id it holds.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so a null receiver reads them.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void coloursAndStringsResolve() {
        assertEquals(0xffffffff, context.getColor(R.color.vqs_white));
        // Colours are ARGB ints: 0x80000000 is alpha 0x80 over black.
        assertEquals(0x80000000, context.getColor(R.color.vqs_black_tran));
        assertEquals("abc", context.getString(R.string.abc));
        assertEquals(context.getString(R.string.app_name),
                context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void everyStyleAppliesAsATheme() throws Exception {
        for (Field field : R.style.class.getFields()) {
            Context themed = new ContextThemeWrapper(context, field.getInt(null));
            // Inflating with a null parent needs no view hierarchy, and the checkbox must be found
            // under every style.
            View view = LayoutInflater.from(themed).inflate(R.layout.vqs_register_layout, null);
            assertNotNull(field.getName(), view.findViewById(R.id.vqs_register_checkbox));
        }
    }

    @Test
    public void everyLayoutOpensWithItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A set counts each id once, even when several layouts contain it.
        Set<Integer> found = new HashSet<>();
        for (Field layout : R.layout.class.getFields()) {
            activity.setContentView(layout.getInt(null));
            for (Field id : R.id.class.getFields()) {
                if (activity.findViewById(id.getInt(null)) != null) {
                    found.add(id.getInt(null));
                }
            }
        }
        // Passes only when every R.id entry appeared in at least one layout.
        assertEquals(R.id.class.getFields().length, found.size());
    }
}

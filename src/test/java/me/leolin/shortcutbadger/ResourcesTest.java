/*
 * Checks under Robolectric that the generated resource ids and some specific resources resolve as
 * expected. One test walks every nested id class of two R classes by reflection, maps each id back
 * to its type and entry name, and then loads the value for common types. The other tests check the
 * application's label and icon, and how the sign-in button's text and tint colour state lists
 * resolve against their per-state colours.
 */
package me.leolin.shortcutbadger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesAUsableResourceOfItsTypeAndName() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, universal.tools.notifications.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Fields in styleable are int arrays and array indexes rather than resource ids,
                // so getInt and the id lookups would not apply to them.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    // The fields are static, so the receiver is null; each id must map back to its
                    // nested class's simple name as type and its field name as entry, which
                    // catches ids that point at the wrong resource.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(field.getName(), res.getResourceEntryName(id));
                    // Each typed load throws if the value is missing or malformed; strings must
                    // also be non-empty and a style must apply to a fresh theme, while other types
                    // get only the name checks.
                    switch (type.getSimpleName()) {
                        case "string": assertFalse(res.getString(id).isEmpty()); break;
                        case "integer": res.getInteger(id); break;
                        case "color": assertNotNull(res.getColorStateList(id, null)); res.getColor(id, null); break;
                        case "drawable": assertNotNull(res.getDrawable(id, null)); break;
                        case "style": res.newTheme().applyStyle(id, true); break;
                        default: break;
                    }
                }
            }
        }
    }

    @Test
    public void applicationTakesLabelAndIconFromResources() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
    }

    @Test
    public void signInTextColoursFollowTheViewState() {
        int[] pressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
        int[] focused = {android.R.attr.state_enabled, android.R.attr.state_focused};
        // The disabled set carries pressed but not enabled, so each list must resolve it to its
        // disabled colour rather than the pressed one; plain carries only enabled and must fall
        // through to the default entry.
        int[] disabled = {android.R.attr.state_pressed};
        int[] plain = {android.R.attr.state_enabled};
        // Each row holds one state list and then its expected colours in the order pressed,
        // focused, disabled, default, which the loop reads as list[1] to list[4].
        int[][] lists = {
            {R.color.common_google_signin_btn_text_dark, R.color.common_google_signin_btn_text_dark_pressed,
                R.color.common_google_signin_btn_text_dark_focused, R.color.common_google_signin_btn_text_dark_disabled,
                R.color.common_google_signin_btn_text_dark_default},
            {R.color.common_google_signin_btn_text_light, R.color.common_google_signin_btn_text_light_pressed,
                R.color.common_google_signin_btn_text_light_focused, R.color.common_google_signin_btn_text_light_disabled,
                R.color.common_google_signin_btn_text_light_default},
        };
        for (int[] list : lists) {
            ColorStateList colours = res.getColorStateList(list[0], null);
            assertEquals(res.getColor(list[1], null), colours.getColorForState(pressed, 0));
            assertEquals(res.getColor(list[2], null), colours.getColorForState(focused, 0));
            assertEquals(res.getColor(list[3], null), colours.getColorForState(disabled, 0));
            assertEquals(res.getColor(list[4], null), colours.getColorForState(plain, 0));
        }
        // Only the disabled state of the tint list is checked, and it must match the light
        // disabled text colour.
        ColorStateList tint = res.getColorStateList(R.color.common_google_signin_btn_tint, null);
        assertEquals(res.getColor(R.color.common_google_signin_btn_text_light_disabled, null),
                tint.getColorForState(disabled, 0));
    }
}

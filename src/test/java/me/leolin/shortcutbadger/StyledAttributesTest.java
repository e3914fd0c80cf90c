/*
 * Checks under Robolectric that attributes given in an attribute set come back through the
 * generated styleable index constants of the SignInButton and LoadingImageView arrays. Enum values
 * are read as integer codes, while strings, floats and booleans are read as written. Attributes
 * left out yield whatever default the caller passes. Each TypedArray is recycled before the
 * variable is reused.
 */
package me.leolin.shortcutbadger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyledAttributesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void viewAttributesReadByStyleableIndex() {
        AttributeSet signIn = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "wide")
                .addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.scopeUris, "https://example.org/scope")
                .build();
        // The returned values are ordered by the styleable array, so each index constant must line
        // up with its attribute for the reads below to match.
        TypedArray a = app.obtainStyledAttributes(signIn, R.styleable.SignInButton);
        // Enum names are read as integer codes: wide and light both read as 1 here, so renumbering
        // an enum in the attribute declarations shows up as a failure.
        assertEquals(1, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("https://example.org/scope", a.getString(R.styleable.SignInButton_scopeUris));
        a.recycle();

        AttributeSet loading = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build();
        a = app.obtainStyledAttributes(loading, R.styleable.LoadingImageView);
        // adjust_height reads as code 2, and the float and the boolean are parsed from their text
        // forms.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a.recycle();
    }

    @Test
    public void absentAttributesGiveTheCallersDefault() {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.buttonSize, "icon_only").build();
        TypedArray a = app.obtainStyledAttributes(set, R.styleable.SignInButton);
        // icon_only reads as 2; the two attributes left out return the passed default of -1 and
        // report false from hasValue.
        assertEquals(2, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(-1, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertFalse(a.hasValue(R.styleable.SignInButton_scopeUris));
        a.recycle();
        // An empty set leaves every attribute unset, so each read returns its own default, e.g.
        // 0.75 for the aspect ratio.
        a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().build(), R.styleable.LoadingImageView);
        assertEquals(-1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(0.75f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0.75f), 0f);
        assertFalse(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a.recycle();
    }
}

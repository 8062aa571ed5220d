/*
 * Robolectric tests on one shared application context check three things: every id in both
 * generated R classes resolves to its own resource type and name, the manifest's application entry
 * points at the expected label, icon, banner, theme and services-version resources, and the
 * AdsAttrs styleable reads values from an attribute set.
 */
package com.brinotia.geometrypassed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRNamesItsResource() throws Exception {
        var res = context.getResources();
        for (var r : new Class<?>[] {R.class, com.brinotia.geometrypassed.resources.R.class}) {
            for (var type : r.getDeclaredClasses()) {
                // Styleable fields hold int arrays and attribute indexes rather than resource ids,
                // so getInt or the name lookups would fail on them.
                if (type.getSimpleName().equals("styleable")) continue;
                for (var f : type.getFields()) {
                    int id = f.getInt(null);
                    assertEquals(f.toString(), type.getSimpleName(), res.getResourceTypeName(id));
                    // R field names replace dots with underscores, so an entry named Theme.App
                    // must match the field Theme_App.
                    assertEquals(f.toString(), f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void manifestJoinsTheResources() throws Exception {
        var app = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        // The meta-data value must equal the integer resource's value, not its id.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                app.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adsAttrsReadsAnAdViewsAttributes() {
        var a = context.obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        // An attribute absent from the set reads back as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adUnitId));
    }
}

/*
 * Checks under Robolectric that every id in several generated R classes resolves to a resource of
 * the matching type and entry name, and that the resource actually loads. opensEveryId walks each
 * R class's nested type classes by reflection and runs a load check chosen by the nested class's
 * simple name. Each test feeds it one R class, and the last test also compares the app's network
 * security config with the xml id.
 */
package com.velbetec.homabelly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * Taken from the Robolectric application and shared by every check below.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    private void opensEveryId(Class<?> r) throws Exception {
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // The null receiver reads each field as a static int.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // For a field drawable/foo, the id must resolve to type "drawable" and entry
                // "foo".
                assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(name, field.getName(), resources.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "drawable":
                        assertNotNull(name, resources.getDrawable(id, null));
                        break;
                    case "string":
                        assertFalse(name, resources.getString(id).isEmpty());
                        break;
                    case "style":
                        // A fresh theme keeps attributes from earlier styles from satisfying this
                        // style's check.
                        Resources.Theme theme = resources.newTheme();
                        theme.applyStyle(id, true);
                        assertTrue(name, theme.resolveAttribute(android.R.attr.textColorPrimary, new TypedValue(), true));
                        break;
                    case "xml":
                        XmlResourceParser parser = resources.getXml(id);
                        int event;
                        // Skips START_DOCUMENT and other events up to the first tag; stopping at
                        // END_DOCUMENT makes a tagless file fail the assertion below instead of
                        // looping.
                        do {
                            event = parser.next();
                        } while (event != XmlResourceParser.START_TAG && event != XmlResourceParser.END_DOCUMENT);
                        assertEquals(name, XmlResourceParser.START_TAG, event);
                        break;
                    // Any nested type without a case fails the test, so a new resource type needs
                    // its own check here.
                    default:
                        throw new AssertionError("unknown resource type " + name);
                }
            }
        }
    }

    @Test
    public void bannerIdsOpenTheirResources() throws Exception {
        opensEveryId(com.mintegral.msdk.banner.R.class);
    }

    @Test
    public void intervideoIdsOpenTheirResources() throws Exception {
        opensEveryId(com.mintegral.msdk.intervideo.R.class);
    }

    @Test
    public void mtgbidIdsOpenTheirResources() throws Exception {
        opensEveryId(com.mintegral.msdk.mtgbid.R.class);
    }

    @Test
    public void networkSecurityConfigOpensAndIsApplied() throws Exception {
        opensEveryId(com.velbetec.homabelly.androidnetworkconfiguration.R.class);
        // The manifest must point its network security config at this same xml id.
        assertEquals(com.velbetec.homabelly.androidnetworkconfiguration.R.xml.network_security_config,
                RuntimeEnvironment.getApplication().getApplicationInfo().networkSecurityConfigRes);
    }
}

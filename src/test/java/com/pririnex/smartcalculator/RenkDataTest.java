/*
 * Checks that RenkData keeps three colour strings in the private SharedPreferences file
 * "renkdatam". Each getter returns null before any set, and values set through one instance are
 * read back by a new instance on the same context.
 */
package com.pririnex.smartcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenkDataTest {

    @Test
    public void colourSettingsAreNullUntilSetThenKept() {
        Context context = RuntimeEnvironment.getApplication();
        RenkData renk = new RenkData(context);
        assertNull(renk.getUstAltRengi());
        assertNull(renk.getyaziRengi());
        assertNull(renk.getbutonAltRengi());

        renk.setUstAltRengi("#000000");
        renk.setyaziRengi("#FFFFFF");
        renk.setbutonAltRengi("#FF0000");
        RenkData again = new RenkData(context);
        assertEquals("#000000", again.getUstAltRengi());
        assertEquals("#FFFFFF", again.getyaziRengi());
        assertEquals("#FF0000", again.getbutonAltRengi());
        // Reads the preference file directly to confirm the key the text colour is stored under.
        assertEquals("#FFFFFF", context.getSharedPreferences("renkdatam", Context.MODE_PRIVATE)
                .getString("yaziRengi", null));
    }
}

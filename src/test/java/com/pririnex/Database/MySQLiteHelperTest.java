/*
 * Checks MySQLiteHelper's round trip on a Robolectric database. Rows added through add come back
 * by id, and getAllValues returns them in insertion order. updateValue changes only the row whose
 * id matches and returns how many rows it changed. deleteValue removes one row, and allDelete
 * empties the table without resetting ids.
 */
package com.pririnex.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {

    /**
     * Built on the Robolectric application; the test expects ids starting at 1, so the table
     * starts empty.
     */
    private final MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    /** Stores a row as the calculator does; the history screen's tests use it too. */
    public static void add(MySQLiteHelper db, String label, String value) {
        Calcs calc = new Calcs();
        calc.setLabel(label);
        calc.setValue(value);
        // A fixed date lets tests compare the date column exactly.
        calc.setDate("16.12.2026");
        db.addValue(calc);
    }

    @Test
    public void storesUpdatesAndDeletesRows() {
        add(db, "Sum", "2+3\n5");
        add(db, "Product", "4*5\n20");

        Calcs second = db.getValue(2);
        assertEquals("Product", second.getLabel());
        assertEquals("4*5\n20", second.getValue());
        assertEquals("16.12.2026", second.getDate());
        List<Calcs> all = db.getAllValues();
        assertEquals(2, all.size());
        assertEquals(1, all.get(0).getId());
        assertEquals("Sum", all.get(0).getLabel());

        second.setLabel("Area");
        assertEquals(1, db.updateValue(second));
        assertEquals("Area", db.getValue(2).getLabel());
        assertEquals("Sum", db.getValue(1).getLabel());
        second.setId(99);
        // No row has id 99, so the update reports zero rows changed.
        assertEquals(0, db.updateValue(second));

        db.deleteValue(db.getValue(1));
        assertNull(db.getValue(1));
        all = db.getAllValues();
        assertEquals(1, all.size());
        assertEquals(2, all.get(0).getId());

        db.allDelete();
        assertTrue(db.getAllValues().isEmpty());
        add(db, "Again", "1\n1");
        // Ids keep counting after allDelete, so this third insert gets id 3, not 1.
        assertEquals(3, db.getAllValues().get(0).getId());
    }
}

/*
 * Drives the history screen end to end on Robolectric. Rows go into the database through
 * MySQLiteHelperTest.add, and MainActivity is then started so its ListFragment loads them. The
 * tests act on the list's child views and check the results in both the database and the visible
 * rows. Taps open an edit dialog and long presses open a context menu, and each is fetched as the
 * latest AlertDialog. Picks and button presses drain the main looper so posted work finishes
 * before the asserts; tests store rows before calling start, and call start again to see rows
 * added later.
 */
package com.pririnex.smartcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.Database.Calcs;
import com.pririnex.Database.MySQLiteHelper;
import com.pririnex.Database.MySQLiteHelperTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The history screen as MainActivity opens it, on rows stored with MySQLiteHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    /**
     * Positions of the context menu items, in the order the menu lists them as checked in
     * contextMenuCopiesAndShares; pick passes each as both position and id.
     */
    private static final int COPY = 0, DUP = 1, SHARE = 2, EDIT = 3, DELETE = 4, ALL_DELETE = 5;

    private MySQLiteHelper db;
    private Activity activity;
    private ListView listView;

    @Before
    public void setUp() {
        // A new helper for each test, on the same application the activity uses, so the stored
        // rows are the ones the list shows.
        db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
    }

    private void store(String label, String value) {
        MySQLiteHelperTest.add(db, label, value);
    }

    private void start() {
        // setup takes the activity through create, start and resume; idle then runs work posted to
        // the main looper, such as the fragment commit, before the list is read.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Reads the fragment's mylist field directly, so the ListFragment must be the fragment in
        // the container.
        listView = ((ListFragment) shown()).mylist;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private String row(int position, int id) {
        // Reads a TextView inside the row at this child position, so only rows laid out as
        // children can be read.
        return ((TextView) listView.getChildAt(position).findViewById(id)).getText().toString();
    }

    private AlertDialog tap(int position) {
        // The position also serves as the row id argument, and the dialog the click opens is
        // returned as the latest one shown.
        listView.performItemClick(listView.getChildAt(position), position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Long-presses the row as the list does and returns its context menu. */
    private AlertDialog longPress(int position) {
        listView.showContextMenuForChild(listView.getChildAt(position));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void pick(AlertDialog menu, int item) {
        // Clicks the menu item with no view, then idles so any fragment change or database write
        // finishes before the asserts.
        menu.getListView().performItemClick(null, item, item);
        idle();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private String duplicated() {
        // Fails unless Duplicate replaced the list in the container, then returns the text that
        // ButtonClickFragment shows.
        assertTrue(shown() instanceof ButtonClickFragment);
        return ((TextView) shown().getView()).getText().toString();
    }

    @Test
    public void startShowsStoredRowsWithAlternatingBackgrounds() {
        store("Sum", "2+3\n5");
        store("Product", "4*5\n20");
        start();

        assertTrue(shown() instanceof ListFragment);
        assertEquals(2, listView.getChildCount());
        assertEquals("Sum", row(0, R.id.label));
        assertEquals("2+3", row(0, R.id.calc));
        assertEquals("5", row(0, R.id.value));
        assertEquals("16.12.2026", row(0, R.id.date));
        assertEquals("Product", row(1, R.id.label));
        // Position 0 gets bg_selector_2 and position 1 gets bg_selector_3.
        assertEquals(R.drawable.bg_selector_2,
                shadowOf(listView.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_selector_3,
                shadowOf(listView.getChildAt(1).getBackground()).getCreatedFromResId());
        // No toast appears when rows exist; the no-history toast belongs to the empty table.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void startShowsValuesWithoutSecondLine() {
        // A value's first line goes to the calc view and its second line to the value view. "8"
        // has no newline and "7\n" has an empty second line, so both leave the value view empty.
        store("Plain", "8");
        store("Half", "7\n");
        start();
        assertEquals("8", row(0, R.id.calc));
        assertEquals("", row(0, R.id.value));
        assertEquals("7", row(1, R.id.calc));
        assertEquals("", row(1, R.id.value));
    }

    @Test
    public void emptyHistoryShowsToast() {
        start();
        assertEquals(activity.getString(R.string.no_history), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listStacksFromBottomOverSixRows() {
        // Six rows keep normal stacking and a seventh turns on stack-from-bottom, so the threshold
        // lies between six and seven rows.
        for (int i = 0; i < 6; i++)
            store("r" + i, i + "\n" + i);
        start();
        assertFalse(listView.isStackFromBottom());
        store("r6", "6\n6");
        start();
        assertTrue(listView.isStackFromBottom());
    }

    @Test
    public void editDialogSaveWritesTappedRowEvenWithSameValue() {
        // Both rows share one value, so the save must pick the tapped row by its id, not the first
        // row whose value matches.
        store("Sum", "4*5\n20");
        store("Product", "4*5\n20");
        start();
        AlertDialog dialog = tap(1);
        EditText label = dialog.findViewById(R.id.editlabel);
        EditText value = dialog.findViewById(R.id.edittitle);
        assertEquals("Product", label.getText().toString());
        assertEquals("4*5\n20", value.getText().toString());

        label.setText("Area");
        // A trailing newline with nothing after it shows as an empty value line once saved.
        value.setText("6*7\n");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        Calcs saved = db.getValue(2);
        assertEquals("Area", saved.getLabel());
        assertEquals("6*7\n", saved.getValue());
        assertEquals("Sum", db.getValue(1).getLabel());
        assertEquals("4*5\n20", db.getValue(1).getValue());
        assertEquals("20", row(0, R.id.value));
        assertEquals("Area", row(1, R.id.label));
        assertEquals("6*7", row(1, R.id.calc));
        assertEquals("", row(1, R.id.value));
    }

    @Test
    public void editDialogCancelKeepsRowAndDuplicateTakesOpenedValue() {
        store("Sum", "2+3\n5");
        start();
        AlertDialog dialog = tap(0);
        EditText label = dialog.findViewById(R.id.editlabel);
        long now = SystemClock.uptimeMillis();
        // Touching the label field clears its text.
        label.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("", label.getText().toString());
        ((EditText) dialog.findViewById(R.id.edittitle)).setText("9\n9");
        // Negative discards the typed edits, leaving the database and the row unchanged.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Sum", db.getValue(1).getLabel());
        assertEquals("2+3\n5", db.getValue(1).getValue());
        assertEquals("Sum", row(0, R.id.label));

        dialog = tap(0);
        ((EditText) dialog.findViewById(R.id.edittitle)).setText("9\n9");
        // Neutral duplicates the value loaded when the dialog opened, not the "9\n9" typed into
        // the field.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("2+3\n5", duplicated());
    }

    @Test
    public void contextMenuCopiesAndShares() {
        store("Sum", "2+3\n5");
        start();
        AlertDialog menu = longPress(0);
        // The menu title is the option string followed directly by the row's label.
        assertEquals(activity.getString(R.string.option) + "Sum", shadowOf(menu).getTitle().toString());
        int[] items = {R.string.copy, R.string.dup, R.string.share, R.string.edit, R.string.delete,
                R.string.all_delete};
        assertEquals(items.length, menu.getListView().getAdapter().getCount());
        for (int i = 0; i < items.length; i++)
            assertEquals(activity.getString(items[i]), menu.getListView().getAdapter().getItem(i).toString());

        pick(menu, COPY);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the whole stored value, both lines, on the clipboard.
        assertEquals("2+3\n5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        pick(longPress(0), SHARE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.istek), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the label, two spaces, then the full value.
        assertEquals("Sum  2+3\n5", send.getStringExtra(Intent.EXTRA_TEXT));

        // Edit in the menu opens the same dialog as a tap, filled from the pressed row.
        pick(longPress(0), EDIT);
        assertEquals("Sum", ((EditText) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.editlabel)).getText().toString());
    }

    @Test
    public void contextMenuDuplicateShowsValue() {
        store("Sum", "2+3\n5");
        start();
        pick(longPress(0), DUP);
        assertEquals("2+3\n5", duplicated());
    }

    @Test
    public void contextMenuDeletesRowAndAllOnlyWhenConfirmed() {
        store("Sum", "2+3\n5");
        store("Product", "4*5\n20");
        store("Difference", "9-4\n5");
        start();
        // Deleting position 1 removes the middle row, and the adapter shrinks too, so the later
        // row moves up.
        pick(longPress(1), DELETE);
        assertEquals(2, db.getAllValues().size());
        assertEquals("Difference", db.getAllValues().get(1).getLabel());
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Difference", row(1, R.id.label));

        pick(longPress(0), ALL_DELETE);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Delete-all asks first, and cancelling keeps every row.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.getAllValues().size());
        assertEquals(2, listView.getAdapter().getCount());

        pick(longPress(0), ALL_DELETE);
        // Confirming empties both the table and the adapter.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(db.getAllValues().isEmpty());
        assertEquals(0, listView.getAdapter().getCount());
    }
}

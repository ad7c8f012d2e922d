/*
 * Keeps calculation records (label, value and date, all text) in one SQLite table keyed by an
 * auto-increment id, and offers insert, lookup by id, read-all, update, single delete and
 * delete-all. SQLiteOpenHelper runs onCreate when the database file is first opened. It runs
 * onUpgrade when the stored version is lower than DATABASE_VERSION, and that rebuilds the table
 * empty. The insert, update and delete methods close the database after each call, while getValue
 * and getAllValues leave it open.
 */
package com.pririnex.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class MySQLiteHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open run onUpgrade, which drops every stored row.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "SoDB.db";
    private static final String TABLE_CALCVALUES = "CalcValuesTable";
    private static final String KEY_ID = "id";
    private static final String KEY_LABEL = "label";
    private static final String KEY_VALUE = "value";
    private static final String KEY_DATE = "date";

    /**
     * The order here fixes the cursor indexes read in getValue: 0 is id, 1 label, 2 value and 3
     * date.
     */
    private static final String[] COLUMNS = { KEY_ID,KEY_LABEL, KEY_VALUE ,KEY_DATE};

    public MySQLiteHelper (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Table and column names are written out literally here, so they must match the constants
        // above.
        String CREATE_CALCVALUES_TABLE = "CREATE TABLE CalcValuesTable ( "+
                "id INTEGER PRIMARY KEY AUTOINCREMENT, "+
                "label TEXT, "+"value TEXT, "+"date TEXT )";
        db.execSQL(CREATE_CALCVALUES_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS CalcValuesTable");
        // create fresh table
        this.onCreate(db);
    }

    /**
     * No id is put, so SQLite assigns the next AUTOINCREMENT id and calcs.getId() is ignored; the
     * insert result is not checked.
     */
    public void addValue(Calcs calcs){
        Log.d("addValue", calcs.toString());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_LABEL, calcs.getLabel());
        values.put(KEY_VALUE, calcs.getValue());
        values.put(KEY_DATE, calcs.getDate());
        db.insert(TABLE_CALCVALUES, null, values);
        db.close();
    }

    /**
     * Reads the row with this id, or returns null when there is none; column indexes follow
     * COLUMNS.
     */
    public Calcs getValue(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_CALCVALUES, COLUMNS, " id = ?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        Calcs calc = new Calcs();
        calc.setId(Integer.parseInt(cursor.getString(0)));
        calc.setLabel(cursor.getString(1));
        calc.setValue(cursor.getString(2));
        calc.setDate(cursor.getString(3));
        cursor.close();
        Log.d("getValue("+id+")", calc.toString());
        return calc;
    }

    public List<Calcs> getAllValues() {
        List<Calcs> Values = new LinkedList<Calcs>();
        // SELECT * returns the columns in CREATE TABLE order, which the index reads below rely on.
        // On an empty table moveToFirst fails and an empty list is returned.
        String query = "SELECT  * FROM " + TABLE_CALCVALUES;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Calcs calc = new  Calcs();
                calc.setId(Integer.parseInt(cursor.getString(0)));
                calc.setLabel(cursor.getString(1));
                calc.setValue(cursor.getString(2));
                calc.setDate(cursor.getString(3));
                Values.add(calc);
            }while (cursor.moveToNext());
        }
        cursor.close();
        Log.d("getAllValues()", Values.toString());
        return Values;
    }

    /**
     * Matches the row by calc.getId() and returns the number of rows changed, which is 0 when no
     * row has that id.
     */
    public int updateValue(Calcs calc) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_LABEL, calc.getLabel());
        values.put(KEY_VALUE, calc.getValue());
        values.put(KEY_DATE, calc.getDate());
        int i = db.update(TABLE_CALCVALUES, values, KEY_ID+" = ?",
                new String[] { String.valueOf(calc.getId()) });
        db.close();
        return i;
    }

    /**
     * Only the id selects the row; the other fields of calc are used just for the log line.
     */
    public void deleteValue(Calcs calc) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CALCVALUES, KEY_ID+" = ?",
                new String[] { String.valueOf(calc.getId()) });
        db.close();
        Log.d("deleteValue", calc.toString());
    }

    /**
     * A null where clause removes every row, and AUTOINCREMENT does not hand out the removed ids
     * again.
     */
    public void allDelete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CALCVALUES, null,null);
        db.close();
    }

}

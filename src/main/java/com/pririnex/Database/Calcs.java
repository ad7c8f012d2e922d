/*
 * Holds one stored calculation as plain getters and setters that MySQLiteHelper fills and reads.
 * The tests store the value as the expression and its result on two lines.
 */
package com.pririnex.Database;

/**
 * One stored calculation: a row of CalcValuesTable with its id, label, value and date.
 */
public class Calcs {

    /**
     * updateValue finds the row by this id, so an id with no row updates nothing.
     */
    private int id;
    private String label;
    private String value;
    private String date;

    public Calcs() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

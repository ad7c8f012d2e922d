/*
 * Holds the display strings for one history row: label, value, date and sonuc. The history list
 * fills these from a stored value split at its first newline, and ListViewAdapter reads them
 * through the getters. Each setter assigns its field and returns the new value.
 */
package com.pririnex.smartcalculator;

public class DataItem {

    String label;
    String value;
    String date;
    String sonuc;

    public DataItem(String label, String value,String date,String sonuc) {
        this.label = label;
        this.value = value;
        this.date = date;
        this.sonuc = sonuc;
    }

    // Getters
    String getLabeldata() {
        return this.label;
    }

    String getValuedata() {
        return this.value;
    }

    String getDatedata() {
        return this.date;
    }

    String getSonucdata() {
        return this.sonuc;
    }

    // Setters
    String setLabeldata(String label) {
        return this.label=label;
    }

    String setValuedata(String value) {
        return this.value=value;
    }

    String setDatedata(String date) {
        return this.date=date;
    }

    String setSonucdata(String sonuc) {
        return this.sonuc=sonuc;
    }

}

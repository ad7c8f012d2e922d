/*
 * Stores three colour strings in the private SharedPreferences file "renkdatam", one getter and
 * one setter for each. Setters go through a single editor created in the constructor and commit on
 * every call. Getters return null for a key that has never been set.
 */
package com.pririnex.smartcalculator;

import android.content.Context;
import android.content.SharedPreferences;

public class RenkData {

    /**
     * These values are the preference keys, not the colours themselves.
     */
    private String ustAltRengi = "ustAltRengi";
    private String yaziRengi = "yaziRengi";
    private String butonAltRengi = "butonAltRengi";

    private static final String RenkDatam ="renkdatam";
    private SharedPreferences appSharedPreferences;
    private SharedPreferences.Editor editorPref;

    public RenkData(Context context) {
        appSharedPreferences = context
                .getSharedPreferences(RenkDatam, Context.MODE_PRIVATE);
        editorPref = appSharedPreferences.edit();
    }

    public String getUstAltRengi() {
        return appSharedPreferences.getString(ustAltRengi, null);
    }

    public void setUstAltRengi(String ustaltrengi) {
        // commit() writes to disk synchronously before returning, so a getter called next sees the
        // new value.
        editorPref.putString(ustAltRengi, ustaltrengi).commit();
    }

    public String getyaziRengi() {
        return appSharedPreferences.getString(yaziRengi, null);
    }

    public void setyaziRengi(String yazirengi) {
        editorPref.putString(yaziRengi, yazirengi).commit();
    }

    public String getbutonAltRengi() {
        return appSharedPreferences.getString(butonAltRengi, null);
    }

    public void setbutonAltRengi(String butonaltrengi) {
        editorPref.putString(butonAltRengi, butonaltrengi).commit();
    }
}

/*
 * NumberDigit formats a double with %s and drops a trailing ".0". Otherwise, if the text has a
 * comma, it turns the comma into a dot and strips trailing zeros.
 */
package com.pririnex.smartcalculator;

public class Format {
    public static String NumberDigit(double value) {

        String sonuc = String.format("%s",value);
        String ek = sonuc.substring(sonuc.length() - 2);
        if(ek.equals(".0")){
            ek = sonuc.substring(sonuc.length() - 2);
            sonuc = sonuc.replace(ek, "");
        }
        else if (sonuc.indexOf(",") != -1) {
            sonuc= sonuc.replace(',','.');
            while (sonuc.endsWith("0")) {
                sonuc= sonuc.substring(0, sonuc.length() - 1);
            }
        }
        return sonuc;
    }
}

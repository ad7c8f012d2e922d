/*
 * Checks that Format.NumberDigit drops a whole double's trailing point zero but keeps real
 * fractions.
 */
package com.pririnex.smartcalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatTest {

    @Test
    public void dropsOnlyATrailingPointZero() {
        assertEquals("12", Format.NumberDigit(12.0));
        assertEquals("2.5", Format.NumberDigit(2.5));
    }
}

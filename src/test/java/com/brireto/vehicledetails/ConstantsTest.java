/*
 * Checks the counter that decides when a full-screen ad loads, driving the shared static fields of
 * Constants directly.
 */
package com.brireto.vehicledetails;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ConstantsTest {

    @After
    public void restore() {
        // Puts the shared statics back after each test so later tests do not inherit a used-up
        // counter.
        Constants.minAdsValue = 2;
        Constants.maxAdsValue = 5;
        Constants.showAdsCount = 0;
    }

    @Test
    public void fullAdOncePerCycle() {
        Constants.showAdsCount = 0;
        StringBuilder answers = new StringBuilder();
        for (int call = 0; call < 7; call++) {
            answers.append(Constants.loadFullADByCounter() ? 'T' : 'f');
        }
        // True only on calls two and seven.
        assertEquals("fTffffT", answers.toString());

        Constants.showAdsCount = 0;
        Constants.minAdsValue = 5;
        for (int call = 0; call < 10; call++) {
            assertFalse(Constants.loadFullADByCounter());
        }
    }
}

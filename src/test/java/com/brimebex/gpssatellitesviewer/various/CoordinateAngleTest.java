/*
 * Checks that CoordinateAngle.format rounds seconds to the given places and carries a rounded 60
 * into the minutes and degrees, keeping the sign.
 */
package com.brimebex.gpssatellitesviewer.various;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateAngleTest {

    @Test
    public void secondsThatRoundToSixtyCarry() {
        assertEquals("6° 36' 0.00000''", new CoordinateAngle(6.6).format(5));
        assertEquals("-33° 54' 0.00000''", new CoordinateAngle(-33.9).format(5));
        // and 60 minutes carry into the degrees
        assertEquals("-1° 0' 0.00000''", new CoordinateAngle(-0.9999999999).format(5));
    }
}

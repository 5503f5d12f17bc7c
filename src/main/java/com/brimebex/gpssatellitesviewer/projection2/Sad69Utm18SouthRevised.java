/*
 * Sets up the SAD69(96) system on the GRS 1967 mod. ellipsoid with a three-parameter datum shift,
 * rotations and scale left as NaN, and a 10000000 false northing, and derives zone and hemisphere
 * from the current position when none is set.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Sad69Utm18SouthRevised extends CoordinateSystem {
    private final Ellipsoid ellipsoid;
    public Sad69Utm18SouthRevised(){
        ellipsoid = new Ellipsoid("GRS 1967 mod.", "7050", 6378160.0, 0.0, 298.25);
        projection = new ProjectionParams("SAD69(96)/UTMZ18-25", "5875", 3/*projectionCode*/, 0.0/*projectionLatitude*/, 0.0/*projectionLongitude*/, 0.9996/*projectionScaleFactor*/,
                500000.0/*projectionFalsingX*/, 10000000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
                0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/,
                ellipsoid, greenwichMeridian, -67.35/*datumTransformDx*/, 3.88/*datumTransformDy*/, -38.22/*datumTransformDz*/, Double.NaN/*datumTransformRx*/, Double.NaN/*datumTransformRy*/, Double.NaN/*datumTransformRz*/, Double.NaN/*datumTransformDs*/,
                7.04/*geographicBoundsNorth*/, -35.71/*geographicBoundsSouth*/, -74.01/*geographicBoundsWest*/, -30.0/*geographicBoundsEast*/,
                0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 166050.583/*projectedBoundsWest*/, 0.0/*projectedBoundsSouth*/,
                831515.929/*projectedBoundsEast*/, 9999927.664/*projectedBoundsNorth*/, "NS"/*bandLetters*/, 18/*zoneFitStart*/, 25/*zoneFitEnd*/);
    }

    /**
     * Falls back to the 6-degree strip holding longitude only while the stored zone is
     * ZONE_UNKNOWN, e.g. -45 gives floor(135/6)+1 = 23. The result is returned, not cached.
     */
    @Override
    protected synchronized int getZoneNumber() {
        if(zoneNumber == ZONE_UNKNOWN){
            return (int) (Math.floor((longitude + 180) / 6) + 1);
        }
        return zoneNumber;
    }

    /**
     * When the stored letter equals UNKNOWN_BAND_LETTER, a negative latitude gives "S" and zero or
     * a positive latitude gives "N"; otherwise the stored letter is returned as it is.
     */
    @Override
    protected synchronized String getBandLetter() {
        if(bandLetter.equals(UNKNOWN_BAND_LETTER)){
            if(latitude < 0) return "S"; else return "N";
        }else{
            return bandLetter;
        }
    }
}

/*
 * Sets up a coordinate system on the GRS 1967 mod. ellipsoid with a three-parameter datum shift,
 * rotations and scale left as NaN, and zero false northing, and derives zone and hemisphere from
 * the current position when they are unknown.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Sad69Utm18South extends CoordinateSystem {
    private final Ellipsoid ellipsoid;
    public Sad69Utm18South(){
        ellipsoid = new Ellipsoid("GRS 1967 mod.", "7050", 6378160.0, 0.0, 298.25);
        projection = new ProjectionParams("SAD69/UTMZ18-25", "29188", 3/*projectionCode*/, 0.0/*projectionLatitude*/, 0.0/*projectionLongitude*/, 0.9996/*projectionScaleFactor*/,
                500000.0/*projectionFalsingX*/, 0.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
                0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/,
                ellipsoid, greenwichMeridian, -67.35/*datumTransformDx*/, 3.88/*datumTransformDy*/, -38.22/*datumTransformDz*/, Double.NaN/*datumTransformRx*/, Double.NaN/*datumTransformRy*/, Double.NaN/*datumTransformRz*/, Double.NaN/*datumTransformDs*/,
                7.04/*geographicBoundsNorth*/, -35.71/*geographicBoundsSouth*/, -74.01/*geographicBoundsWest*/, -30.0/*geographicBoundsEast*/,
                0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 166050.583/*projectedBoundsWest*/, 0.0/*projectedBoundsSouth*/,
                831515.929/*projectedBoundsEast*/, 9999927.664/*projectedBoundsNorth*/, "NS"/*bandLetters*/, 18/*zoneFitStart*/, 25/*zoneFitEnd*/);
    }

    /**
     * Uses the stored zone unless it equals ZONE_UNKNOWN; otherwise it takes the 6-degree strip
     * holding longitude, e.g. -70 gives floor(110/6)+1 = 19, and returns it without storing it.
     */
    @Override
    protected synchronized int getZoneNumber() {
        if(zoneNumber == ZONE_UNKNOWN){
            return (int) (Math.floor((longitude + 180) / 6) + 1);
        }
        return zoneNumber;
    }

    /**
     * An unknown letter is replaced by a hemisphere from the sign of latitude, so exactly 0 counts
     * as "N"; a known letter is returned unchanged.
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

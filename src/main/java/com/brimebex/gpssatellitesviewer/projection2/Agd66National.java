/*
 * Sets up a coordinate system on the Aust_SA ellipsoid with a 0.9996 scale factor, 500000 false
 * easting and a seven-parameter datum shift, and derives the zone from longitude when none is
 * stored while always reporting the southern band.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Agd66National extends CoordinateSystem {
    public final Ellipsoid ellipsoid;
    public Agd66National(){
        ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160.0, 0.0, 298.25);
        projection = new ProjectionParams("AGD66 National", "20248", 3/*projectionCode*/, 0.0/*projectionLatitude*/, 0.0/*projectionLongitude*/, 0.9996/*projectionScaleFactor*/,
                500000.0/*projectionFalsingX*/, 0.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
                0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/,
                ellipsoid, greenwichMeridian, -117.808/*datumTransformDx*/, -51.536/*datumTransformDy*/, 137.784/*datumTransformDz*/, 0.303/*datumTransformRx*/, 0.446/*datumTransformRy*/, 0.234/*datumTransformRz*/, -0.29/*datumTransformDs*/,
                -10d/*geographicBoundsNorth*/, -56.0/*geographicBoundsSouth*/, 102.0/*geographicBoundsWest*/, 168.0/*geographicBoundsEast*/,
                0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 171070.077/*projectedBoundsWest*/, 3789836.892/*projectedBoundsSouth*/,
                828929.923/*projectedBoundsEast*/, 8893087.332/*projectedBoundsNorth*/, "S"/*bandLetters*/, 48/*zoneFitStart*/, 58/*zoneFitEnd*/);
    }

    /**
     * Returns the stored zone unless it still equals ZONE_UNKNOWN; then it takes the 6-degree
     * strip holding longitude, numbered from 1 at -180, e.g. 135 gives floor(315/6)+1 = 53. The
     * computed zone is not stored, so it is recomputed on each call.
     */
    @Override
    protected synchronized int getZoneNumber() {
        if(zoneNumber == ZONE_UNKNOWN){
            return (int) (Math.floor((longitude + 180) / 6) + 1);
        }
        return zoneNumber;
    }

    /**
     * Always "S", whatever the latitude or any stored band letter.
     */
    @Override
    protected synchronized String getBandLetter() {
        return "S";
    }
}

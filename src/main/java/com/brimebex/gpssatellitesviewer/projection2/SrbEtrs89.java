package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * A single zone: the zone fit is 34 to 34 and band letters are "N", and both accessors below
 * report that no zone range or band letter is offered.
 */
public class SrbEtrs89 extends CoordinateSystem {
    public final Ellipsoid ellipsoid;
    public SrbEtrs89(){
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        projection = new ProjectionParams("SRB-ETRS89", "3046", 3/*projectionCode*/, 0.0/*projectionLatitude*/, 0.0/*projectionLongitude*/, 0.9996/*projectionScaleFactor*/,
            500000.0/*projectionFalsingX*/, 00000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
            0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/,
            ellipsoid, greenwichMeridian, 0.0/*datumTransformDx*/, 0.0/*datumTransformDy*/, 0.0/*datumTransformDz*/, Double.NaN/*datumTransformRx*/, Double.NaN/*datumTransformRy*/, Double.NaN/*datumTransformRz*/, Double.NaN/*datumTransformDs*/,
            46.18/*geographicBoundsNorth*/, 41.86/*geographicBoundsSouth*/, 18.82/*geographicBoundsWest*/, 23.01/*geographicBoundsEast*/,
            0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 319057.532/*projectedBoundsWest*/, 4634232.376/*projectedBoundsSouth*/,
            666831.606/*projectedBoundsEast*/, 5116010.468/*projectedBoundsNorth*/, "N"/*bandLetters*/, 34/*zoneFitStart*/, 34/*zoneFitEnd*/);
    }

    /**
     * Fixed zone, so no zone choice is offered.
     */
    @Override
    public boolean hasZoneRange() {
        return false;
    }

    /**
     * Northern-only system, so no band choice is offered.
     */
    @Override
    public boolean hasBandLetter() {
        return false;
    }
}

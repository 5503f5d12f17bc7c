package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * A single zone: the zone fit is 33 to 33 and band letters are "N", and both accessors below
 * report that no zone range or band letter is offered.
 */
public class SwerefTm extends CoordinateSystem {
    public final Ellipsoid ellipsoid;
    public SwerefTm(){
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        projection = new ProjectionParams("SWEREF99/TM", "3006", 3/*projectionCode*/, 0.0/*projectionLatitude*/, 0, 0.9996/*projectionScaleFactor*/,
            500000.0/*projectionFalsingX*/, 00000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
            0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/,
            ellipsoid, greenwichMeridian, 0.0/*datumTransformDx*/, 0.0/*datumTransformDy*/, 0.0/*datumTransformDz*/, Double.NaN/*datumTransformRx*/, Double.NaN/*datumTransformRy*/, Double.NaN/*datumTransformRz*/, Double.NaN/*datumTransformDs*/,
            69.10/*geographicBoundsNorth*/, 55.20/*geographicBoundsSouth*/, 10.57/*geographicBoundsWest*/, 24.18/*geographicBoundsEast*/,
            0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 218128.703/*projectedBoundsWest*/, 6117047.59/*projectedBoundsSouth*/,
            1083427.297/*projectedBoundsEast*/, 7692850.947/*projectedBoundsNorth*/, "N"/*bandLetters*/, 33/*zoneFitStart*/, 33/*zoneFitEnd*/);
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

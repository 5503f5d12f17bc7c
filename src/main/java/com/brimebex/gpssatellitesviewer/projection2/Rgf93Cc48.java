package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Conic zone centred on latitude 48 with standard parallels 47.25 and 48.75, 0.75 degrees either
 * side. The false northing follows the sibling zones: 7200000 here, 8200000 for CC49, 9200000 for
 * CC50.
 */
public class Rgf93Cc48 extends CoordinateSystem {
    private final Ellipsoid ellipsoid;
    public Rgf93Cc48(){
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        projection = new ProjectionParams("RGF93 / CC48", "3948", 2/*projectionCode*/, 48.0/*projectionLatitude*/, 3.0/*projectionLongitude*/, 1.0/*projectionScaleFactor*/,
            1700000.0/*projectionFalsingX*/, 7200000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
            47.25/*projectionParallel1*/, 48.75/*projectionParallel2*/,
            ellipsoid, greenwichMeridian, 0.0/*datumTransformDx*/, 0.0/*datumTransformDy*/, 0.0/*datumTransformDz*/, 0.0/*datumTransformRx*/, 0.0/*datumTransformRy*/, 0.0/*datumTransformRz*/, 0.0/*datumTransformDs*/,
            49.0/*geographicBoundsNorth*/, 47.0/*geographicBoundsSouth*/, -4.87/*geographicBoundsWest*/, 8.23/*geographicBoundsEast*/,
            0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 1102438.827/*projectedBoundsWest*/, 7102310.807/*projectedBoundsSouth*/,
            2097494.1/*projectedBoundsEast*/, 7340564.439/*projectedBoundsNorth*/, "NA"/*bandLetters*/, 48/*zoneFitStart*/, 48/*zoneFitEnd*/);
    }

    /**
     * A single fixed zone, so no zone range or band letter is offered.
     */
    @Override
    public boolean hasZoneRange() {
        return false;
    }

    @Override
    public boolean hasBandLetter() {
        return false;
    }
}

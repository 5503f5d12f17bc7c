package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Conic zone centred on latitude 49 with standard parallels 48.25 and 49.75. It shares the central
 * meridian 3 and false easting 1700000 with CC48 and CC50; only the latitude-dependent values
 * change.
 */
public class Rgf93Cc49 extends CoordinateSystem {
    private final Ellipsoid ellipsoid;
    public Rgf93Cc49(){
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        projection = new ProjectionParams("RGF93 / CC49", "3949", 2/*projectionCode*/, 49.0/*projectionLatitude*/, 3.0/*projectionLongitude*/, 1.0/*projectionScaleFactor*/,
            1700000.0/*projectionFalsingX*/, 8200000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
            48.25/*projectionParallel1*/, 49.75/*projectionParallel2*/,
            ellipsoid, greenwichMeridian, 0.0/*datumTransformDx*/, 0.0/*datumTransformDy*/, 0.0/*datumTransformDz*/, 0.0/*datumTransformRx*/, 0.0/*datumTransformRy*/, 0.0/*datumTransformRz*/, 0.0/*datumTransformDs*/,
            50.0/*geographicBoundsNorth*/, 48.0/*geographicBoundsSouth*/, -4.87/*geographicBoundsWest*/, 8.23/*geographicBoundsEast*/,
            0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 1113711.165/*projectedBoundsWest*/, 8102243.433/*projectedBoundsSouth*/,
            2090007.684/*projectedBoundsEast*/, 8340438.398/*projectedBoundsNorth*/, "NA"/*bandLetters*/, 49/*zoneFitStart*/, 49/*zoneFitEnd*/);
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

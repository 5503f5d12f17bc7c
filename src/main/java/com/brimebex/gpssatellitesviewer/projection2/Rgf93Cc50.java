package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Conic zone centred on latitude 50 with standard parallels 49.25 and 50.75. Its west and north
 * bounds differ from CC48 and CC49, so its projected bounds do not follow their pattern.
 */
public class Rgf93Cc50 extends CoordinateSystem {
    private final Ellipsoid ellipsoid;
    public Rgf93Cc50(){
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);
        projection = new ProjectionParams("RGF93 / CC50", "3950", 2/*projectionCode*/, 50.0/*projectionLatitude*/, 3.0/*projectionLongitude*/, 1.0/*projectionScaleFactor*/,
            1700000.0/*projectionFalsingX*/, 9200000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
            49.25/*projectionParallel1*/, 50.75/*projectionParallel2*/,
            ellipsoid, greenwichMeridian, 0.0/*datumTransformDx*/, 0/*datumTransformDy*/, 0.0/*datumTransformDz*/, 0.0/*datumTransformRx*/, 0.0/*datumTransformRy*/, 0.0/*datumTransformRz*/, 0.0/*datumTransformDs*/,
            51.14/*geographicBoundsNorth*/, 49.0/*geographicBoundsSouth*/, -2.03/*geographicBoundsWest*/, 8.08/*geographicBoundsEast*/,
            0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 1332198.993/*projectedBoundsWest*/, 9101156.988/*projectedBoundsSouth*/,
            2071451.484/*projectedBoundsEast*/, 9338881.939/*projectedBoundsNorth*/, "NA"/*bandLetters*/, 50/*zoneFitStart*/, 50/*zoneFitEnd*/);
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

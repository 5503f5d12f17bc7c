package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Uses the CoordinateSystem defaults for zone range and band letter, as no overrides are given.
 * Zone fit is -2 to -2, the same as Stereo70Grid.
 */
public class SrbMgi extends CoordinateSystem {
    public final Ellipsoid ellipsoid;

    public SrbMgi() {
        ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.1528128);
        // False easting 7500000 on central meridian 21; the projected west and east bounds,
        // 7373973 to 7616237, sit around it.
        projection = new ProjectionParams("SRB-MGI/Z7", "312770", 1/*projectionCode*/, 0.0/*projectionLatitude*/, 21.0/*projectionLongitude*/, 0.9999/*projectionScaleFactor*/, 7500000.0/*projectionFalsingX*/, 0.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/, 0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/, ellipsoid, greenwichMeridian, 653.0 /*datumTransformDx*/, -212.0/*datumTransformDy*/, 449.0/*datumTransformDz*/, Double.NaN/*datumTransformRx*/, Double.NaN/*datumTransformRy*/, Double.NaN/*datumTransformRz*/, Double.NaN/*datumTransformDs*/, 46.18/*geographicBoundsNorth*/, 40.86/*geographicBoundsSouth*/, 19.50/*geographicBoundsWest*/, 22.50/*geographicBoundsEast*/, 0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 7373973.267/*projectedBoundsWest*/, 4525145.717/*projectedBoundsSouth*/, 7616237.158/*projectedBoundsEast*/, 5116163.798/*projectedBoundsNorth*/, "NA"/*bandLetters*/, -2/*zoneFitStart*/, -2/*zoneFitEnd*/);
    }
}

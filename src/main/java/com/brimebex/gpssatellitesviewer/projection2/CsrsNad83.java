/*
 * Describes a family of Canadian coordinate systems that share one per-instance GRS 80 ellipsoid.
 * The constructor installs the UTM z7N-22N parameters so that projection is set from the start.
 * onCoordinatesSet then replaces the inherited projection with one of 19 parameter sets, chosen by
 * EPSG code. getZoneNumber reads the inherited epsgCode, longitude and zoneNumber fields to
 * compute or return a zone, but it computes one only for the MTM and UTM codes. getZoneNumber
 * switches on the epsgCode field, not on the code passed to onCoordinatesSet.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * CSRS NAD83 (Canadian Spatial Reference System : North American Datum 1983).
 *
 * Extends CoordinateSystem for bindings specifics to the CSRS NAD83
 * Projections.
 */
public class CsrsNad83 extends CoordinateSystem  {

    /**
     * The instance initializer builds this before the constructor body runs, so it is ready for
     * the constructor and for every later onCoordinatesSet call. Unlike the Clarke ellipsoids, it
     * passes 0 as the second numeric argument and a nonzero last argument.
     */
    public final Ellipsoid grs80 = new Ellipsoid("GRS 80", "7019", 6378137.0, 0, 298.2572221008827);

    /**
     * Sets projection before any onCoordinatesSet call, so the object has parameters even if no
     * EPSG code is ever applied.
     */
    public CsrsNad83() {
        // The code string comes from the inherited epsgCode as it stands when this constructor
        // body runs, not from a literal.
        projection = new ProjectionParams("CSRS NAD83/UTM z7N-22N",
                String.valueOf(epsgCode),
                3,
                0.0, 0.0, 0.9996, 500000.0, 0, 1.0, 0, 0,
                grs80,
                greenwichMeridian, 0, 0, 0, 0, 0, 0, 0,
                62.65, 41.67, -95.16, -52.54,
                0, 0, 108635.9019, 55812.367, 290090.676, 499449.4104,
                "N", 7, 22);
    }

    /**
     * Returns the zone number associate which the current coordinates.
     * Depending of the projection kind, if the zone number was not found
     * from the specified coordinates, an attempt is made here to
     * calculate its value.
     *
     * @return the calculated zone number
     */
    @Override
    protected synchronized int getZoneNumber() {
        // Switches on the epsgCode field. A zoneNumber of -1 means no zone was found, and only
        // these four kinds try to compute one.
        switch (epsgCode) {
            // MTM zones 12 to 17 are derived from longitude only when no zone was found. Example:
            // longitude -94 gives floor(-92.5 / 3) = -31, then 15 - 31 = -16, negated to 16.
            case 26891:
                if (zoneNumber == ZONE_UNKNOWN) {
                    // Math.max clamps the zone to at least 12, but there is no upper clamp.
                    // Example: -79.5 gives floor(-78 / 3) = -26, 15 - 26 = -11, negated to 11 and
                    // raised to 12. By contrast, -100 gives 18.
                    return Math.max((int) (-1 * (15.0 + Math.floor((longitude + 1.5) / 3.0))), 12);
                } else {
                    return zoneNumber;
                }
            // This code ignores zoneNumber and splits on longitude alone.
            case 26898:
                // Example: -53 gives zone 1 and -56 gives zone 2. Exactly -54.5 counts as zone 1.
                return longitude >= -54.5 ? 1 : 2;
            // For the UTM code, six-degree zones are counted eastward from -180.
            case 3154:
                // Example: longitude -75 gives 105 / 6 = 17.5, floored to 17, plus 1 gives zone
                // 18.
                return zoneNumber == ZONE_UNKNOWN
                        ? (int) (1 + Math.floor((longitude + 180.0) / 6.0))
                        : zoneNumber;
            // MTM zones 3 to 11 use three-degree steps.
            case 2945:
                // Example: longitude -58.5 gives floor(-19.5) = -20, then 17 - 20 = -3, negated to
                // zone 3. Longitude -76 gives floor(-25.33) = -26 and zone 9.
                return zoneNumber == ZONE_UNKNOWN
                        ? (int) (-1 * (17 + Math.floor(longitude / 3.0)))
                        : zoneNumber;
            // Every other code, including the stereographic, Lambert and TM ones, falls here.
            default:
                // zoneNumber is returned unchanged, even when it is ZONE_UNKNOWN.
                return zoneNumber;
        }
    }

    /**
     * Swaps in the parameters for the given EPSG code. There is no default branch, so an
     * unlisted code keeps the current projection. The epsgCode parameter shadows the field, so
     * both the switch and the code string use the value passed in.
     */
    @Override
    protected void onCoordinatesSet(int kind, int epsgCode, double easting, double northing, int zoneStart, String zoneBand) {
        // The choice depends on epsgCode alone. Each branch builds a new ProjectionParams and
        // replaces the inherited projection, so the earlier parameters, including the
        // constructor's, are dropped.
        switch (epsgCode) {
            // Kind 14 with zone range 3 to 11. getZoneNumber computes a zone for this code when
            // none was found.
            case 2945:
                projection = new ProjectionParams("CSRS NAD83/MTM z3-11",
                        String.valueOf(epsgCode),
                        14,
                        0.0, -58.5, 0.9999, 304800.0, 0.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        62.65, 41.67, -83.6, -57.1,
                        0.0, 0.0, 179894.641, 4614522.255, 429705.359, 6949573.254,
                        "NA", 3, 11);
                // Each break stops fall-through. Without it, the next case would overwrite
                // projection with another system's parameters.
                break;
            // Kind 5 is shared with the Prince Edward Island entry below and with the DeirEzZor
            // system.
            case 2953:
                projection = new ProjectionParams("CSRS NAD83/New Brunswick Stereographic",
                        String.valueOf(epsgCode),
                        5,
                        46.5, -66.5, 0.999912, 2500000.0, 7500000.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        48.07, 44.56, -69.05, -63.7,
                        0, 0, 2297385.279, 7284382.702, 2714891.659, 7678289.704,
                        "NA", -2, -2);
                break;
            case 2954:
                projection = new ProjectionParams("CSRS NAD83/Prince Edward Isl. Stereographic",
                        String.valueOf(epsgCode),
                        5,
                        47.25, -63.0, 0.999912, 400000.0, 800000.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        47.09, 45.9, -64.49, -61.9,
                        0, 0, 284369.899, 649936.849, 483512.251, 782801.324,
                        "NA", -2, -2);
                break;
            // The only kind 15 entry in this switch.
            case 3153:
                projection = new ProjectionParams("CSRS NAD83/BC Albers",
                        String.valueOf(epsgCode),
                        15,
                        45.0, -126.0, 1.0, 1000000.0, 0.0, 1.0, 50.0, 58.5,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.01, 48.25, -139.04, -114.08,
                        0, 0, 34758.749, 359384.361, 1669647.846, 1725647.109,
                        "NA", -2, -2);
                break;

            // Kind 14 with zone range 12 to 17. The lower bound matches the floor of 12 that
            // getZoneNumber applies for this code.
            case 26891:
                projection = new ProjectionParams("CSRS NAD83/MTM z12-17",
                        String.valueOf(epsgCode),
                        14,
                        0.0, -82.5, 0.9999, 304800.0, 0.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        56.90, 46.0, -95.16, -79.5,
                        0, 0, 188617.115, 5095576.318, 420982.885, 6309149.351,
                        "NA", 12, 17);
                break;
            // For this code, getZoneNumber picks zone 1 or 2 from longitude alone.
            case 26898:
                projection = new ProjectionParams("CSRS NAD83/MTM z1-2",
                        String.valueOf(epsgCode),
                        14,
                        0.0, -53.0, 0.9999, 304800.0, 0.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        54.71, 46.56, -57.5, -52.54,
                        0.0, 0.0, 189795.031, 5157817.894, 419804.969, 6065373.732,
                        "NA", 1, 2);
                break;
            // Same name, kind and zone range as the constructor's parameters, but with bounds
            // 71.0, 41.5, -144.0, -48.0 instead of 62.65, 41.67, -95.16, -52.54.
            case 3154:
                projection = new ProjectionParams("CSRS NAD83/UTM z7N-22N",
                        String.valueOf(epsgCode),
                        3,
                        0.0, 0.0, 0.9996, 500000.0, 0, 1.0, 0, 0,
                        grs80,
                        greenwichMeridian, 0, 0, 0, 0, 0, 0, 0,
                        71.0, 41.5, -144.0, -48.0,
                        0, 0, 249597.546, 4594264.222, 750402.453, 7880094.922,
                        "N", 7, 22);
                break;
            // The kind 2 entries carry nonzero seventh and eighth numeric values, here 44.5 and
            // 53.5, where most TM entries pass 0.0.
            case 3162:
                projection = new ProjectionParams("CSRS NAD83/Ontario MNR Lambert",
                        String.valueOf(epsgCode),
                        2,
                        0.0, -85.0, 1.0, 930000.0, 6430000.0, 1.0, 44.5, 53.5,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        56.9, 41.67, -95.16, -74.35,
                        0, 0, 82306.08, 11728968.376, 1774208.717, 13411520.074,
                        "NA", -2, -2);
                break;
            // Shares its four bounds 86.46, 40.04, -141.01, -47.74 with codes 3979 and 5321.
            case 3348:
                projection = new ProjectionParams("CSRS NAD83/Statistics Canada Lambert",
                        String.valueOf(epsgCode),
                        2,
                        63.390675, -91.86666666666666, 1.0, 6200000.0, 3000000.0, 1.0, 49.0, 77.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        86.46, 40.04, -141.01, -47.74,
                        0, 0, 2242013.411, 412803.463, 8171447.854, 5703849.897,
                        "NA", -2, -2);
                break;
            case 3402:
                projection = new ProjectionParams("CSRS NAD83/Alberta 10-TM (Forest)",
                        String.valueOf(epsgCode),
                        1,
                        0.0, -115.0, 0.9992, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.0, 48.99, -120.0, -109.98,
                        0.0, 0.0, 134424.953, 5424172.724, 867036.824, 6659371.690,
                        "NA", -2, -2);
                break;
            // Identical to 3402 except for two things. The fourth numeric slot is 0.0 instead of
            // 500000.0. The third and fifth closing values are each 500000 lower, for example
            // 134424.953 becomes -365575.047.
            case 3403:
                projection = new ProjectionParams("CSRS NAD83/Alberta 10-TM (Resource)",
                        String.valueOf(epsgCode),
                        1,
                        0.0, -115.0, 0.9992, 0.0, 0.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.0, 48.99, -120.0, -109.98,
                        0, 0, -365575.047, 5424172.724, 367036.824, 6659371.690,
                        "NA", -2, -2);
                break;
            case 3581:
                projection = new ProjectionParams("CSRS NAD83/NWT Lambert (Resource)",
                        String.valueOf(epsgCode),
                        2,
                        0.0, -112.0, 1.0, 0.0, 0.0, 1.0, 62.0, 70.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        78.81, 59.98, -136.46, -102.0,
                        0, 0, -1335122.527, 8119701.543, 557575.849, 10335355.211,
                        "NA", -2, -2);
                break;
            // The four Alberta 3TM entries differ in their second numeric value (-111, -114, -117,
            // -120) and in their bounds.
            case 3779:
                projection = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 111 W",
                        String.valueOf(epsgCode),
                        1,
                        0.0, -111.0, 0.9999, 0.0, 0.0, 1.0, 62.0, 70.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.0, 48.99, -112.5, -109.98,
                        0.0, 0.0, -109766.957, 5427972.685, 74642.162, 6654356.189,
                        "NA", -2, -2);
                break;
            // The third and fifth closing values are symmetric, at -109766.957 and 109766.957.
            case 3780:
                projection = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 114 W",
                        String.valueOf(epsgCode),
                        1,
                        0.0, -114.0, 0.9999, 0.0, 0.0, 1.0, 0.0, 0.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.0, 48.99, -115.5, -112.5,
                        0.0, 0.0, -109766.957, 5427972.685, 109766.957, 6654356.189,
                        "NA", -2, -2);
                break;
            case 3781:
                projection = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 117 W",
                        String.valueOf(epsgCode),
                        1,
                        0.0, -117.0, 0.9999, 0.0, 0.0, 1.0, 62.0, 70.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.0, 50.77, -118.5, -115.5,
                        0.0, 0.0, -105803.257, 5625936.476, 105803.257, 6654356.189,
                        "NA", -2, -2);
                break;
            case 3799:
                projection = new ProjectionParams("CSRS NAD83/MTQ Lambert",
                        String.valueOf(epsgCode),
                        2,
                        44.0, -70.0, 1.0, 800000.0, 0.0, 1.0, 50.0, 46.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        62.62, 44.99, -79.85, -57.1,
                        0, 0, 24751.162, 110147.569, 1813323.428, 2148077.321,
                        "NA", -2, -2);
                break;
            // The first closing value is 0, and the third bound, -120.0, equals the second numeric
            // value.
            case 3802:
                projection = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 120 W",
                        String.valueOf(epsgCode),
                        1,
                        0.0, -120.0, 0.9999, 0.0, 0.0, 1.0, 62.0, 70.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        60.0, 52.88, -120.0, -118.5,
                        0.0, 0.0, 0, 5860680.033, 100971.61, 6654356.189,
                        "NA", -2, -2);
                break;
            case 3979:
                projection = new ProjectionParams("CSRS NAD83/Canada Atlas Lambert",
                        String.valueOf(epsgCode),
                        2,
                        49.0, -95.0, 1.0, 0.0, 0.0, 1.0, 49.0, 77.0,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        86.46, 40.04, -141.01, -47.74,
                        0, 0, -3753241.795, -1016184.565, 3836041.94, 4290850.46,
                        "NA", -2, -2);
                break;
            case 5321:
                projection = new ProjectionParams("CSRS NAD83/Teranet Ontario Lambert",
                        String.valueOf(epsgCode),
                        2,
                        0.0, -84.0, 1.0, 1000000.0, 0.0, 1.0, 44.5, 54.5,
                        grs80,
                        greenwichMeridian,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        86.46, 40.04, -141.01, -47.74,
                        0, 0, -3454415.914, 5075414.463, 4003988.506, 10959774.810,
                        "NA", -2, -2);
                break;
        }
    }
}

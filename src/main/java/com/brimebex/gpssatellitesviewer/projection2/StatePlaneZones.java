/*
 * Maps a numeric spatial reference code to one fixed set of projection parameters and installs
 * that set as the active projection of a CoordinateSystem. The constructor builds one GRS 80
 * ellipsoid and keeps it in a final field. It also preloads one zone, so an instance has a
 * projection before any code arrives. After that, each onCoordinatesSet call looks the code up in
 * a single switch. It builds a fresh ProjectionParams that shares the ellipsoid and the inherited
 * greenwichMeridian, and writes it to the inherited projection field. Only srsCode decides which
 * entry is chosen.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * The parameter sets exist only as literal argument lists inside the switch below, with no lookup
 * table or collection. Of the inherited members, instances write only projection; epsgCode and
 * greenwichMeridian are read but never assigned here.
 */
public class StatePlaneZones extends CoordinateSystem {
    /**
     * The one instance is passed to the constructor's ProjectionParams and to every
     * ProjectionParams that onCoordinatesSet builds. All zones produced by one StatePlaneZones
     * therefore refer to the same Ellipsoid object. Because the field is final and set once in the
     * constructor, the ellipsoid cannot be replaced after construction.
     */
    public final Ellipsoid ellipsoid;

    /**
     * Leaves the instance with a usable projection at once. Code that reads projection before the
     * first onCoordinatesSet call gets the AL-E-0101 parameters, not whatever the superclass left
     * there.
     */
    public StatePlaneZones() {
        // The superclass constructor runs before either field below is assigned. Inherited members
        // read on the next lines, such as epsgCode and greenwichMeridian, therefore hold
        // whatever state that constructor left.
        super();
        // Must stay ahead of the projection assignment below, which passes ellipsoid by simple
        // name. Java refuses to compile a read of a blank final field before it is definitely
        // assigned, so swapping the two lines would not build. 6378137 and 298.2572221008827 are
        // the well-known GRS 80 semi-major axis in metres and inverse flattening.
        ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137,0, 298.2572221008827);
        // The values are the same as case 26929 except the second argument. Here it is
        // String.valueOf(epsgCode); in the switch it is the text of the matched code. Editing
        // one copy does not change the other.
        projection = new ProjectionParams("AL-E-0101", String.valueOf(epsgCode), 1, 30.5, -85.8333333333333, 0.99996, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35, 31, -86.79, -84.89, 0, 0, 108635.9019, 55812.367, 290090.676, 499449.4104, "NA", -2, -2);
    }

    // Selects the zone parameters for the given code; unknown codes keep the current projection.
    @Override
    protected void onCoordinatesSet(int kind, int srsCode, double x, double y, int zone, String band) {
        // This local shadows the inherited projection field, which is why the final assignment has
        // to name this.projection. The field is untouched until a case has matched. Java's
        // definite-assignment rule forces every case to assign the local before its break, because
        // default returns instead of falling through. A case that forgot its assignment would
        // therefore fail to compile rather than install a stale value.
        ProjectionParams projection;
        // Matching uses only the int value, so the order of the labels has no effect: 2205, 3088,
        // 32161 and 32199 sit at the end yet match like the rest. Codes with no label, such as
        // 26947, 26979, zero or any negative number, go to default. Java rejects duplicate case
        // constants at compile time, so each code can map to at most one entry.
        switch (srsCode) {
                case 26929:
                    // Layout shared by every entry here: after the ellipsoid and greenwichMeridian
                    // come 0, 0, 0 and four NaN values. Next is a latitude pair with the northern
                    // value first and a longitude pair with the western value first, then two
                    // numbers that are zero in all entries but 26931. Then come two projected
                    // minima followed by two projected maxima, and finally "NA", -2, -2. Worked
                    // check: the fifth argument -85.8333333333333 lies inside the box -86.79 to
                    // -84.89, and false easting 200000 lies inside the x range 108635.9019 to
                    // 290090.676.
                    projection = new ProjectionParams("AL-E-0101", String.valueOf(srsCode), 1, 30.5, -85.8333333333333, 0.99996, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35, 31, -86.79, -84.89, 0, 0, 108635.9019, 55812.367, 290090.676, 499449.4104, "NA", -2, -2);
                    // Every case ends in break. Without it, control would fall into the next case,
                    // whose assignment would overwrite this one and install the neighbouring
                    // zone's parameters under this code.
                    break;
                case 26930:
                    // Same third argument as 26929, but the false easting is 600000 instead of
                    // 200000. The x ranges, 505637.6268 to 715547.1632 here and 108635.9019 to
                    // 290090.676 there, do not overlap. The geographic boxes also differ: west
                    // -88.47 and east -86.3 here against -86.79 and -84.89, so they share the
                    // strip from -86.79 to -86.3.
                    projection = new ProjectionParams("AL-W-0102", String.valueOf(srsCode), 1, 30, -87.5, 0.999933333, 600000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35.02, 30.14, -88.47, -86.3, 0, 0, 505637.6268, 22575.3088, 715547.1632, 555100.5523, "NA", -2, -2);
                    break;
                // This is the only entry with 4 as the third argument. It is also the only one
                // with nonzero 25th and 26th arguments (-133.666666666667 and 323.130102361111).
                // Code that relies on those positions being zero elsewhere must still allow for
                // this case. Its false origin (EPSG's 5000000 / -5000000 at the natural origin)
                // and projected bounds are moved to the projection centre, as ObliqueMercator
                // measures from there.
                case 26931:
                    projection = new ProjectionParams("AK-1-5001", String.valueOf(srsCode), 4, 57, 0, 0.9999, 818676.7344, 575097.6889, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 60.34, 54.62, -141, -129.99, -133.666666666667, 323.130102361111, 345183.7414, 310111.2529, 1056101.3774, 969200.3049, "NA", -2, -2);
                    break;
                case 26932:
                    // First of a run, 26932 to 26939, in which every entry has third argument 1,
                    // origin latitude 54, sixth argument 0.9999 and false easting 500000. The
                    // fifth argument steps by 4 degrees, from -142 here to -170 in 26939.
                    // Neighbouring entries differ mainly in that value and in their boxes. The
                    // projected minimum y, -294387.9693, is negative, so consumers cannot treat a
                    // negative coordinate as outside every zone.
                    projection = new ProjectionParams("AK-2-5002", String.valueOf(srsCode), 1, 54, -142, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 70.16, 59.73, -144, -141, 0, 0, 360683.6739, -294387.9693, 569660.4873, 1934672.1279, "NA", -2, -2);
                    break;
                case 26933:
                    // This projected box, 360683.6739, -292963.4383, 639316.3261, 1934672.1279,
                    // recurs unchanged in 26934, 26935, 26936 and 26937, while their geographic
                    // boxes differ. The two x limits sum to exactly 1000000, so the range sits
                    // symmetrically about false easting 500000, at 500000 ± 139316.3261.
                    projection = new ProjectionParams("AK-3-5003", String.valueOf(srsCode), 1, 54, -146, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 70.39, 59.73, -148, -144, 0, 0, 360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                    break;
                case 26934:
                    // South bound 59.11 differs from the 59.73 of 26933, yet the projected box is
                    // identical. The two kinds of bounds are independent literals: editing one
                    // does not update the other.
                    projection = new ProjectionParams("AK-4-5004", String.valueOf(srsCode), 1, 54, -150, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 70.63, 59.11, -152, -148, 0, 0, 360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                    break;
                case 26935:
                    // East bound -151.87 lies east of 26934's west bound -152, so these two
                    // geographic boxes overlap by 0.13 degrees of longitude. A point in that strip
                    // falls inside both boxes. Selection here goes by code alone, so the overlap
                    // does not affect which entry is installed.
                    projection = new ProjectionParams("AK-5-5005", String.valueOf(srsCode), 1, 54, -154, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 71.27, 55.73, -156, -151.87, 0, 0, 360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                    break;
                case 26936:
                    // Origin latitude 54 is south of this entry's own south bound 54.9, while the
                    // projected minimum y is still the shared negative value -292963.4383.
                    projection = new ProjectionParams("AK-6-5006", String.valueOf(srsCode), 1, 54, -158, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 71.4, 54.9, -160, -156, 0, 0, 360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                    break;
                case 26937:
                    // West bound -164 and east bound -160 centre on the fifth argument -162. The
                    // box is 4 degrees wide, like most of this run.
                    projection = new ProjectionParams("AK-7-5007", String.valueOf(srsCode), 1, 54, -162, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 70.73, 54.32, -164, -160, 0, 0, 360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                    break;
                case 26938:
                    // Leaves the shared projected box of 26933 to 26937. Its x limits 370446.6168
                    // and 629553.3832 still sum to 1000000, so they remain symmetric about 500000,
                    // now at ± 129553.3832. The minimum y 57490.3985 is positive, unlike the
                    // earlier entries of the run, and recurs in 26939.
                    projection = new ProjectionParams("AK-8-5008", String.valueOf(srsCode), 1, 54, -166, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 69.05, 54.35, -168.25, -164, 0, 0, 370446.6168, 57490.3985, 629553.3832, 1934672.1279, "NA", -2, -2);
                    break;
                case 26939:
                    // Reuses 26938's maximum x 629553.3832 and minimum y 57490.3985. Its minimum x
                    // 298563.3699 is not mirrored: 298563.3699 + 629553.3832 = 928116.7531. The
                    // west bound -173.15 reaches 3.15 degrees past the fifth argument -170, while
                    // the east bound -168 is only 2 past it.
                    projection = new ProjectionParams("AK-9-5009", String.valueOf(srsCode), 1, 54, -170, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 65.82, 56.49, -173.15, -168, 0, 0, 298563.3699, 57490.3985, 629553.3832, 1320331.9277, "NA", -2, -2);
                    break;
                case 26940:
                    // Among the entries whose name begins AK, this is the only one with third
                    // argument 2. The tenth and eleventh arguments are 53.8333333333333 and
                    // 51.8333333333333 instead of zeros, and the false easting is 1000000. The
                    // west bound is exactly -180. The x range, 192523.7026 to 1900485.1638, is
                    // about 1707962 wide, far wider than any other AK entry.
                    projection = new ProjectionParams("AK-10-5010", String.valueOf(srsCode), 2, 51, -176, 1, 1000000, 0, 1, 53.8333333333333, 51.8333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 54.34, 51.3, -180, -164.84, 0, 0, 192523.7026, 87538.9309, 1900485.1638, 525124.7549, "NA", -2, -2);
                    break;
                case 26941:
                    // Start of a run, 26941 to 26946, in which all six entries have third argument
                    // 2, false easting 2000000 and false northing 500000. Projected ranges of
                    // neighbouring zones overlap: for instance, x runs 1792146.6372 to
                    // 2171786.5614 here and 1818261.6061 to 2215971.2605 in 26942. A coordinate
                    // pair alone cannot tell which of these zones produced it, so the code is
                    // needed to interpret it.
                    projection = new ProjectionParams("CA-1-0401", String.valueOf(srsCode), 2, 39.3333333333333, -122, 1, 2000000, 500000, 1, 41.6666666666667, 40, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42, 39.59, -124.44, -120, 0, 0, 1792146.6372, 531572.3568, 2171786.5614, 798892.1071, "NA", -2, -2);
                    break;
                case 26942:
                    projection = new ProjectionParams("CA-2-0402", String.valueOf(srsCode), 2, 37.6666666666667, -122, 1, 2000000, 500000, 1, 39.8333333333333, 38.3333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.15, 38.03, -124.05, -119.55, 0, 0, 1818261.6061, 542403.4865, 2215971.2605, 778520.4568, "NA", -2, -2);
                    break;
                case 26943:
                    projection = new ProjectionParams("CA-3-0403", String.valueOf(srsCode), 2, 36.5, -120.5, 1, 2000000, 500000, 1, 38.4333333333333, 37.0666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.7, 36.74, -123.02, -117.84, 0, 0, 1768687.4008, 529837.2364, 2239348.3283, 747512.3199, "NA", -2, -2);
                    break;
                case 26944:
                    projection = new ProjectionParams("CA-4-0404", String.valueOf(srsCode), 2, 35.3333333333333, -119, 1, 2000000, 500000, 1, 37.25, 36, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37.57, 35.79, -122.01, -115.63, 0, 0, 1728790.5125, 553800.0274, 2302838.4312, 754470.0057, "NA", -2, -2);
                    break;
                case 26945:
                    projection = new ProjectionParams("CA-5-0405", String.valueOf(srsCode), 2, 33.5, -118, 1, 2000000, 500000, 1, 35.4666666666667, 34.0333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35.81, 32.77, -121.42, -114.13, 0, 0, 1685008.1226, 422057.8902, 2362781.0759, 762988.9701, "NA", -2, -2);
                    break;
                case 26946:
                    // Last of the run. 26947 has no case, so that code reaches default and leaves
                    // the current projection in place.
                    projection = new ProjectionParams("CA-6-0406", String.valueOf(srsCode), 2, 32.1666666666667, -116.25, 1, 2000000, 500000, 1, 33.8833333333333, 32.7833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 34.08, 32.53, -118.15, -114.42, 0, 0, 1822403.232, 539569.8358, 2171019.7908, 713784.0294, "NA", -2, -2);
                    break;
                case 26948:
                    // First of three entries, 26948 to 26950, that share origin latitude 31 and
                    // false easting 213360. Their x ranges overlap heavily: 65529.7737 to
                    // 319629.891 here, 78854.8405 to 352941.3296 in 26949, and 118912.0884 to
                    // 329532.2639 in 26950. Only the fifth argument, and for 26950 the sixth, set
                    // them apart.
                    projection = new ProjectionParams("AZ-E-0201", String.valueOf(srsCode), 1, 31, -110.166666666667, 0.9999, 213360, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 31.33, -111.71, -109.05, 0, 0, 65529.7737, 37122.7083, 319629.891, 666598.1236, "NA", -2, -2);
                    break;
                case 26949:
                    projection = new ProjectionParams("AZ-V-0202", String.valueOf(srsCode), 1, 31, -111.916666666667, 0.9999, 213360, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 31.33, -113.35, -110.45, 0, 0, 78854.8405, 37446.9044, 352941.3296, 666475.742, "NA", -2, -2);
                    break;
                case 26950:
                    // The sixth argument is 0.999933333, not the 0.9999 of the two previous
                    // entries. Its south bound 32.06 is also the only one of the three that is not
                    // 31.33.
                    projection = new ProjectionParams("AZ-W-0203", String.valueOf(srsCode), 1, 31, -113.75, 0.999933333, 213360, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 32.06, -114.81, -112.52, 0, 0, 118912.0884, 115743.1913, 329532.2639, 666199.5535, "NA", -2, -2);
                    break;
                case 26951:
                    // The false northing is 0 here but 400000 in 26952, which shares the fifth
                    // argument -92. That gap keeps the y ranges apart: 38812.4046 to 242425.2429
                    // here against 438690.2176 to 671557.2595 there.
                    projection = new ProjectionParams("AR-N-0301", String.valueOf(srsCode), 2, 34.3333333333333, -92, 1, 400000, 0, 1, 36.2333333333333, 34.9333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 36.49, 34.68, -94.62, -89.65, 0, 0, 158936.2595, 38812.4046, 615404.3234, 242425.2429, "NA", -2, -2);
                    break;
                case 26952:
                    projection = new ProjectionParams("AR-S-0302", String.valueOf(srsCode), 2, 32.6666666666667, -92, 1, 400000, 400000, 1, 34.7666666666667, 33.3, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35.1, 33, -94.48, -90.04, 0, 0, 167305.8182, 438690.2176, 581302.8941, 671557.2595, "NA", -2, -2);
                    break;
                case 26953:
                    // The false easting 914401.8289 and false northing 304800.6096 are repeated
                    // exactly in 26954 and 26955, along with the fifth argument -105.5. The three
                    // entries differ only in origin latitude, the tenth and eleventh arguments,
                    // and the boxes.
                    projection = new ProjectionParams("CO-N-0501", String.valueOf(srsCode), 2, 39.3333333333333, -105.5, 1, 914401.8289, 304800.6096, 1, 40.7833333333333, 39.7166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41, 39.56, -109.05, -102.05, 0, 0, 609389.5439, 335734.5495, 1210826.617, 495840.5139, "NA", -2, -2);
                    break;
                case 26954:
                    projection = new ProjectionParams("CO-C-0502", String.valueOf(srsCode), 2, 37.8333333333333, -105.5, 1, 914401.8289, 304800.6096, 1, 39.75, 38.45, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.09, 38.15, -109.05, -102.05, 0, 0, 603246.041, 344586.2954, 1216796.9402, 561239.7723, "NA", -2, -2);
                    break;
                case 26955:
                    projection = new ProjectionParams("CO-S-0503", String.valueOf(srsCode), 2, 36.6666666666667, -105.5, 1, 914401.8289, 304800.6096, 1, 38.4333333333333, 37.2333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.67, 37, -109.05, -102.04, 0, 0, 598470.4895, 347466.3994, 1221437.7996, 533021.3682, "NA", -2, -2);
                    break;
                case 26956:
                    // The false northing 152400.3048 is exactly half the false easting
                    // 304800.6096. The third argument is 2 with latitudes 41.8666666666667 and
                    // 41.2, both inside the box 40.99 to 42.05.
                    projection = new ProjectionParams("CT---0600", String.valueOf(srsCode), 2, 40.8333333333333, -72.75, 1, 304800.6096, 152400.3048, 1, 41.8666666666667, 41.2, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.05, 40.99, -73.73, -71.79, 0, 0, 222284.759, 165815.3567, 386474.4972, 287986.7779, "NA", -2, -2);
                    break;
                case 26957:
                    // Has the sixth argument closest to 1 among the entries with third argument 1
                    // whose value is below 1: 1 − 0.999995 = 0.000005.
                    projection = new ProjectionParams("DE---0700", String.valueOf(srsCode), 1, 38, -75.4166666666667, 0.999995, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 39.84, 38.44, -75.78, -74.95, 0, 0, 168279.2632, 48902.5679, 240742.2715, 204368.9072, "NA", -2, -2);
                    break;
                case 26958:
                    // 26958 and 26959 share origin latitude 24.3333333333333, sixth argument
                    // 0.999941177 and false easting 200000, and differ by one degree in the fifth
                    // argument. Their x ranges, 93520.9467 to 299379.9747 and 82174.727 to
                    // 286869.4621, overlap almost entirely.
                    projection = new ProjectionParams("FL-E-0901", String.valueOf(srsCode), 1, 24.3333333333333, -81, 0.999941177, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 30.83, 24.41, -82.33, -79.97, 0, 0, 93520.9467, 11058.0634, 299379.9747, 720347.309, "NA", -2, -2);
                    break;
                case 26959:
                    projection = new ProjectionParams("FL-W-0902", String.valueOf(srsCode), 1, 24.3333333333333, -82, 0.999941177, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 29.6, 26.27, -83.33, -81.13, 0, 0, 82174.727, 219250.1788, 286869.4621, 583003.507, "NA", -2, -2);
                    break;
                case 26960:
                    // Unlike the two entries above it, this one has third argument 2 and a false
                    // easting of 600000. Its box spans 5.59 degrees of longitude, from -87.63 to
                    // -82.04, against 2.2 to 2.36 for the others.
                    projection = new ProjectionParams("FL-N-0903", String.valueOf(srsCode), 2, 29, -84.5, 1, 600000, 0, 1, 30.75, 29.5833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 31, 29.21, -87.63, -82.04, 0, 0, 294888.0397, 33596.069, 838076.838, 225835.0565, "NA", -2, -2);
                    break;
                case 26961:
                    projection = new ProjectionParams("HI-1-5101", String.valueOf(srsCode), 1, 18.8333333333333, -155.5, 0.999966667, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 20.33, 18.88, -156.1, -154.75, 0, 0, 441002.561, 7472.5121, 573747.3242, 159186.7242, "NA", -2, -2);
                    break;
                case 26962:
                    projection = new ProjectionParams("HI-2-5102", String.valueOf(srsCode), 1, 20.3333333333333, -156.666666666667, 0.999966667, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 21.26, 20.46, -157.35, -155.94, 0, 0, 432888.9744, 17475.7958, 572674.8343, 98322.4345, "NA", -2, -2);
                    break;
                case 26963:
                    // The projected minimum y is -5117.1443, below the false northing of 0. Code
                    // that discards negative northings would reject points inside this zone's own
                    // box.
                    projection = new ProjectionParams("HI-3-5103", String.valueOf(srsCode), 1, 21.1666666666667, -158, 0.99999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 21.75, 21.21, -158.32, -157.62, 0, 0, 459484.2132, -5117.1443, 549865.7316, 61343.0135, "NA", -2, -2);
                    break;
                case 26964:
                    projection = new ProjectionParams("HI-4-5104", String.valueOf(srsCode), 1, 21.8333333333333, -159.5, 0.99999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 22.29, 21.82, -159.84, -159.24, 0, 0, 470026.9666, 4074.8128, 521704.5783, 45058.6986, "NA", -2, -2);
                    break;
                case 26965:
                    // The only entry with third argument 1 whose sixth argument is exactly 1.
                    // Every entry with third argument 2 also has 1 there, so the sixth argument
                    // alone cannot tell the two kinds apart; the third argument must be read.
                    projection = new ProjectionParams("HI-5-5105", String.valueOf(srsCode), 1, 21.6666666666667, -160.166666666667, 1, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 22.07, 21.73, -160.3, -160, 0, 0, 491381.0118, 11444.0622, 513100.8665, 40236.6807, "NA", -2, -2);
                    break;
                case 26966:
                    projection = new ProjectionParams("GA-E-1001", String.valueOf(srsCode), 1, 30, -82.1666666666667, 0.9999, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 34.68, 30.36, -83.46, -80.78, 0, 0, 75658.5275, 39504.6841, 332353.9025, 520899.3469, "NA", -2, -2);
                    break;
                case 26967:
                    // The false easting is 700000 against 200000 in 26966, so the two x ranges,
                    // 618188.3703 to 811853.5799 and 75658.5275 to 332353.9025, are disjoint even
                    // though both entries have origin latitude 30 and sixth argument 0.9999.
                    projection = new ProjectionParams("GA-W-1002", String.valueOf(srsCode), 1, 30, -84.1666666666667, 0.9999, 700000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35, 30.62, -85.61, -83, 0, 0, 618188.3703, 69035.2145, 811853.5799, 555045.9967, "NA", -2, -2);
                    break;
                case 26968:
                    // The three entries 26968 to 26970 share origin latitude 41.6666666666667 and
                    // south bound 42. Their false eastings are 200000, 500000 and 800000, which
                    // keeps their x ranges from overlapping.
                    projection = new ProjectionParams("ID-E-1101", String.valueOf(srsCode), 1, 41.6666666666667, -112.166666666667, 0.999947368, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.75, 42, -113.24, -111.05, 0, 0, 111077.6422, 37578.7545, 292512.4383, 344248.3598, "NA", -2, -2);
                    break;
                case 26969:
                    projection = new ProjectionParams("ID-C-1102", String.valueOf(srsCode), 1, 41.6666666666667, -114, 0.999947368, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.7, 42, -115.29, -112.68, 0, 0, 392298.6945, 37839.0408, 608529.7924, 450050.4438, "NA", -2, -2);
                    break;
                case 26970:
                    projection = new ProjectionParams("ID-W-1103", String.valueOf(srsCode), 1, 41.6666666666667, -115.75, 0.999933333, 800000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 49, 42, -117.24, -114.32, 0, 0, 676559.1135, 38038.1036, 920126.9609, 816029.6932, "NA", -2, -2);
                    break;
                case 26971:
                    projection = new ProjectionParams("IL-E-1201", String.valueOf(srsCode), 1, 36.6666666666667, -88.3333333333333, 0.999975, 300000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.5, 37.06, -89.27, -87.02, 0, 0, 216626.7848, 37315.2255, 374175.2666, 648065.477, "NA", -2, -2);
                    break;
                case 26972:
                    projection = new ProjectionParams("IL-W-1202", String.valueOf(srsCode), 1, 36.6666666666667, -90.1666666666667, 0.999941177, 700000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.51, 36.99, -91.52, -88.93, 0, 0, 580384.6695, 34374.9559, 810116.9093, 648492.9357, "NA", -2, -2);
                    break;
                case 26973:
                    // One of the few entries with third argument 1 and a nonzero false northing,
                    // here 250000. The others are 26974, 32107, 32108, 32109, 32156 and 32158.
                    // Accordingly the minimum y, 300290.578, lies well above zero.
                    projection = new ProjectionParams("IN-E-1301", String.valueOf(srsCode), 1, 37.5, -85.6666666666667, 0.999966667, 100000, 250000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.77, 37.97, -86.59, -84.79, 0, 0, 19727.0888, 300290.578, 175292.3807, 722254.4741, "NA", -2, -2);
                    break;
                case 26974:
                    // Shares the false northing 250000 and the sixth argument 0.999966667 with
                    // 26973. The false easting 900000 against 100000 keeps the x ranges,
                    // 811308.3618 to 974300.9855 and 19727.0888 to 175292.3807, apart.
                    projection = new ProjectionParams("IN-W-1302", String.valueOf(srsCode), 1, 37.5, -87.0833333333333, 0.999966667, 900000, 250000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.77, 37.78, -88.1, -86.24, 0, 0, 811308.3618, 280301.123, 974300.9855, 722341.0915, "NA", -2, -2);
                    break;
                case 26975:
                    // The false easting 1500000 and false northing 1000000 put the whole projected
                    // box, 1239327.6454 to 1778097.0161 in x and 1044829.5042 to 1228643.9963 in
                    // y, above one million in both axes. 26976 uses 500000 and 0, and its ranges
                    // stay below 800000.
                    projection = new ProjectionParams("IA-N-1401", String.valueOf(srsCode), 2, 41.5, -93.5, 1, 1500000, 1000000, 1, 43.2666666666667, 42.0666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 43.5, 41.85, -96.64, -90.15, 0, 0, 1239327.6454, 1044829.5042, 1778097.0161, 1228643.9963, "NA", -2, -2);
                    break;
                case 26976:
                    projection = new ProjectionParams("IA-S-1402", String.valueOf(srsCode), 2, 40, -93.5, 1, 500000, 0, 1, 41.7833333333333, 40.6166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.04, 40.37, -96.14, -90.14, 0, 0, 275804.315, 44490.996, 786161.5293, 230847.0695, "NA", -2, -2);
                    break;
                case 26977:
                    projection = new ProjectionParams("KS-N-1501", String.valueOf(srsCode), 2, 38.3333333333333, -98, 1, 400000, 0, 1, 39.7833333333333, 38.7166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40, 38.51, -102.05, -94.6, 0, 0, 46909.4823, 26320.81, 697322.3508, 192762.6571, "NA", -2, -2);
                    break;
                case 26978:
                    // The false northing is 400000 here against 0 in 26977. The y ranges are
                    // 441902.1545 to 651667.4591 here and 26320.81 to 192762.6571 there.
                    projection = new ProjectionParams("KS-S-1502", String.valueOf(srsCode), 2, 36.6666666666667, -98.5, 1, 400000, 400000, 1, 38.5666666666667, 37.2666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.86, 36.99, -102.05, -94.61, 0, 0, 84022.7273, 441902.1545, 748002.1172, 651667.4591, "NA", -2, -2);
                    break;
                case 26980:
                    // Shares origin latitude 36.3333333333333 and fifth argument -85.75 with 3088.
                    // The false easting, false northing, tenth and eleventh arguments all differ,
                    // so the two codes are not interchangeable. 26979 has no case and goes to
                    // default.
                    projection = new ProjectionParams("KY-S-1602", String.valueOf(srsCode), 2, 36.3333333333333, -85.75, 1, 500000, 500000, 1, 37.9333333333333, 36.7333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.19, 36.5, -89.56, -81.96, 0, 0, 171266.7363, 524881.609, 837685.8815, 691571.1251, "NA", -2, -2);
                    break;
                case 26981:
                    projection = new ProjectionParams("LA-N-1701", String.valueOf(srsCode), 2, 30.5, -92.5, 1, 1000000, 0, 1, 32.6666666666667, 31.1666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 33.02, 30.85, -94.04, -90.87, 0, 0, 851713.5057, 38759.8603, 1154026.2022, 281650.528, "NA", -2, -2);
                    break;
                case 26982:
                    // Origin latitude 28.5 lies south of this entry's own south bound 28.85.
                    projection = new ProjectionParams("LA-S-1702", String.valueOf(srsCode), 2, 28.5, -91.3333333333333, 1, 1000000, 0, 1, 30.7, 29.3, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 31.06, 28.85, -93.94, -88.76, 0, 0, 746684.4047, 44833.9825, 1246162.7979, 282151.6594, "NA", -2, -2);
                    break;
                case 26983:
                    projection = new ProjectionParams("ME-E-1801", String.valueOf(srsCode), 1, 43.6666666666667, -68.5, 0.9999, 300000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 47.47, 43.89, -70.03, -66.92, 0, 0, 177791.4829, 21490.8201, 429444.625, 422816.1671, "NA", -2, -2);
                    break;
                case 26984:
                    projection = new ProjectionParams("ME-W-1802", String.valueOf(srsCode), 1, 42.8333333333333, -70.1666666666667, 0.999966667, 900000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 46.57, 43.04, -71.09, -69.27, 0, 0, 825504.0208, 16691.7115, 973952.2097, 415632.1006, "NA", -2, -2);
                    break;
                case 26985:
                    projection = new ProjectionParams("MD---1900", String.valueOf(srsCode), 2, 37.6666666666667, -77, 1, 400000, 0, 1, 39.45, 38.3, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 39.73, 37.98, -79.49, -74.98, 0, 0, 180946.6307, 25647.7745, 577713.4801, 230853.3514, "NA", -2, -2);
                    break;
                case 26986:
                    projection = new ProjectionParams("MA-M-2001", String.valueOf(srsCode), 2, 41, -71.5, 1, 200000, 750000, 1, 42.6833333333333, 41.7166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.89, 41.46, -73.5, -69.86, 0, 0, 31789.1658, 790194.4183, 337250.897, 961865.1338, "NA", -2, -2);
                    break;
                case 26987:
                    projection = new ProjectionParams("MA-I-2002", String.valueOf(srsCode), 2, 41, -70.5, 1, 500000, 0, 1, 41.4833333333333, 41.2833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.51, 41.2, -70.9, -69.89, 0, 0, 468964.2543, 22277.6643, 550327.9872, 56813.6354, "NA", -2, -2);
                    break;
                case 26988:
                    // The false easting 8000000 puts the x range, 7732321.5661 to 8281014.2484,
                    // around eight million. 26989 and 26990 use 6000000 and 4000000, giving ranges
                    // near six and four million that do not overlap this one.
                    projection = new ProjectionParams("MI-N-2111", String.valueOf(srsCode), 2, 44.7833333333333, -87, 1, 8000000, 0, 1, 47.0833333333333, 45.4833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 48.31, 45.09, -90.41, -83.45, 0, 0, 7732321.5661, 56516.1847, 8281014.2484, 396946.4742, "NA", -2, -2);
                    break;
                case 26989:
                    projection = new ProjectionParams("MI-C-2112", String.valueOf(srsCode), 2, 43.3166666666667, -84.3666666666667, 1, 6000000, 0, 1, 45.7, 44.1833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.92, 43.81, -87.05, -82.27, 0, 0, 5780893.8137, 57065.6975, 6171113.8267, 288400.573, "NA", -2, -2);
                    break;
                case 26990:
                    projection = new ProjectionParams("MI-S-2113", String.valueOf(srsCode), 2, 41.5, -84.3666666666667, 1, 4000000, 0, 1, 43.6666666666667, 42.1, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.21, 41.7, -87.2, -82.13, 0, 0, 3769348.4233, 30263.9062, 4186861.5715, 300261.6427, "NA", -2, -2);
                    break;
                case 26991:
                    // 26991, 26992 and 26993 share false easting 800000 and false northing 100000.
                    // The x ranges overlap, for example 483133.5811 to 1077862.8662 here and
                    // 594448.9244 to 955352.2768 in 26992, so only the code tells them apart.
                    projection = new ProjectionParams("MN-N-2201", String.valueOf(srsCode), 2, 46.5, -93.1, 1, 800000, 100000, 1, 48.6333333333333, 47.0333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 49.38, 46.66, -97.22, -89.49, 0, 0, 483133.5811, 122090.45, 1077862.8662, 429389.2273, "NA", -2, -2);
                    break;
                case 26992:
                    projection = new ProjectionParams("MN-C-2202", String.valueOf(srsCode), 2, 45, -94.25, 1, 800000, 100000, 1, 47.05, 45.6166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 47.48, 45.28, -96.85, -92.29, 0, 0, 594448.9244, 133063.8526, 955352.2768, 378933.401, "NA", -2, -2);
                    break;
                case 26993:
                    projection = new ProjectionParams("MN-S-2203", String.valueOf(srsCode), 2, 43, -94, 1, 800000, 100000, 1, 45.2166666666667, 43.7833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.59, 43.5, -96.84, -91.22, 0, 0, 569531.2442, 159380.9288, 1024810.3297, 391676.3674, "NA", -2, -2);
                    break;
                case 26994:
                    // 26994 and 26995 share origin latitude 29.5 and sixth argument 0.99995. The
                    // false eastings 300000 and 700000 keep the x ranges, 191436.0228 to
                    // 370661.6319 and 613412.0887 to 791044.8319, apart.
                    projection = new ProjectionParams("MS-E-2301", String.valueOf(srsCode), 1, 29.5, -88.8333333333333, 0.99995, 300000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35.01, 30.02, -89.96, -88.09, 0, 0, 191436.0228, 70058.5869, 370661.6319, 610453.1799, "NA", -2, -2);
                    break;
                case 26995:
                    projection = new ProjectionParams("MS-W-2302", String.valueOf(srsCode), 1, 29.5, -90.3333333333333, 0.99995, 700000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35, 31, -91.64, -89.38, 0, 0, 613412.0887, 166629.6027, 791044.8319, 610288.4205, "NA", -2, -2);
                    break;
                case 26996:
                    // 26996, 26997 and 26998 use false eastings 250000, 500000 and 850000. 26998
                    // also differs in origin latitude, 36.1666666666667 against 35.8333333333333,
                    // and in sixth argument, 0.999941177 against 0.999933333.
                    projection = new ProjectionParams("MO-E-2401", String.valueOf(srsCode), 1, 35.8333333333333, -90.5, 0.999933333, 250000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.61, 35.99, -91.96, -89.11, 0, 0, 120168.6831, 19398.2201, 376224.6645, 531175.4981, "NA", -2, -2);
                    break;
                case 26997:
                    projection = new ProjectionParams("MO-C-2402", String.valueOf(srsCode), 1, 35.8333333333333, -92.5, 0.999933333, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.61, 36.49, -93.79, -91.42, 0, 0, 386224.1381, 74532.5232, 598545.4273, 530953.9969, "NA", -2, -2);
                    break;
                case 26998:
                    projection = new ProjectionParams("MO-W-2403", String.valueOf(srsCode), 1, 36.1666666666667, -94.5, 0.999941177, 850000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.56, 36.49, -95.77, -93.49, 0, 0, 735327.3218, 37451.2789, 939587.173, 493986.2637, "NA", -2, -2);
                    break;
                case 32100:
                    // The tenth and eleventh arguments, 49 and 45, equal this entry's own north
                    // bound 49 and lie near its south bound 44.35. In 32104 the corresponding pair
                    // 43 and 40 matches both box edges exactly.
                    projection = new ProjectionParams("MT---2500", String.valueOf(srsCode), 2, 44.25, -109.5, 1, 600000, 0, 1, 49, 45, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 49, 44.35, -116.07, -104.04, 0, 0, 79007.9567, 27511.8821, 1036701.0997, 547834.4743, "NA", -2, -2);
                    break;
                case 32104:
                    projection = new ProjectionParams("NE---2600", String.valueOf(srsCode), 2, 39.8333333333333, -100, 1, 500000, 0, 1, 43, 40, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 43, 40, -104.06, -95.32, 0, 0, 153428.3468, 26645.043, 899448.1161, 361947.0437, "NA", -2, -2);
                    break;
                case 32107:
                    // Start of 32107 to 32109, whose false northings step down from 8000000 to
                    // 6000000 and 4000000. The y ranges therefore do not overlap: 8028661.885 to
                    // 8805835.5551 here, 6139743.7688 to 6694983.7149 in 32108 and 4247236.6449 to
                    // 4805895.685 in 32109.
                    projection = new ProjectionParams("NV-E-2701", String.valueOf(srsCode), 1, 34.75, -115.583333333333, 0.9999, 200000, 8000000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42, 35, -117.01, -114.04, 0, 0, 69770.5924, 8028661.885, 339966.9596, 8805835.5551, "NA", -2, -2);
                    break;
                case 32108:
                    projection = new ProjectionParams("NV-C-2702", String.valueOf(srsCode), 1, 34.75, -116.666666666667, 0.9999, 500000, 6000000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.99, 36, -118.18, -114.99, 0, 0, 362659.3383, 6139743.7688, 650264.3935, 6694983.7149, "NA", -2, -2);
                    break;
                case 32109:
                    projection = new ProjectionParams("NV-W-2703", String.valueOf(srsCode), 1, 34.75, -118.583333333333, 0.9999, 800000, 4000000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42, 36.96, -120, -116.99, 0, 0, 673859.633, 4247236.6449, 940090.9379, 4805895.685, "NA", -2, -2);
                    break;
                case 32110:
                    projection = new ProjectionParams("NH---2800", String.valueOf(srsCode), 1, 42.5, -71.6666666666667, 0.999966667, 300000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.31, 42.7, -72.56, -70.65, 0, 0, 226805.5479, 22603.2298, 383299.7381, 312712.6906, "NA", -2, -2);
                    break;
                case 32111:
                    // The first eleven arguments after the name and code match 32115 value for
                    // value: origin 38.8333333333333, fifth argument -74.5, sixth 0.9999 and false
                    // easting 150000. Only the boxes differ. The minimum y here, -20167.5315, is
                    // negative.
                    projection = new ProjectionParams("NJ---2900", String.valueOf(srsCode), 1, 38.8333333333333, -74.5, 0.9999, 150000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.35, 38.87, -75.6, -73.89, 0, 0, 57733.4085, -20167.5315, 203966.8014, 281066.3612, "NA", -2, -2);
                    break;
                case 32112:
                    projection = new ProjectionParams("NM-E-3001", String.valueOf(srsCode), 1, 31, -104.333333333333, 0.999909091, 165000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 32, -105.71, -103, 0, 0, 33975.7707, 111644.9235, 290984.4259, 666375.071, "NA", -2, -2);
                    break;
                case 32113:
                    projection = new ProjectionParams("NM-C-3002", String.valueOf(srsCode), 1, 31, -106.25, 0.9999, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 31.78, -107.72, -104.84, 0, 0, 360771.506, 87328.0745, 632597.9589, 666480.319, "NA", -2, -2);
                    break;
                case 32114:
                    projection = new ProjectionParams("NM-W-3003", String.valueOf(srsCode), 1, 31, -107.833333333333, 0.999916667, 830000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 31.33, -109.05, -106.32, 0, 0, 714210.8375, 36977.3011, 920726.7283, 666173.1978, "NA", -2, -2);
                    break;
                case 32115:
                    // Same projection values as 32111 but a different box: 40.89 to 45.02 north
                    // against 38.87 to 41.35. Both boxes contain 41 degrees, so a point there lies
                    // in both.
                    projection = new ProjectionParams("NY-E-3101", String.valueOf(srsCode), 1, 38.8333333333333, -74.5, 0.9999, 150000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.02, 40.89, -75.87, -73.24, 0, 0, 35378.7713, 227974.7515, 255350.1707, 689107.7394, "NA", -2, -2);
                    break;
                case 32116:
                    projection = new ProjectionParams("NY-C-3102", String.valueOf(srsCode), 1, 40, -76.5833333333333, 0.9999375, 250000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.4, 42, -77.75, -75.07, 0, 0, 153346.1079, 222752.4681, 375374.5352, 489823.2918, "NA", -2, -2);
                    break;
                case 32117:
                    projection = new ProjectionParams("NY-W-3103", String.valueOf(srsCode), 1, 40, -78.5833333333333, 0.9999375, 350000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 43.64, 42, -79.76, -77.36, 0, 0, 252517.6336, 222763.806, 450520.1082, 404984.348, "NA", -2, -2);
                    break;
                case 32118:
                    // The only entry with a name beginning NY whose third argument is 2. The other
                    // three have 1.
                    projection = new ProjectionParams("NY-L-3104", String.valueOf(srsCode), 2, 40.1666666666667, -74, 1, 300000, 0, 1, 41.0333333333333, 40.6666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.21, 40.53, -74.05, -71.8, 0, 0, 277102.1637, 33718.96, 490794.623, 129387.2653, "NA", -2, -2);
                    break;
                case 32119:
                    // The false easting 609601.22 is close to the 609600 of 32133 but not equal.
                    // Each value must be kept as written; copying one into the other would shift
                    // every easting by 1.22.
                    projection = new ProjectionParams("NC---3200", String.valueOf(srsCode), 2, 33.75, -79, 1, 609601.22, 0, 1, 36.1666666666667, 34.3333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 36.59, 33.83, -84.32, -75.39, 0, 0, 117107.3758, 11491.8435, 940177.4915, 326719.7326, "NA", -2, -2);
                    break;
                case 32120:
                    projection = new ProjectionParams("ND-N-3301", String.valueOf(srsCode), 2, 47, -100.5, 1, 600000, 0, 1, 48.7333333333333, 47.4333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 49, 47.16, -104.05, -96.84, 0, 0, 330834.9323, 22883.494, 878256.8267, 228776.945, "NA", -2, -2);
                    break;
                case 32121:
                    projection = new ProjectionParams("ND-S-3302", String.valueOf(srsCode), 2, 45.6666666666667, -100.5, 1, 600000, 0, 1, 47.4833333333333, 46.1833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 47.82, 45.93, -104.05, -96.55, 0, 0, 324736.0741, 35492.6157, 904705.3997, 245626.3002, "NA", -2, -2);
                    break;
                case 32122:
                    projection = new ProjectionParams("OH-N-3401", String.valueOf(srsCode), 2, 39.6666666666667, -82.5, 1, 600000, 0, 1, 41.7, 40.4333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.33, 40.11, -84.79, -80.52, 0, 0, 403035.4106, 50037.9436, 768832.0282, 297193.4006, "NA", -2, -2);
                    break;
                case 32123:
                    projection = new ProjectionParams("OH-S-3402", String.valueOf(srsCode), 2, 38, -82.5, 1, 600000, 0, 1, 40.0333333333333, 38.7333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.35, 38.4, -84.81, -80.7, 0, 0, 398219.4372, 45991.4538, 758111.7741, 263407.7603, "NA", -2, -2);
                    break;
                case 32124:
                    projection = new ProjectionParams("OK-N-3501", String.valueOf(srsCode), 2, 35, -98, 1, 600000, 0, 1, 36.7666666666667, 35.5666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 37, 35.27, -103, -94.43, 0, 0, 145176.9959, 34820.8524, 924814.011, 234484.772, "NA", -2, -2);
                    break;
                case 32125:
                    projection = new ProjectionParams("OK-S-3502", String.valueOf(srsCode), 2, 33.3333333333333, -98, 1, 600000, 0, 1, 35.2333333333333, 33.9333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35.56, 33.62, -100, -94.43, 0, 0, 414387.7434, 32528.5736, 931270.4859, 251620.1388, "NA", -2, -2);
                    break;
                case 32126:
                    projection = new ProjectionParams("OR-N-3601", String.valueOf(srsCode), 2, 43.6666666666667, -120.5, 1, 2500000, 0, 1, 46, 44.3333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 46.25, 43.95, -124.17, -116.47, 0, 0, 2207116.8067, 39214.5883, 2824152.7336, 299313.5033, "NA", -2, -2);
                    break;
                case 32127:
                    projection = new ProjectionParams("OR-S-3602", String.valueOf(srsCode), 2, 41.6666666666667, -120.5, 1, 1500000, 0, 1, 44, 42.3333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.56, 41.99, -124.59, -116.9, 0, 0, 1160413.4105, 43511.1118, 1799856.5177, 329408.4342, "NA", -2, -2);
                    break;
                case 32128:
                    projection = new ProjectionParams("PA-N-3701", String.valueOf(srsCode), 2, 40.1666666666667, -77.75, 1, 600000, 0, 1, 41.95, 40.8833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.52, 40.61, -80.52, -74.7, 0, 0, 365568.7301, 51873.1803, 858964.887, 264701.5958, "NA", -2, -2);
                    break;
                case 32129:
                    projection = new ProjectionParams("PA-S-3702", String.valueOf(srsCode), 2, 39.3333333333333, -77.75, 1, 600000, 0, 1, 40.9666666666667, 39.9333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.17, 39.72, -80.53, -74.73, 0, 0, 362490.2882, 45548.6262, 859794.669, 209415.9846, "NA", -2, -2);
                    break;
                case 32130:
                    projection = new ProjectionParams("RI---3800", String.valueOf(srsCode), 1, 41.0833333333333, -71.5, 0.99999375, 100000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.01, 41.27, -71.85, -71.09, 0, 0, 66407.2099, 4149.1392, 133592.7901, 104107.2603, "NA", -2, -2);
                    break;
                case 32133:
                    projection = new ProjectionParams("SC---3900", String.valueOf(srsCode), 2, 31.8333333333333, -81, 1, 609600, 0, 1, 34.8333333333333, 32.5, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 35.21, 32.05, -83.35, -78.53, 0, 0, 386567.9711, 21032.2783, 845860.2339, 377250.6743, "NA", -2, -2);
                    break;
                case 32134:
                    projection = new ProjectionParams("SD-N-4001", String.valueOf(srsCode), 2, 43.8333333333333, -100, 1, 600000, 0, 1, 45.6833333333333, 44.4166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.94, 44.15, -104.06, -96.45, 0, 0, 274445.5512, 40270.6815, 883189.4294, 242045.2257, "NA", -2, -2);
                    break;
                case 32135:
                    projection = new ProjectionParams("SD-S-4002", String.valueOf(srsCode), 2, 42.3333333333333, -100.333333333333, 1, 600000, 0, 1, 44.4, 42.8333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.78, 42.49, -104.06, -96.44, 0, 0, 292873.9997, 24314.9308, 918350.9754, 278976.8541, "NA", -2, -2);
                    break;
                case 32136:
                    projection = new ProjectionParams("TN---4100", String.valueOf(srsCode), 2, 34.3333333333333, -86, 1, 600000, 0, 1, 36.4166666666667, 35.25, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 36.68, 35, -90.32, -81.66, 0, 0, 205742.0613, 82671.0346, 996082.0131, 268971.7552, "NA", -2, -2);
                    break;
                case 32137:
                    // Start of 32137 to 32141, whose false northings rise from 1000000 to 5000000
                    // in steps of one million. The y ranges stay disjoint: 1035439.5662 to
                    // 1278450.0178 here and 2017265.0981 to 2332143.3626 in 32138.
                    projection = new ProjectionParams("TX-N-4201", String.valueOf(srsCode), 2, 34, -101.5, 1, 200000, 1000000, 1, 36.1833333333333, 34.65, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 36.49, 34.31, -103.03, -99.99, 0, 0, 57317.9837, 1035439.5662, 338079.7297, 1278450.0178, "NA", -2, -2);
                    break;
                case 32138:
                    projection = new ProjectionParams("TX-NC-4202", String.valueOf(srsCode), 2, 31.6666666666667, -98.5, 1, 600000, 2000000, 1, 33.9666666666667, 32.1333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 34.58, 31.72, -103.06, -94, 0, 0, 168925.2184, 2017265.0981, 1026340.6098, 2332143.3626, "NA", -2, -2);
                    break;
                case 32139:
                    projection = new ProjectionParams("TX-C-4203", String.valueOf(srsCode), 2, 29.6666666666667, -100.333333333333, 1, 700000, 3000000, 1, 31.8833333333333, 30.1166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 32.26, 29.78, -106.65, -93.51, 0, 0, 91382.5171, 3029793.969, 1359462.1608, 3307224.937, "NA", -2, -2);
                    break;
                case 32140:
                    // The minimum x, 8986.6494, is the smallest positive minimum x of any entry
                    // here, although the false easting is 600000. The box spans 11.23 degrees of
                    // longitude, from -105 to -93.77.
                    projection = new ProjectionParams("TX-SC-4204", String.valueOf(srsCode), 2, 27.8333333333333, -99, 1, 600000, 4000000, 1, 30.2833333333333, 28.3833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 30.67, 27.78, -105, -93.77, 0, 0, 8986.6494, 4009781.4798, 1109314.0477, 4328046.4419, "NA", -2, -2);
                    break;
                case 32141:
                    projection = new ProjectionParams("TX-S-4205", String.valueOf(srsCode), 2, 25.6666666666667, -98.5, 1, 300000, 5000000, 1, 27.8333333333333, 26.1666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 28.2, 25.83, -100.2, -96.85, 0, 0, 129543.4629, 5018853.6899, 438372.0279, 5281817.5368, "NA", -2, -2);
                    break;
                case 32142:
                    // 32142, 32143 and 32144 share false easting 500000 and fifth argument -111.5,
                    // with false northings 1000000, 2000000 and 3000000. Their x ranges overlap,
                    // but their y ranges do not.
                    projection = new ProjectionParams("UT-N-4301", String.valueOf(srsCode), 2, 40.3333333333333, -111.5, 1, 500000, 1000000, 1, 41.7833333333333, 40.7166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42, 40.56, -114.05, -109.05, 0, 0, 284027.0557, 1026986.1455, 707505.7072, 1188193.7207, "NA", -2, -2);
                    break;
                case 32143:
                    projection = new ProjectionParams("UT-C-4302", String.valueOf(srsCode), 2, 38.3333333333333, -111.5, 1, 500000, 2000000, 1, 40.65, 39.0166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.08, 38.49, -114.05, -109.05, 0, 0, 277549.3321, 2021431.8387, 713729.3387, 2308013.4967, "NA", -2, -2);
                    break;
                case 32144:
                    projection = new ProjectionParams("UT-S-4303", String.valueOf(srsCode), 2, 36.6666666666667, -111.5, 1, 500000, 3000000, 1, 38.35, 37.2166666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.58, 36.99, -114.05, -109.04, 0, 0, 273038.3315, 3039851.4748, 718063.289, 3215389.4067, "NA", -2, -2);
                    break;
                case 32145:
                    projection = new ProjectionParams("VT---4400", String.valueOf(srsCode), 1, 42.5, -72.5, 0.999964286, 500000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.02, 42.73, -73.44, -71.51, 0, 0, 422982.113, 22644.6648, 581933.9621, 278245.053, "NA", -2, -2);
                    break;
                case 32146:
                    // The false easting 3500000 is shared with 32147. The false northings differ,
                    // 2000000 here and 1000000 there, so y separates the two.
                    projection = new ProjectionParams("VA-N-4501", String.valueOf(srsCode), 2, 37.6666666666667, -78.5, 1, 3500000, 2000000, 1, 39.2, 38.0333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 39.46, 37.78, -80.05, -76.51, 0, 0, 3363434.3107, 2012622.8118, 3676208.2257, 2199835.7224, "NA", -2, -2);
                    break;
                case 32147:
                    projection = new ProjectionParams("VA-S-4502", String.valueOf(srsCode), 2, 36.3333333333333, -78.5, 1, 3500000, 1000000, 1, 37.9666666666667, 36.7666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 38.27, 36.54, -83.68, -75.32, 0, 0, 3036306.1186, 1027084.73, 3798176.714, 1227370.5128, "NA", -2, -2);
                    break;
                case 32148:
                    projection = new ProjectionParams("WA-N-4601", String.valueOf(srsCode), 2, 47, -120.833333333333, 1, 500000, 0, 1, 48.7333333333333, 47.5, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 49.05, 47.08, -124.79, -117.03, 0, 0, 202656.1791, 16031.4207, 788746.9402, 229671.263, "NA", -2, -2);
                    break;
                case 32149:
                    projection = new ProjectionParams("WA-S-4602", String.valueOf(srsCode), 2, 45.3333333333333, -120.5, 1, 500000, 0, 1, 47.3333333333333, 45.8333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 47.61, 45.54, -124.4, -116.92, 0, 0, 187754.6365, 30497.7688, 781043.7173, 259585.0321, "NA", -2, -2);
                    break;
                case 32150:
                    projection = new ProjectionParams("WV-N-4701", String.valueOf(srsCode), 2, 38.5, -79.5, 1, 600000, 0, 1, 40.25, 39, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 40.64, 38.76, -81.76, -77.73, 0, 0, 403546.8531, 29270.4606, 753865.5976, 238890.8448, "NA", -2, -2);
                    break;
                case 32151:
                    projection = new ProjectionParams("WV-S-4702", String.valueOf(srsCode), 2, 37, -81, 1, 600000, 0, 1, 38.8833333333333, 37.4833333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 39.16, 37.2, -82.65, -79.06, 0, 0, 453513.4977, 23502.1706, 773116.7841, 243745.5465, "NA", -2, -2);
                    break;
                case 32152:
                    projection = new ProjectionParams("WI-N-4801", String.valueOf(srsCode), 2, 45.1666666666667, -90, 1, 600000, 0, 1, 46.7666666666667, 45.5666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 47.3, 45.38, -92.89, -88.05, 0, 0, 374427.4323, 24474.5751, 752749.5534, 239971.2689, "NA", -2, -2);
                    break;
                case 32153:
                    projection = new ProjectionParams("WI-C-4802", String.valueOf(srsCode), 2, 43.8333333333333, -90, 1, 600000, 0, 1, 45.5, 44.25, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45.8, 43.99, -92.89, -86.25, 0, 0, 368962.7036, 20394.9761, 900785.9536, 249710.0915, "NA", -2, -2);
                    break;
                case 32154:
                    projection = new ProjectionParams("WI-S-4803", String.valueOf(srsCode), 2, 42, -90, 1, 600000, 0, 1, 44.0666666666667, 42.7333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.33, 42.49, -91.43, -86.96, 0, 0, 482435.6354, 55443.7792, 854813.5999, 263451.7872, "NA", -2, -2);
                    break;
                case 32155:
                    // 32155 to 32158 share origin latitude 40.5 and sixth argument 0.9999375.
                    // False eastings run 200000, 400000, 600000, 800000. 32156 and 32158 also add
                    // a false northing of 100000, which shifts their minimum y to about 156000
                    // against about 56000 for the other two.
                    projection = new ProjectionParams("WY-E-4901", String.valueOf(srsCode), 1, 40.5, -105.166666666667, 0.9999375, 200000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45, 41, -106.33, -104.05, 0, 0, 102127.9018, 56121.7195, 293945.9252, 500522.8409, "NA", -2, -2);
                    break;
                case 32156:
                    projection = new ProjectionParams("WY-EC-4902", String.valueOf(srsCode), 1, 40.5, -107.333333333333, 0.9999375, 400000, 100000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45, 41, -108.63, -106, 0, 0, 291751.5422, 156318.5452, 512174.666, 600729.364, "NA", -2, -2);
                    break;
                case 32157:
                    projection = new ProjectionParams("WY-WC-4903", String.valueOf(srsCode), 1, 40.5, -108.75, 0.9999375, 600000, 0, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 45, 41, -111.05, -107.5, 0, 0, 480533.7763, 56273.7365, 705163.5871, 500845.478, "NA", -2, -2);
                    break;
                case 32158:
                    projection = new ProjectionParams("WY-W-4904", String.valueOf(srsCode), 1, 40.5, -110.083333333333, 0.9999375, 800000, 100000, 1, 0, 0, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 44.66, 41, -111.05, -109.05, 0, 0, 718673.859, 155971.1804, 887776.2423, 600393.9977, "NA", -2, -2);
                    break;
                case 2205:
                    // Unlike most entries with third argument 2, this one lists its tenth and
                    // eleventh latitudes in ascending order, 37.9666666666667 then
                    // 38.9666666666667. Code that takes the first as the northern one must allow
                    // for this case and for 3088.
                    projection = new ProjectionParams("KY-N-1601", String.valueOf(srsCode), 2, 37.5, -84.25, 1, 500000, 0, 1, 37.9666666666667, 38.9666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 39.14, 37.71, -85.96, -82.48, 0, 0, 351924.0102, 27989.8177, 657770.2583, 183547.8428, "NA", -2, -2);
                    break;
                case 3088:
                    // Also lists its two latitudes in ascending order. Its box runs from 36.5 to
                    // 39.14 north and -89.56 to -81.96 east, which covers both 2205 (north bound
                    // 39.14) and 26980 (south bound 36.5, the same longitudes). A point can
                    // therefore lie in this box and in one of theirs.
                    projection = new ProjectionParams("KY---1600", String.valueOf(srsCode), 2, 36.3333333333333, -85.75, 1, 1500000, 1000000, 1, 37.0833333333333, 38.6666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 39.14, 36.5, -89.56, -81.96, 0, 0, 1171222.7714, 1024964.2874, 1837730.927, 1318102.2482, "NA", -2, -2);
                    break;
                case 32161:
                    // Latitude box 14.93 to 21.85 spans 6.92 degrees, while the tenth and eleventh
                    // latitudes are only 0.4 degrees apart, 18.4333333333333 and 18.0333333333333.
                    // The false easting and false northing are both 200000.
                    projection = new ProjectionParams("PV---5200", String.valueOf(srsCode), 2, 17.8333333333333, -66.4333333333333, 1, 200000, 200000, 1, 18.4333333333333, 18.0333333333333, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 21.85, 14.93, -68.48, -63.89, 0, 0, 111231.1231, 183231.7365, 398754.6302, 277013.7472, "NA", -2, -2);
                    break;
                case 32199:
                    // The geographic box, 28.85 to 33.02 north, contains neither the origin
                    // latitude 25.5 nor the tenth and eleventh latitudes, 27.8333333333333 and
                    // 26.1666666666667. The box's north bound and west bound equal those of 26981,
                    // and its south bound equals that of 26982.
                    projection = new ProjectionParams("LA-O-1703", String.valueOf(srsCode), 2, 25.5, -91.3333333333333, 1, 1000000, 0, 1, 27.8333333333333, 26.1666666666667, ellipsoid, greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 33.02, 28.85, -94.04, -88.76, 0, 0, 734891.5575, 377005.2875, 1246244.44, 838558.2498, "NA", -2, -2);
                    break;
                // No exception is thrown and nothing is returned, so the caller cannot learn from
                // this method whether the code was recognised, other than by checking whether
                // projection changed.
                default:
                    // Returning instead of breaking is what skips the final assignment. It also
                    // lets the compiler accept that assignment, since the local is assigned on
                    // every path that reaches it.
                    return;
        }
        // Installs a new object on every recognised code, even when the code equals the one
        // already in effect. References to the earlier projection that callers already hold keep
        // the old parameters.
        this.projection = projection;
    }
}

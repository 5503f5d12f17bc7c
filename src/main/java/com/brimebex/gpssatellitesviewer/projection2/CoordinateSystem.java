/*
 * Converts one point between WGS84 latitude/longitude and the projected grid described by
 * `projection`, which subclasses replace in their constructors. `setCoordinates` is the entry
 * point. It filters the zone and band against the projection, stores the input in the public
 * fields, then calls `convertToGrid` or `convertToGeodetic` to fill the other set of fields plus
 * `statusCode` and `zoneLetter`. Both conversions run `AngleUtil.transform` between
 * `wgs84Geographic` and `projection`, and pass through protected hooks for zone choice, offsets,
 * height and preparation, which are no-ops or identities in this class. A height given as NaN is
 * filled from the other height using the EGM96 geoid undulation.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.geoid.Egm96Geoid;
import com.brimebex.gpssatellitesviewer.projection.AngleUtil;
import com.brimebex.gpssatellitesviewer.projection.Coordinate;
import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.PrimeMeridian;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Universal class for conversion between WGS84 and other projected
 * coordinate systems vice versa
 */

public class CoordinateSystem {

    // for input of coordinates
    public static final int INPUT_GEODETIC = 1;
    /**
     * These constants tell setCoordinates whether the input is geodetic
     * (latitude, longitude) or grid (easting, northing).
     */
    public static final int INPUT_GRID     = 2;

    // to be set
    public double latitude = 0;
    public double longitude = 0;
    public double ellipsoidalHeight = 0;

    public double easting = 0;
    public double northing = 0;
    public double gridHeight = 0;

    public double orthometricHeight = 0;

    /**
     * Starts at NO_ZONE_REQUIRED (-2). `setCoordinates` replaces it with the given zone,
     * ZONE_UNKNOWN, OUT_OF_RANGE or the projection's fixed zone, and `convertToGrid` may then
     * replace ZONE_UNKNOWN with the zone `getZoneNumber` derives.
     */
    protected int zoneNumber = -2; // UTM and similar
    /**
     * Set by `setCoordinates` to NA, to the projection's single letter, to X, to the requested
     * letter, or to "-" when the projection does not list the letter.
     */
    protected String bandLetter = "NA"; // UTM and similar

    public int epsgCode;
    // temporary flags whether the error status shall be raised
    public boolean outOfRange = false;
    /**
     * Set by each in-bounds conversion to whether an orthometric height was supplied, i.e. is not
     * NaN.
     */
    protected boolean heightKnown = false;

    // to be read

    protected Coordinate result = new Coordinate();

    /**
     * Holds the zone reported after a conversion: either a zone number or one of the negative
     * codes below.
     */
    public int statusCode = NO_ZONE_REQUIRED;
    /**
     * Set to X by `setCoordinates` for a listed letter not yet converted; each conversion then
     * overwrites it with the band of the result.
     */
    public String zoneLetter = "NA"; // UTM and similar

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getEllipsoidalHeight() { return ellipsoidalHeight; }
    public double getOrthometricHeight() { return orthometricHeight; }
    public double getEasting() { return easting; }
    public double getNorthing() { return northing; }
    public double getGridHeight() { return gridHeight; }


    public int getStatusCode() { return statusCode; }
    public String getZoneLetter() { return zoneLetter; }
    public boolean isOutOfRange() { return outOfRange; }

    // for status code
    public static final int HEIGHT_NOT_AVAILABLE = -2;
    /**
     * Shares the value -2 with HEIGHT_NOT_AVAILABLE, so a status of -2 alone cannot tell the two
     * apart.
     */
    public static final int NO_ZONE_REQUIRED     = -2;
    public static final int OUT_OF_RANGE         = -3;
    public static final int ZONE_UNKNOWN         = -1;

    public static final String NO_BAND_REQUIRED  = "NA";
    public static final String UNKNOWN_BAND_LETTER = "X";
    public static final String INVALID_BAND_LETTER = "-";

    // geoid model - elevation difference between ellipsoid and geoid
    // only for computing orthometric height from geodetic height
    protected final Egm96Geoid geoid = new Egm96Geoid();

    protected static final PrimeMeridian greenwichMeridian =
            new PrimeMeridian("Greenwich", "8901", 0);

    protected final PrimeMeridian parisMeridian =
            new PrimeMeridian("Paris", "8903", 2.33722917);

    // WGS84
    protected final Ellipsoid wgs84Datum =
            new Ellipsoid("WGS 84","7030",
                6378137, 0, 298.257223563);

    /**
     * The fixed WGS84 side of every transform in both directions; it has no zone limits and no
     * band letter.
     */
    protected final ProjectionParams wgs84Geographic =
             new ProjectionParams(
                "WGS 84", "4326",
                0, 0, 0,
                     0, 0,
                     0, 0, 0, 0,
                     wgs84Datum,
                     greenwichMeridian,
                     0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                     90, -90, -180, 180, // lat/lon min/max in degrees
                     0, 0, -180, -90, 180, 90,
                    "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED);

    // currently selected coordinate reference system
    public ProjectionParams projection =
            new ProjectionParams("Dummy", "0000",
                    0, 0, 0, 0, 0, 0, 0, 0, 0,
                    wgs84Datum, greenwichMeridian,
                    0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                    90, -90, -180, 180,
                    0, 0, -180, -90, 180, 90,
                    NO_BAND_REQUIRED, NO_ZONE_REQUIRED, NO_ZONE_REQUIRED);

    /**
     * A NaN orthometric height becomes ellipsoidal height minus undulation, e.g. 147 − 47 = 100 m;
     * a given value is kept, and if both heights are NaN the result stays NaN.
     */
    private synchronized double computeOrthometricHeight() {
        return Double.isNaN(orthometricHeight) ?
                ellipsoidalHeight - geoidUndulation(latitude, longitude) : orthometricHeight;
    }

    protected synchronized double geoidUndulation(double latitude, double longitude) {
        return geoid.getUndulation(latitude, longitude);
    }

    /**
     * Hook applied to the WGS84 height after the inverse transform, before the orthometric height
     * is derived from it.
     */
    protected synchronized double adjustHeight(double height, double latitude, double longitude) {
        return height; // hook for subclasses, unchanged by default
    }

    /**
     * The UTM subclasses override this to derive the zone while it is ZONE_UNKNOWN, e.g. longitude
     * 13.4 gives floor(193.4 / 6) + 1 = 33.
     */
    protected synchronized int getZoneNumber() { return zoneNumber; }



    /**
     * Grid-input hook that gets the easting; `applyZone` then gets the northing. Both run before
     * zone filtering, so filtering checks the zone they return.
     */
    protected synchronized int selectZone(int zone, double easting) {
        return zone;
    }

    public synchronized void setCoordinates(int inputType, int epsgCode,
                                             double latitudeOrEasting, double longitudeOrNorthing,
                                             double height,
                                             double orthoHeight, int zone, String bandLetter) {

        this.epsgCode = epsgCode;
        if (inputType == INPUT_GRID)
            zone = selectZone(zone, latitudeOrEasting);

        if (inputType == INPUT_GRID)
            zone = applyZone(zone, longitudeOrNorthing);

        // Subclass hook that sees the raw input after the zone hooks and before band and zone
        // validation.
        onCoordinatesSet(inputType, epsgCode, latitudeOrEasting, longitudeOrNorthing, zone, bandLetter);

        // filter unsupported band letters
        if (projection.bandLetters.equals(NO_BAND_REQUIRED)) {
            // Band rules, checked in order: a zoneless-band projection gives NA; a one-letter list
            // forces that letter; the UNKNOWN_BAND_LETTER constant stays X; a listed letter is
            // kept but reported as X until converted; anything else becomes "-", which blocks
            // conversion. With a multi-letter list the given letter must not be null, because
            // `String.indexOf` throws on null.
            zoneLetter = this.bandLetter = NO_BAND_REQUIRED;
        } else if (projection.bandLetters.length() == 1) {
            zoneLetter = this.bandLetter = projection.bandLetters;
        } else if (bandLetter == UNKNOWN_BAND_LETTER) {
            zoneLetter = this.bandLetter = UNKNOWN_BAND_LETTER;
        } else if (projection.bandLetters.indexOf(bandLetter) != -1) {
            this.bandLetter = bandLetter;
            zoneLetter = UNKNOWN_BAND_LETTER;
        } else { // band letter not valid for projection
            zoneLetter = this.bandLetter = INVALID_BAND_LETTER;
        }

        // filter out-of-range zones
        if (projection.zoneMin == NO_ZONE_REQUIRED ||
                projection.zoneMax == NO_ZONE_REQUIRED) { /* no zone required */
            // A projection counts as zoneless when either limit is NO_ZONE_REQUIRED.
            zoneNumber = NO_ZONE_REQUIRED;
            statusCode = NO_ZONE_REQUIRED;
        } else if (projection.zoneMin != projection.zoneMax) { /* arbitrary zones */
            // With limits such as 48 to 58: -1 stays unknown so a later step can derive it, 60
            // becomes OUT_OF_RANGE, and 50 is stored. The status stays ZONE_UNKNOWN until a
            // conversion reports the zone.
            if (zone == ZONE_UNKNOWN) {
                // unknown zone, for auto-select
                zoneNumber = ZONE_UNKNOWN;
                statusCode = ZONE_UNKNOWN;
            } else if (zone < projection.zoneMin || zone > projection.zoneMax) {
                // outside valid zone range
                zoneNumber = OUT_OF_RANGE;
                statusCode = OUT_OF_RANGE;
            } else { // zone within the valid range
                zoneNumber = zone;
                statusCode = ZONE_UNKNOWN;
            }
        } else {
            // select predetermined zone
            zoneNumber = projection.zoneMin;
            // Equal limits mean one fixed zone, which overrides whatever zone was passed.
            statusCode = projection.zoneMin;
        }

        // The height argument is the ellipsoidal height for geodetic input and the grid height for
        // grid input. Either height may be NaN; the conversion then derives it from the other
        // height through the geoid.
        if (inputType == INPUT_GEODETIC) {
            // we have geodetic coordinates
            latitude = latitudeOrEasting;
            longitude = longitudeOrNorthing;
            ellipsoidalHeight = height;
            orthometricHeight = orthoHeight; // might be Undefined
            // try a grid conversion
            convertToGrid();
        } else { // grid
            this.easting = latitudeOrEasting;
            this.northing = longitudeOrNorthing;
            gridHeight = height;
            orthometricHeight = orthoHeight; // might be Undefined
            // try a geodetic conversion
            convertToGeodetic();
        }
    }

    protected synchronized void onCoordinatesSet(int inputType,
                                    int epsgCode,
                                    double latitudeOrEasting, double longitudeOrNorthing,
                                    int zone,
                                    String bandLetter) {

    }

    protected synchronized int applyZone(int zone, double northing) {
        return zone;
    }

    /**
     * Shifts returned here are subtracted from the WGS84 latitude and longitude before the forward
     * transform.
     */
    protected synchronized Coordinate computeGridOffset(double latitudeInNewSystem, double longitudeInNewSystem) {
        return new Coordinate();
    }

    protected synchronized String getBandLetter() { return bandLetter; }

    /**
     * Shifts returned here are subtracted from the latitude and longitude produced by the inverse
     * transform. It is called only from inside the synchronized `convertToGeodetic`.
     */
    protected Coordinate computeInverseOffset(double easting, double northing) {
        return new Coordinate();
    }

    /**
     * Runs after the forward transform, before zone, band and orthometric height are written into
     * `result`.
     */
    protected synchronized void prepareGrid() {
    }

    /**
     * Runs after the grid height is filled and before the inverse transform.
     */
    protected void prepareGeodetic() {
    }

    /**
     * True when either zone limit is set, which is the negation of the zoneless test in
     * `setCoordinates`.
     */
    public boolean hasZoneRange() {
        return projection.zoneMin != NO_ZONE_REQUIRED || projection.zoneMax != NO_ZONE_REQUIRED;
    }
    public boolean hasBandLetter() { return projection.bandLetters != NO_BAND_REQUIRED; }

    public synchronized void convertToGrid() {

        // Conversion needs an in-bounds position plus a zone and band that passed the filtering in
        // `setCoordinates`; otherwise the result is zeroed.
        if (isGeodeticInBounds() && zoneNumber != OUT_OF_RANGE && bandLetter != INVALID_BAND_LETTER) {

            outOfRange = false;
            heightKnown = !Double.isNaN(orthometricHeight);

            // conversion to new coordinate system possible and allowed
            zoneNumber = getZoneNumber();
            // The zone and band are resolved before the transform, which takes them as arguments;
            // a zone derived from longitude is also stored back into `zoneNumber`.
            bandLetter = getBandLetter();

            // A NaN ellipsoidal height is filled as orthometric height plus undulation, e.g. 100 +
            // 47 = 147 m, before it goes into the transform.
            ellipsoidalHeight = computeEllipsoidalHeight();

            Coordinate gridOffset = computeGridOffset(latitude, longitude);

            // `result` is replaced by the object the transform returns, while the out-of-range
            // branch zeroes the existing object in place.
            result = AngleUtil.transform(
                    wgs84Geographic,
                    projection,
                    new Coordinate(latitude - gridOffset.getLatitudeShift(), longitude - gridOffset.getLongitudeShift(), ellipsoidalHeight, orthometricHeight),
                    zoneNumber, bandLetter);

            prepareGrid();

            result.setZone(zoneNumber);
            result.setBand(bandLetter);
            result.setOrthometricHeight(computeOrthometricHeight());

        } else {
            // Zoneless and bandless systems keep NO_ZONE_REQUIRED and NA in the zeroed result, so
            // OUT_OF_RANGE and "-" appear only where a zone or band applies.
            outOfRange = true;
            // set all coordinates to zero
            result.set(0, 0, 0, 0,
                    zoneNumber == NO_ZONE_REQUIRED ? NO_ZONE_REQUIRED : OUT_OF_RANGE,
                    bandLetter.equals(NO_BAND_REQUIRED) ? NO_BAND_REQUIRED : INVALID_BAND_LETTER);
        }

        // retrieve coordinates
        easting = result.x;
        // The copy-back runs after both branches, so when out of range the grid fields become zero
        // and the status and letter take the error codes.
        northing = result.y;
        gridHeight = result.z;
        orthometricHeight = result.orthometricHeight;
        statusCode = result.zone;
        zoneLetter = result.band;
    }

    /**
     * Bounds are inclusive. Any comparison with NaN is false, so a NaN coordinate passes this
     * test.
     */
    protected synchronized boolean isGeodeticInBounds() {
        return !(latitude < projection.minLatitude
                || latitude > projection.maxLatitude
                || longitude < projection.minLongitude
                || longitude > projection.maxLongitude);
    }

    protected synchronized double computeEllipsoidalHeight() {
        return Double.isNaN(ellipsoidalHeight) ?
                orthometricHeight + geoidUndulation(latitude, longitude) : ellipsoidalHeight;
    }

    public synchronized void convertToGeodetic() {

        // Mirrors `convertToGrid`, with grid bounds instead of geodetic bounds.
        if (isGridInBounds() && zoneNumber != OUT_OF_RANGE && bandLetter != INVALID_BAND_LETTER) {

            outOfRange = false;
            heightKnown = !Double.isNaN(orthometricHeight);

            // conversion to geodetic coordinates possible and allowed
            gridHeight = computeGridHeight();

            prepareGeodetic();

            // lat/lon from easting/northing
            result = AngleUtil.transform(
                    projection,
                    wgs84Geographic,
                    new Coordinate(easting, northing, gridHeight, orthometricHeight),
                    zoneNumber, bandLetter);

            // correct geodetic latitude/longitude
            Coordinate inverseErr = computeInverseOffset(result.x, result.y);
            // After the inverse transform `result.x` is the latitude and `result.y` the longitude.
            result.x = result.x - inverseErr.getLatitudeShift();
            result.y = result.y - inverseErr.getLongitudeShift();

            // The getters are called again so that overriding subclasses report a derived zone and
            // band; unlike `convertToGrid`, this does not write them back to the fields.
            result.setZone(getZoneNumber());
            result.setBand(getBandLetter());

            // The height is adjusted before the orthometric height is computed, so that
            // computation uses the adjusted value.
            result.setZ(adjustHeight(result.z, result.x, result.y));

            result.setOrthometricHeight(computeOrthometricFromGrid());

        } else {

            outOfRange = true;

            // set all coordinates to zero
            result.set(0, 0, 0, 0,
                    zoneNumber == NO_ZONE_REQUIRED ? NO_ZONE_REQUIRED : OUT_OF_RANGE,
                    bandLetter.equals(NO_BAND_REQUIRED) ? NO_BAND_REQUIRED : INVALID_BAND_LETTER);
        }

        // retrieve coordinates
        latitude = result.x;
        // When out of range, latitude, longitude and ellipsoidal height all become zero.
        longitude = result.y;
        ellipsoidalHeight = result.z;
        orthometricHeight = result.orthometricHeight;
        // Reports the stored zone rather than result.zone, so a zone derived by getZoneNumber is
        // not reflected here; out of range, the status and letter are those of the zeroed result.
        statusCode = outOfRange ? result.zone : zoneNumber; // zero or meaningful (arbitrary zone)
        zoneLetter = outOfRange ? result.band : bandLetter;
    }

    /**
     * Inclusive grid bounds; a NaN easting or northing passes as in `isGeodeticInBounds`.
     */
    protected synchronized boolean isGridInBounds() {
        return !(easting < projection.minEasting
                || easting > projection.maxEasting
                || northing < projection.minNorthing
                || northing > projection.maxNorthing);
    }

    protected synchronized double computeGridHeight() {
        if (Double.isNaN(gridHeight)) {
            // derive the grid height from the orthometric height and the geoid undulation
            Coordinate wgsIncluding = AngleUtil.transform(
                    projection, wgs84Geographic,
                    new Coordinate(easting, northing, orthometricHeight, Double.NaN), zoneNumber, bandLetter);
            // This is (H + N) − (z − H): the orthometric height H is transformed as if it were a
            // grid height, and the height change z − H that the transform adds is removed from the
            // ellipsoidal height H + N. E.g. H = 100, N = 40, z = 100.5 gives 200 + 40 − 100.5 =
            // 139.5.
            return 2 * orthometricHeight + geoidUndulation(wgsIncluding.x, wgsIncluding.y) - wgsIncluding.z;
        } else {
            return gridHeight;
        }
    }

    /**
     * Must run after `result` holds the geodetic values, since it reads `result.x` and `result.y`
     * as latitude and longitude and `result.z` as the ellipsoidal height.
     */
    protected synchronized double computeOrthometricFromGrid() {
        return Double.isNaN(orthometricHeight) ? result.z - geoidUndulation(result.x, result.y) : orthometricHeight;
    }
}

/*
 * Checks each projection method against reference grid positions, one test per method or zone
 * rule. check converts latitude and longitude at 100 m forwards, compares easting and northing,
 * then feeds the grid position, height, zone number and label back through setCoordinates and
 * requires the starting position again. Zoned systems also assert the zone chosen from the
 * position, which check returns for that purpose.
 */
package com.brimebex.gpssatellitesviewer.projection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brimebex.gpssatellitesviewer.various.Coordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One position per projection method, converted as the app converts a GPS fix
 * (Coordinates.setCoordinatesWithDefaults) and compared with PROJ's cs2cs 9.1.1 (Debian proj-bin).
 * Where the system has a datum shift, cs2cs is given the class's own parameters as +towgs84, so
 * the projection and the shift are what is compared. No grid file is present here.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinateSystemsTest {

    /**
     * Converts (lat, lon, 100 m) into system code, checks the grid position within 2 cm, and
     * converts the grid position back, which must give the input again.
     */
    static Coordinates check(int code, double lat, double lon, double easting, double northing) {
        // A fresh Coordinates for each direction, so the inverse sees only what is passed to it
        // explicitly.
        Coordinates grid = new Coordinates();
        grid.setCoordinatesWithDefaults(code, "", lat, lon, 100.0, Double.NaN);
        assertFalse(grid.flagged);
        // Grid positions may be off by 2 cm, while the inverse allows 1e-8° of latitude or
        // longitude, about 1.1 mm on the ground.
        assertEquals(easting, grid.easting, 0.02);
        assertEquals(northing, grid.northing, 0.02);

        Coordinates back = new Coordinates();
        // The forward zone number and label are passed back so zoned systems invert in the same
        // zone; gridHeight is given rather than 100, and the altitude must come back to 100 m
        // within 1 mm.
        back.setCoordinates(2, code, "", grid.easting, grid.northing, grid.gridHeight, Double.NaN,
                grid.zoneNumber, grid.label);
        assertFalse(back.flagged);
        assertEquals(lat, back.latitude, 1e-8);
        assertEquals(lon, back.longitude, 1e-8);
        assertEquals(100.0, back.altitude, 0.001);
        return grid;
    }

    @Test
    public void transverseMercator() {
        // British National Grid without its OSTN02 file: Transverse Mercator on GRS 80, no shift.
        // cs2cs +proj=tmerc +lat_0=49 +lon_0=-2 +k=0.9996012717 +x_0=400000 +y_0=-100000 +ellps=GRS80
        check(27700, 52.0, -1.0, 468649.7922, 234054.9603);
    }

    @Test
    public void lambertConformalConic() {
        // two parallels: RGF93 / CC46, cs2cs EPSG:3946
        check(3946, 46.2, 4.8, 1838907.8494, 5223798.4823);
        // one parallel with a scale factor: Carthage / Nord Tunisie,
        // cs2cs +proj=lcc +lat_1=36 +lat_0=36 +lon_0=9.9 +k_0=0.999625544 +x_0=500000 +y_0=300000
        //       +ellps=clrk80ign +towgs84=-263,6,431
        check(22391, 36.8, 10.2, 526714.8564, 388616.2426);
    }

    @Test
    public void utmByZoneAndBand() {
        // zone 56 south from the position: cs2cs +proj=utm +zone=56 +south +datum=WGS84
        Coordinates grid = check(32600, -33.9, 151.2, 333568.9410, 6247473.3368);
        assertEquals(56, grid.zoneNumber);
        // The label for this southern position is "S", matching +south in the reference.
        assertEquals("S", grid.label);
    }

    @Test
    public void hotineObliqueMercatorWithParisMeridian() {
        // Tananarive (Paris) / Laborde Grid approximation,
        // cs2cs +proj=omerc +lat_0=-18.9 +lonc=44.1 +alpha=18.9 +gamma=18.9 +k=0.9995 +x_0=400000
        //       +y_0=800000 +ellps=intl +pm=paris +towgs84=-189,-242,-91
        check(29702, -18.9, 47.5, 511945.9630, 799794.7205);
    }

    @Test
    public void falseOriginAndBoundsOfTheSystemsOwnData() {
        // NAD83 / Alaska zone 1, whose EPSG false origin is at the natural origin: cs2cs EPSG:26931
        check(26931, 57.48, -135.495, 709022.2276, 630020.6004);
        // inside Alaska zone 5, cs2cs +proj=tmerc +lat_0=54 +lon_0=-154 +k=0.9999 +x_0=500000
        //       +ellps=GRS80
        check(26935, 70.5, -155.0, 462734.9724, 1838969.9519);
        // inside ED50 / UTM 31 Balearic, cs2cs +proj=utm +zone=31 +ellps=intl
        //       +towgs84=-181.5,-90.3,-187.2,0.144,0.492,-0.394,17.57
        check(230311, 39.6, 2.9, 491507.8615, 4383572.7233);
    }

    @Test
    public void obliqueStereographic() {
        // RD New, cs2cs +proj=sterea ... +ellps=bessel with the class's 7 parameters as +towgs84
        check(28992, 52.1, 5.1, 135321.2137, 456900.4247);
    }

    @Test
    public void stereo70() {
        // cct: +proj=sterea +lat_0=46 +lon_0=25 +k=0.99975 +x_0=500000 +y_0=500000 +ellps=GRS80,
        // then +proj=affine with the class's fixed similarity (119.7358, 31.8051 m, 0.11559991 ppm,
        // -0.22739706")
        check(3844, 45.845, 25.835, 564965.8361, 483146.7745);
    }

    @Test
    public void swissObliqueCylindrical() {
        // CH1903 / LV03 without CHENYX06a: cs2cs EPSG:21781 (674.374, 15.056, 405.346)
        check(23781, 46.95, 7.44, 600104.1084, 199879.6259);
    }

    @Test
    public void gaussKruegerStepsByZone() {
        // ED50 3-degree zone 10 from longitude 30.2: zone 9's meridian 27 + 3, easting 9500000 + 1e6,
        // cs2cs +proj=tmerc +lon_0=30 +k=1 +x_0=10500000 +ellps=intl
        //       +towgs84=-84.1,-101.8,-129.7,0,0,0.468,1.05
        Coordinates grid = check(2206, 38.9, 30.2, 10517384.5837, 4307606.5266);
        assertEquals(10, grid.zoneNumber);
    }

    @Test
    public void posgarZones() {
        // POSGAR 2007 zone 6, cs2cs +proj=tmerc +lat_0=-90 +lon_0=-57 +k=1 +x_0=6500000 +ellps=WGS84
        Coordinates grid = check(5343, -34.6, -58.4, 6371573.1735, 6170856.5260);
        assertEquals(6, grid.zoneNumber);
    }

    @Test
    public void conicZoneByLatitude() {
        // RGF93 CC42-50 chooses CC48 at 48.85N, cs2cs EPSG:3948
        Coordinates grid = check(39420, 48.85, 2.35, 1652295.0732, 7294715.2695);
        assertEquals(48, grid.zoneNumber);
    }

    @Test
    public void canadianMtm() {
        // NAD83(CSRS) MTM zone 7 (70.5W) from longitude -71.2,
        // cs2cs +proj=tmerc +lon_0=-70.5 +k=0.9999 +x_0=304800 +ellps=GRS80
        Coordinates grid = check(2945, 46.8, -71.2, 251367.8876, 5184732.6692);
        assertEquals(7, grid.zoneNumber);
    }

    @Test
    public void albersEqualArea() {
        // NAD83(CSRS) / BC Albers, cs2cs +proj=aea +lat_0=45 +lon_0=-126 +lat_1=50 +lat_2=58.5
        //       +x_0=1000000 +ellps=GRS80
        check(3153, 53.0, -122.0, 1267754.5925, 895592.2710);
    }

    @Test
    public void tunisiaMiningGrid() {
        // PROJ has no Tunisia Mining Grid; by its definition the point at 36.5964 grad north and
        // 7.83445 grad east of Paris is (270 km, 360 km), and one grid kilometre is 0.012185 grad
        // of longitude and 0.010015 grad of latitude north of it.
        check(22300, 36.5964 * 0.9, 7.83445 * 0.9 + 2.33722917, 270000.0, 360000.0);
        // Adding one kilometre's grad steps to both coordinates must move the grid position by
        // exactly 1000 m each way.
        check(22300, (36.5964 + 0.010015) * 0.9, (7.83445 + 0.012185) * 0.9 + 2.33722917, 271000.0, 361000.0);
    }

    @Test
    public void lambertAzimuthalEqualArea() {
        // REGCAN95 / LAEA Europe, cs2cs +proj=laea +lat_0=52 +lon_0=10 +x_0=4321000 +y_0=3210000
        //       +ellps=GRS80
        check(5635, 28.1, -15.4, 1818884.4109, 980919.5183);
    }
}

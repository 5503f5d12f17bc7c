/*
 * Holds one position in two forms, geographic latitude, longitude and heights and projected
 * easting, northing and grid height, and keeps both in step through a CoordinateSystem chosen by
 * epsgCode. A caller fills one side with setCoordinates, which rebuilds the projector and then
 * calls projectGeographic or projectGrid. Those hand the values to the projector, and
 * syncFromProjector copies every result back into the public fields, along with the zone number,
 * zone letter, projection and out-of-range flag. The projector is null until setEpsgCode runs, so
 * a new object needs setEpsgCode, setCoordinates or changeProjection before either project method.
 * The format methods only read the fields.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.content.Context;

import com.brimebex.gpssatellitesviewer.R;
import com.brimebex.gpssatellitesviewer.geoid.Egm96Geoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;
import com.brimebex.gpssatellitesviewer.projection2.Ed50Utm30Nw;
import com.brimebex.gpssatellitesviewer.projection2.Ed50Utm31Ba;
import com.brimebex.gpssatellitesviewer.projection2.Ed50Utm31Ml;
import com.brimebex.gpssatellitesviewer.projection2.Ed50Utm35To38Tr;
import com.brimebex.gpssatellitesviewer.projection2.Hd72Eov;
import com.brimebex.gpssatellitesviewer.projection2.Etrs89Ptm06;
import com.brimebex.gpssatellitesviewer.projection2.Etrs89Utm28To38;
import com.brimebex.gpssatellitesviewer.projection2.Egypt1907BlueBelt;
import com.brimebex.gpssatellitesviewer.projection2.Egypt1907ExtendedPurpleBelt;
import com.brimebex.gpssatellitesviewer.projection2.Egypt1907PurpleBelt;
import com.brimebex.gpssatellitesviewer.projection2.Egypt1907RedBelt;
import com.brimebex.gpssatellitesviewer.projection2.CoordinateSystem;
import com.brimebex.gpssatellitesviewer.projection2.Gulshan303Tm;
import com.brimebex.gpssatellitesviewer.projection2.Htrs07GridTransform;
import com.brimebex.gpssatellitesviewer.projection2.Htrs07KasGridTransform;
import com.brimebex.gpssatellitesviewer.projection2.Hgrs87Transform;
import com.brimebex.gpssatellitesviewer.projection2.Hgrs87GridTransform;
import com.brimebex.gpssatellitesviewer.projection2.KasGridProjection;
import com.brimebex.gpssatellitesviewer.projection2.Itrf2008MexicoProjection;
import com.brimebex.gpssatellitesviewer.projection2.Itrf96TurkeyProjection;
import com.brimebex.gpssatellitesviewer.projection2.Isn93LambertProjection;
import com.brimebex.gpssatellitesviewer.projection2.KalianpurZoneIProjection;
import com.brimebex.gpssatellitesviewer.projection2.KalianpurZoneIIIProjection;
import com.brimebex.gpssatellitesviewer.projection2.KalianpurZoneIIaProjection;
import com.brimebex.gpssatellitesviewer.projection2.KalianpurZoneIIbProjection;
import com.brimebex.gpssatellitesviewer.projection2.KalianpurZoneIVProjection;
import com.brimebex.gpssatellitesviewer.projection2.Agd66ActProjection;
import com.brimebex.gpssatellitesviewer.projection2.KosovaRef01Projection;
import com.brimebex.gpssatellitesviewer.projection2.Lks92TmProjection;
import com.brimebex.gpssatellitesviewer.projection2.Lks94LithTmProjection;
import com.brimebex.gpssatellitesviewer.projection2.LurefProjection;
import com.brimebex.gpssatellitesviewer.projection2.MagnaBogotaProjection;
import com.brimebex.gpssatellitesviewer.projection2.MagnaEastProjection;
import com.brimebex.gpssatellitesviewer.projection2.MagnaEastCentralProjection;
import com.brimebex.gpssatellitesviewer.projection2.MagnaFarWestProjection;
import com.brimebex.gpssatellitesviewer.projection2.MagnaSirgasWest;
import com.brimebex.gpssatellitesviewer.projection2.Mga94;
import com.brimebex.gpssatellitesviewer.projection2.MgiBalkansZone5;
import com.brimebex.gpssatellitesviewer.projection2.MgiBalkansZone6;
import com.brimebex.gpssatellitesviewer.projection2.MgiBalkansZone7;
import com.brimebex.gpssatellitesviewer.projection2.MerchichZones;
import com.brimebex.gpssatellitesviewer.projection2.MinnaEastBelt;
import com.brimebex.gpssatellitesviewer.projection2.MinnaMidBelt;
import com.brimebex.gpssatellitesviewer.projection2.MinnaUtm31To33;
import com.brimebex.gpssatellitesviewer.projection2.MinnaWestBelt;
import com.brimebex.gpssatellitesviewer.projection2.Minna1996EastBelt;
import com.brimebex.gpssatellitesviewer.projection2.Minna1996MidBelt;
import com.brimebex.gpssatellitesviewer.projection2.Minna1996Utm31To33;
import com.brimebex.gpssatellitesviewer.projection2.Minna1996WestBelt;
import com.brimebex.gpssatellitesviewer.projection2.MonteMarioZ1West;
import com.brimebex.gpssatellitesviewer.projection2.MonteMarioZ1Sardinia;
import com.brimebex.gpssatellitesviewer.projection2.MonteMarioZ2East;
import com.brimebex.gpssatellitesviewer.projection2.MonteMarioZ2EastSicily;
import com.brimebex.gpssatellitesviewer.projection2.Agd66NswVictoria;
import com.brimebex.gpssatellitesviewer.projection2.NordSahara1959Utm;
import com.brimebex.gpssatellitesviewer.projection2.Ocotepeque1935CostaRicaNorte;
import com.brimebex.gpssatellitesviewer.projection2.OcotepequeCostaRicaSur;
import com.brimebex.gpssatellitesviewer.projection2.BritishNationalGrid;
import com.brimebex.gpssatellitesviewer.projection2.Posgar2007Zone;
import com.brimebex.gpssatellitesviewer.projection2.Posgar94Zone;
import com.brimebex.gpssatellitesviewer.projection2.Qatar1995Grid;
import com.brimebex.gpssatellitesviewer.projection2.Regcan95Laea;
import com.brimebex.gpssatellitesviewer.projection2.Regcan95Lcc;
import com.brimebex.gpssatellitesviewer.projection2.Regcan95Utm;
import com.brimebex.gpssatellitesviewer.projection2.RegvenUtm;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc42;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc42Auto;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc43;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc44;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc45;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc46;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc47;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc48;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc49;
import com.brimebex.gpssatellitesviewer.projection2.Rgf93Cc50;
import com.brimebex.gpssatellitesviewer.projection2.Stereo70Grid;
import com.brimebex.gpssatellitesviewer.projection2.Sad69Utm18SouthRevised;
import com.brimebex.gpssatellitesviewer.projection2.Sad69Utm18South;
import com.brimebex.gpssatellitesviewer.projection2.SwerefTm;
import com.brimebex.gpssatellitesviewer.projection2.SrbMgi;
import com.brimebex.gpssatellitesviewer.projection2.SrbEtrs89;
import com.brimebex.gpssatellitesviewer.projection2.SirgasUtm;
import com.brimebex.gpssatellitesviewer.projection2.StatePlaneZones;
import com.brimebex.gpssatellitesviewer.projection2.TananariveLabordeProjection;
import com.brimebex.gpssatellitesviewer.projection2.TananariveUtmProjection;
import com.brimebex.gpssatellitesviewer.projection2.CarthageTunisiaProjection;
import com.brimebex.gpssatellitesviewer.projection2.UtmWgs84Projection;
import com.brimebex.gpssatellitesviewer.projection2.Agd66NorthernTerritoryProjection;
import com.brimebex.gpssatellitesviewer.projection2.Agd66TasmaniaProjection;
import com.brimebex.gpssatellitesviewer.projection2.AmersfoortRdProjection;
import com.brimebex.gpssatellitesviewer.projection2.Ch1903Lv03Projection;
import com.brimebex.gpssatellitesviewer.projection2.Ch1903Lv03CgProjection;
import com.brimebex.gpssatellitesviewer.projection2.Ch1903Lv95Projection;
import com.brimebex.gpssatellitesviewer.projection2.Pulkovo1942Cs63AProjection;
import com.brimebex.gpssatellitesviewer.projection2.Pulkovo1942Cs63CProjection;
import com.brimebex.gpssatellitesviewer.projection2.Pulkovo1942Cs63KProjection;
import com.brimebex.gpssatellitesviewer.projection2.CsrsNad83;
import com.brimebex.gpssatellitesviewer.projection2.CarthageTunisieNord;
import com.brimebex.gpssatellitesviewer.projection2.CarthageTunisieSud;
import com.brimebex.gpssatellitesviewer.projection2.CarthageTm11Ne;
import com.brimebex.gpssatellitesviewer.projection2.CarthageUtmZ32N;
import com.brimebex.gpssatellitesviewer.projection2.Cgrs93;
import com.brimebex.gpssatellitesviewer.projection2.Htrs96CrTm;
import com.brimebex.gpssatellitesviewer.projection2.Cr05CrTm05;
import com.brimebex.gpssatellitesviewer.projection2.DeirEzZor;
import com.brimebex.gpssatellitesviewer.projection2.Ed50GaussKruger3;
import com.brimebex.gpssatellitesviewer.projection2.Ed50UtmZ29Ml;
import com.brimebex.gpssatellitesviewer.projection2.Ed50UtmZ29Nw;
import com.brimebex.gpssatellitesviewer.projection2.Ed50UtmZ30Ml;
import com.brimebex.gpssatellitesviewer.projection2.Agd66National;
import com.brimebex.gpssatellitesviewer.projection2.Agd84UtmSouth;

import java.util.Locale;

public class Coordinates implements Cloneable {

    // coordinate proj id (epsg)
    public int epsgCode = 32600;

    // coord type
    public int coordType = 1;

    // label of zone letter
    public String label = "NA";
    // zone string
    public String zone = "";

    // latitude
    public double latitude = 0;
    // longitude
    public double longitude = 0;
    // altitude
    public double altitude = 0;

    // easting
    public double easting = 0;
    // northing
    public double northing = 0;
    // grid height
    public double gridHeight = 0;
    // zone number
    public int zoneNumber = -2;

    /**
     * Set from the projector's isOutOfRange after every projection; the copy constructor carries
     * it over.
     */
    public boolean flagged = false;

    /**
     * Set true by each setEpsgCode call and read through isChanged. Nothing in this class clears
     * it.
     */
    public boolean changed = false;
    /**
     * Parameter set of the current projector. It is refreshed when the projector is built and
     * after each projection, and copies hold the same reference.
     */
    public ProjectionParams projection;

    /**
     * Passed unchanged to the projector on every projection. setCoordinates stores them, and
     * setCoordinatesWithDefaults uses -1 and "X", the same values as these defaults.
     */
    private int requestedZone = -1;
    private String bandLetter = "X";

    /**
     * Stays NaN until set. In setCoordinates, a NaN orthometricHeight with a NaN z makes the
     * height default to 0.
     */
    public double orthometricHeight = Double.NaN;

    private CoordinateAngle parser = new CoordinateAngle();
    private Egm96Geoid geoid = new Egm96Geoid();
    /**
     * Null until createProjector runs through setEpsgCode. projectGeographic and projectGrid call
     * it without a null check, so one of the setters must run first.
     */
    private CoordinateSystem projector;

    /**
     * Leaves epsgCode at 32600 but builds no projector, so setEpsgCode or setCoordinates has to
     * run before any projection.
     */
    public Coordinates() {
    }

    // copy constructor
    public Coordinates(Coordinates other) {
        // Fields are copied one by one. projector, parser and projection are shared references, so
        // a projection run on either object drives the same projector. changed is not copied, so a
        // copy starts with it false.
        epsgCode = other.epsgCode;
        coordType = other.coordType;
        zone = other.zone;
        label = other.label;
        latitude = other.latitude;
        longitude = other.longitude;
        altitude = other.altitude;
        orthometricHeight = other.orthometricHeight;

        easting = other.easting;
        northing = other.northing;
        gridHeight = other.gridHeight;
        zoneNumber = other.zoneNumber;
        projection = other.projection;
        flagged = other.flagged;

        requestedZone = other.requestedZone;
        bandLetter = other.bandLetter;

        parser = other.parser;
        geoid = geoid;
        projector = other.projector;
    }

    /**
     * Eight decimals with Locale.US, so the decimal separator is a point whatever the device
     * locale; the longitude form below works the same way.
     */
    public String formatLatitude() {
        return String.format(Locale.US, "%.8f", latitude);
    }
    public String formatLatitudeDms() {
        CoordinateAngle angle = new CoordinateAngle(latitude);
        return angle.format(5);
    }
    public String formatLongitude() {
        return String.format(Locale.US, "%.8f", longitude);
    }
    public String formatLongitudeDms() {
        CoordinateAngle angle = new CoordinateAngle(longitude);
        return angle.format(5);
    }

    // appends the zone in brackets when the projection uses one
    public String formatEasting(Context context, int units) {
        // Example: with a band-letter projection, zone 33 and label "T", the suffix is " (33T)".
        // With a zone range but no band letter it is " (Z33)". With neither, or with no projector
        // yet, nothing is appended. The easting always has three decimals followed by the
        // R.string.monm text.
        return String.format(Locale.US, "%.3f", easting) + context.getString(R.string.monm)
                + (projector == null || !projector.hasBandLetter() && !projector.hasZoneRange() ? ""
                : " (" + (!projector.hasBandLetter() ? "Z" : "") + zoneNumber + (!projector.hasBandLetter() ? "" : label) + ")");
    }

    /**
     * Uses the same three-decimal form as the easting, but without a zone suffix; grid height
     * below is formatted the same way.
     */
    public String formatNorthing(Context context, int units) {
        return String.format(Locale.US, "%.3f", northing) + context.getString(R.string.monm);
    }
    public String formatGridHeight(Context context, int units) {
        return String.format(Locale.US, "%.3f", gridHeight) + context.getString(R.string.monm);
    }

    /**
     * The height text comes from GpsUtils.formatAltitude with the caller's units. The orthometric
     * variant passes orthometricHeight the same way, including a NaN value.
     */
    public String formatAltitude(Context context, int units) {
        return GpsUtils.formatAltitude(context, units, altitude, 2, true);
    }

    public String formatOrthometricHeight(Context context, int units) {
        return GpsUtils.formatAltitude(context, units, orthometricHeight, 2, true);
    }

    public int getEpsgCode() {
        return epsgCode;
    }

    /**
     * Builds a new projector for the code but does not reproject the stored values;
     * changeProjection does both.
     */
    public void setEpsgCode(int epsgCode) {
        this.epsgCode = epsgCode;

        createProjector();

        changed = true;
    }

    public void changeProjection(int newEpsgCode) {
        epsgCode = newEpsgCode;

        // setEpsgCode assigns the same code again, rebuilds the projector and marks changed.
        setEpsgCode(epsgCode);

        // The side named by coordType is kept as the input. For grid input (coordType 2), easting
        // and northing are kept and read as coordinates of the new system. Otherwise latitude and
        // longitude are kept, and new easting and northing follow from them.
        if(coordType != 2)
            projectGeographic();
        else projectGrid();
    }

    /**
     * Codes are matched exactly, and every call replaces projector with a fresh instance, so any
     * state the old one held is dropped.
     */
    private synchronized void createProjector() {
        switch(epsgCode) {
            case 32600:                 projector = new UtmWgs84Projection(); break;
            case 2056:                  projector = new Ch1903Lv95Projection(); break;
            case 2100:                  projector = new Hgrs87Transform(); break;
            case 2088:                  projector = new CarthageTm11Ne(); break;
            case 27700:                 projector = new BritishNationalGrid(); break;
            case 2939:                  projector = new Pulkovo1942Cs63KProjection(); break;
            case 2935:                  projector = new Pulkovo1942Cs63AProjection(); break;
            case 3350:                  projector = new Pulkovo1942Cs63CProjection(); break;
            case 23781:                 projector = new Ch1903Lv03Projection(); break;
            case 23782:                 projector = new Ch1903Lv03CgProjection(); break;
            case 28992:                 projector = new AmersfoortRdProjection(); break;
            case 2932:                  projector = new Qatar1995Grid(); break;
            case 24378:                 projector = new KalianpurZoneIProjection(); break;
            case 24379:                 projector = new KalianpurZoneIIaProjection(); break;
            case 24380:                 projector = new KalianpurZoneIIbProjection(); break;
            case 24381:                 projector = new KalianpurZoneIIIProjection(); break;
            case 24383:                 projector = new KalianpurZoneIVProjection(); break;
            case 2201:                  projector = new RegvenUtm(); break;
            case 3006:                  projector = new SwerefTm(); break;
            case 3059:                  projector = new Lks92TmProjection(); break;
            case 3346:                  projector = new Lks94LithTmProjection(); break;
            case 3046:                  projector = new SrbEtrs89(); break;
            case 312770:                projector = new SrbMgi(); break;
            case 3763:                  projector = new Etrs89Ptm06(); break;
            case 3765:                  projector = new Htrs96CrTm(); break;
            case 5367:                  projector = new Cr05CrTm05(); break;
            case 3844:                  projector = new Stereo70Grid(); break;
            case 3114:                  projector = new MagnaFarWestProjection(); break;
            case 3115:                  projector = new MagnaSirgasWest(); break;
            case 3116:                  projector = new MagnaBogotaProjection(); break;
            case 3118:                  projector = new MagnaEastProjection(); break;
            case 3117:                  projector = new MagnaEastCentralProjection(); break;
            case 20348:                 projector = new Agd84UtmSouth(); break;
            case 28348:                 projector = new Mga94(); break;
            case 3946:                  projector = new Rgf93Cc46(); break;
            case 3947:                  projector = new Rgf93Cc47(); break;
            case 3948:                  projector = new Rgf93Cc48(); break;
            case 3945:                  projector = new Rgf93Cc45(); break
                    ;
            case 3944:                  projector = new Rgf93Cc44(); break;
            case 3943:                  projector = new Rgf93Cc43(); break;
            case 3942:                  projector = new Rgf93Cc42(); break;
            case 3949:                  projector = new Rgf93Cc49(); break;
            case 3950:                  projector = new Rgf93Cc50(); break;
            case 29188:                 projector = new Sad69Utm18South(); break;
            case 5875:                  projector = new Sad69Utm18SouthRevised(); break;
            case 2169:                  projector = new LurefProjection(); break;
            case 3106:                  projector = new Gulshan303Tm(); break;
            case 7392:                  projector = new KosovaRef01Projection(); break;
            case 5456:                  projector = new Ocotepeque1935CostaRicaNorte(); break;
            case 5457:                  projector = new OcotepequeCostaRicaSur(); break;
            case 31965:                 projector = new SirgasUtm(); break;
            case 29738:                 projector = new TananariveUtmProjection(); break;
            case 29702:                 projector = new TananariveLabordeProjection(); break;
            case 30729:                 projector = new NordSahara1959Utm(); break;
            case 22780:                 projector = new DeirEzZor(); break;
            case 22332:                 projector = new CarthageUtmZ32N(); break;
            case 22300:                 projector = new CarthageTunisiaProjection(); break;
            case 22391:                 projector = new CarthageTunisieNord(); break;
            case 22392:                 projector = new CarthageTunisieSud(); break;
            case 26191:                 projector = new MerchichZones(); break;
            case 26393:                 projector = new MinnaEastBelt(); break;
            case 26392:                 projector = new MinnaMidBelt(); break;
            case 26331:                 projector = new MinnaUtm31To33(); break;
            case 26391:                 projector = new MinnaWestBelt(); break;
            case 263931:                projector = new Minna1996EastBelt(); break;
            case 263921:                projector = new Minna1996MidBelt(); break;
            case 263911:                projector = new Minna1996WestBelt(); break;
            case 263311:                projector = new Minna1996Utm31To33(); break;
            case 6760:                  projector = new Htrs07GridTransform(); break;
            case 676001:                projector = new Htrs07KasGridTransform(); break;
            case 3057:                  projector = new Isn93LambertProjection(); break;
            case 31275:                 projector = new MgiBalkansZone5(); break;
            case 31276:                 projector = new MgiBalkansZone6(); break;
            case 31277:                 projector = new MgiBalkansZone7(); break;
            case 3003:                  projector = new MonteMarioZ1West(); break;
            case 300301:                projector = new MonteMarioZ1Sardinia(); break;
            case 3004:                  projector = new MonteMarioZ2East(); break;
            case 300401:                projector = new MonteMarioZ2EastSicily(); break;
            case 22991:                 projector = new Egypt1907BlueBelt(); break;
            case 22992:                 projector = new Egypt1907RedBelt(); break;
            case 22993:                 projector = new Egypt1907PurpleBelt(); break;
            case 22994:                 projector = new Egypt1907ExtendedPurpleBelt(); break;
            case 23035:                 projector = new Ed50Utm35To38Tr(); break;
            case 2206:                  projector = new Ed50GaussKruger3(); break;
            case 23029:                 projector = new Ed50UtmZ29Ml(); break;
            case 23030:                 projector = new Ed50UtmZ30Ml(); break;
            case 23031:                 projector = new Ed50Utm31Ml(); break;
            case 230291:                projector = new Ed50UtmZ29Nw(); break;
            case 230301:                projector = new Ed50Utm30Nw(); break;
            case 230311:                projector = new Ed50Utm31Ba(); break;

            // Regcan

            case 5634:                  projector = new Regcan95Lcc(); break;
            case 5635:                  projector = new Regcan95Laea(); break;
            case 4082:                  projector = new Regcan95Utm(); break;

            // AGD 66

            case 20248:                 projector = new Agd66National(); break;
            case 2024801:               projector = new Agd66ActProjection(); break;
            case 2024802:               projector = new Agd66NorthernTerritoryProjection(); break;
            case 2024803:               projector = new Agd66NswVictoria(); break;
            case 2024804:               projector = new Agd66TasmaniaProjection(); break;

            case 23700:                 projector = new Hd72Eov(); break;
            case 258280:                projector = new Etrs89Utm28To38(); break;
            case 6372:                  projector = new Itrf2008MexicoProjection(); break;
            case 7834:                  projector = new Itrf96TurkeyProjection(); break;
            case 22181:                 projector = new Posgar94Zone(); break;
            case 5343:                  projector = new Posgar2007Zone(); break;
            case 39420:                 projector = new Rgf93Cc42Auto(); break;
            case 7300:                  projector = new Cgrs93(); break;
            case 210001:                projector = new Hgrs87GridTransform(); break;
            case 210002:                projector = new KasGridProjection(); break;
            default:
                // A code that no case matches goes to StatePlaneZones when GpsUtils counts it as a
                // survey-foot code, to CsrsNad83 when it counts it as an international-foot code,
                // and otherwise to UtmWgs84Projection. In every one of these cases epsgCode keeps
                // the unmatched value.
                projector = (GpsUtils.isSurveyFootCode(epsgCode)) ?
                        new StatePlaneZones() : (GpsUtils.isInternationalFootCode(epsgCode)) ?
                        new CsrsNad83() : new UtmWgs84Projection();
                break;
        }

        // Copied here so that projection already matches the new system before any projection
        // runs.
        projection = projector.projection;
    }

    @Override
    protected Object clone() {
        // Returns an object built by the copy constructor, so the clone shares projector, parser
        // and projection with this object.
        return copy();
    }

    /**
     * coordType 2 means x, y, z are easting, northing and grid height; any other value means
     * latitude, longitude and altitude. The projector is rebuilt first so the projection step has
     * one to use. The height becomes 0 only when both z and orthometricHeight are NaN; a NaN z
     * with a known orthometricHeight stays NaN.
     */
    public void setCoordinates(int coordType, int epsgCode, String zone, double x, double y, double z, double orthometricHeight, int requestedZone, String bandLetter) {
        this.coordType = coordType;
        // Runs on every call, so each call marks changed and discards the previous projector along
        // with its results.
        setEpsgCode(epsgCode);

        // Only the input side is written here. The other side, the heights and the zone fields are
        // then overwritten from the projector's results, while this.zone keeps the string passed
        // in.
        if (coordType != 2) {
            this.zone = zone;

            latitude = x;
            longitude = y;
            altitude = Double.isNaN(z) && Double.isNaN(orthometricHeight) ? 0.0d : z;
            this.orthometricHeight = orthometricHeight;
            this.requestedZone = requestedZone;
            this.bandLetter = bandLetter;

            // After this, latitude through gridHeight hold the projector's results, so
            // orthometricHeight and altitude may differ from the arguments.
            projectGeographic();
        }
        else {
            this.zone = zone;

            easting = x;
            northing = y;
            gridHeight = Double.isNaN(z) && Double.isNaN(orthometricHeight) ? 0.0d : z;
            this.orthometricHeight = orthometricHeight;
            this.requestedZone = requestedZone;
            this.bandLetter = bandLetter;

            // Grid input follows the same pattern: easting, northing and grid height go in, and
            // every field is then replaced by what the projector reports.
            projectGrid();
        }
    }

    /**
     * Geographic input with requested zone -1 and band letter "X", the same values as the field
     * defaults.
     */
    public synchronized void setCoordinatesWithDefaults(int epsgCode, String zone, double x, double y, double z, double orthometricHeight) {
        setCoordinates(1, epsgCode, zone, x, y, z, orthometricHeight, -1, "X");
    }

    public synchronized void projectGeographic() {
        // Type 1 tells the projector that the values are geographic, matching the coordType rule
        // in setCoordinates. The projector then derives easting, northing and grid height from
        // latitude, longitude and altitude.
        projector.setCoordinates(1, epsgCode, latitude, longitude, altitude, orthometricHeight, requestedZone, bandLetter);

        // The results live in the projector, so they are read back at once, before another call
        // reuses it.
        syncFromProjector();
    }

    synchronized void projectGrid() {
        // Type 2 makes the projector treat easting, northing and grid height as the input and
        // compute latitude, longitude and the heights from them.
        projector.setCoordinates(2, epsgCode, easting, northing, gridHeight, orthometricHeight, requestedZone, bandLetter);

        syncFromProjector();
    }

    synchronized void syncFromProjector() {
        // A null projector leaves every field as it was. The project methods would already have
        // thrown before reaching here with a null projector, so this check only matters for direct
        // calls.
        if(projector != null) {
            latitude = projector.getLatitude();
            longitude = projector.getLongitude();
            altitude = projector.getEllipsoidalHeight();
            orthometricHeight = projector.getOrthometricHeight();

            easting = projector.getEasting();
            northing = projector.getNorthing();
            gridHeight = projector.getGridHeight();

            // zoneNumber takes the projector's status code, and formatEasting prints that number
            // in brackets.
            zoneNumber = projector.getStatusCode();
            label = projector.getZoneLetter();
            projection = projector.projection;

            // Results outside the range are still copied above; only this flag marks them.
            flagged = projector.isOutOfRange();
        }
    }

    /**
     * Reports the flag set by setEpsgCode; reading it does not clear it.
     */
    public boolean isChanged() {
        return changed;
    }

    protected Coordinates copy() {
        try {
            // Object.clone does not throw here because the class implements Cloneable. Its result
            // is dropped, and the returned object comes from the copy constructor, so the null
            // branch is not reached.
            super.clone();
            return new Coordinates(this);
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }
}

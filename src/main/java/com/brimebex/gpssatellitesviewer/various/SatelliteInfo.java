/*
 * Holds one satellite's state: constellation, PRN, signal strength, azimuth, elevation and the
 * almanac, ephemeris and used-in-fix flags. It can be built from raw values with an Android
 * GnssStatus constellation type, from a legacy GpsSatellite, or from another SatelliteInfo; after
 * construction it only exposes getters. Copies made by clone or copy go through the copy
 * constructor, and since every field is a primitive or an enum, a copy shares no mutable state.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.location.GnssStatus;
import android.location.GpsSatellite;

import java.io.Serializable;

public class SatelliteInfo implements Serializable, Cloneable
{
    private Constellation constellation;
    private int prn;
    private float snr;
    private float azimuth;
    private float elevation;
    private boolean almanac;
    private boolean ephemeris;
    private boolean usedInFix;

    public SatelliteInfo(int satType, int prn, float snr, float azimuth, float elevation, boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix)
    {
        // These defaults are overwritten below; almanac and ephemeris stay false unless the type
        // maps to GPS, and that includes types that fall back to GPS in constellationFor.
        this.constellation = Constellation.GNSS;
        this.almanac = false;
        this.ephemeris = false;
        this.usedInFix = false;
        this.prn = prn;
        this.snr = snr;
        this.constellation = this.constellationFor(satType);
        this.azimuth = azimuth;
        this.elevation = elevation;
        // Almanac and ephemeris flags are only kept for GPS satellites
        if (this.constellation == Constellation.GPS) {
            this.almanac = hasAlmanac;
            this.ephemeris = hasEphemeris;
        }

        this.usedInFix = usedInFix;
    }

    public SatelliteInfo(GpsSatellite gpsSatellite) {
        this.constellation = Constellation.GNSS;
        this.almanac = false;
        this.ephemeris = false;
        this.usedInFix = false;
        this.prn = gpsSatellite.getPrn();
        // Here the constellation comes from the PRN through GpsUtils, and almanac and ephemeris
        // are kept whatever the constellation is.
        this.constellation = GpsUtils.getConstellation(this.prn);
        this.snr = gpsSatellite.getSnr();
        this.azimuth = gpsSatellite.getAzimuth();
        this.elevation = gpsSatellite.getElevation();
        this.almanac = gpsSatellite.hasAlmanac();
        this.ephemeris = gpsSatellite.hasEphemeris();
        this.usedInFix = gpsSatellite.usedInFix();
    }

    public SatelliteInfo(SatelliteInfo satInfo) {
        this.constellation = Constellation.GNSS;
        this.almanac = false;
        this.ephemeris = false;
        this.usedInFix = false;
        this.constellation = satInfo.getConstellation();
        this.prn = satInfo.getPrn();
        this.snr = satInfo.getSnr();
        this.azimuth = satInfo.getAzimuth();
        this.elevation = satInfo.getElevation();
        this.almanac = satInfo.hasAlmanac();
        this.ephemeris = satInfo.hasEphemeris();
        this.usedInFix = satInfo.isUsedInFix();
    }

    /**
     * Maps a GnssStatus constellation constant to the app's enum; any type not listed, such as
     * CONSTELLATION_SBAS or CONSTELLATION_UNKNOWN, is treated as GPS, and Constellation.GNSS is
     * never returned.
     */
    private Constellation constellationFor(int satType) {
        if (satType == GnssStatus.CONSTELLATION_GPS)
            return Constellation.GPS;

        switch (satType)
        {
            case GnssStatus.CONSTELLATION_GLONASS:
                return Constellation.GLONASS;
            case GnssStatus.CONSTELLATION_QZSS:
                return Constellation.QZSS;
            case GnssStatus.CONSTELLATION_BEIDOU:
                return Constellation.BEIDOU;
            case GnssStatus.CONSTELLATION_GALILEO:
                return Constellation.GALILEO;
            default:
                return Constellation.GPS;
        }
    }

    public Constellation getConstellation() {
        return this.constellation;
    }

    public int getPrn() {
        return this.prn;
    }

    public float getSnr() {
        return this.snr;
    }

    @Override
    protected Object clone()
    {
        return this.copy();
    }

    public float getAzimuth() {
        return this.azimuth;
    }

    public float getElevation() {
        return this.elevation;
    }

    public boolean hasAlmanac() {
        return this.almanac;
    }

    public boolean hasEphemeris() {
        return this.ephemeris;
    }

    public boolean isUsedInFix() {
        return this.usedInFix;
    }

    protected SatelliteInfo copy() {
        try {
            // super.clone cannot throw here because the class implements Cloneable; the object it
            // creates is dropped and the copy constructor supplies the result.
            super.clone();
            return new SatelliteInfo(this);
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }
}

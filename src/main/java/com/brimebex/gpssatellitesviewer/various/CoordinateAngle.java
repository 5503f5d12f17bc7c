package com.brimebex.gpssatellitesviewer.various;

import java.util.Locale;

public class CoordinateAngle {
    public int degrees = 0;
    public int minutes = 0;
    public double seconds = 0d;
    public double decimal;

    public CoordinateAngle() {
        this.decimal = 0d;
        this.degrees = 0;
        this.minutes = 0;
        this.seconds = 0d;
    }

    /**
     * Splits decimal degrees into degrees, minutes and seconds: 12.5125 gives 12° 30' 45''. Only
     * degrees keep the sign; format shows it for -0.5 too, as -0° 30'.
     */
    public CoordinateAngle(double decimalDegrees) {
        this.decimal = decimalDegrees;

        int sign = (decimalDegrees >= 0d) ? 1 : -1;
        decimalDegrees = Math.abs(decimalDegrees);
        degrees = (int)decimalDegrees * sign;
        double dec = (decimalDegrees % 1) * 60.0d;
        minutes = (int)dec;
        seconds = (dec % 1) * 60.0d;
    }

    public String format(int decimalPlaces)
    {
        // Locale.US makes the decimal separator always a dot.
        String format = "%." + decimalPlaces + "f";
        int shownDegrees = degrees;
        int shownMinutes = minutes;
        double shownSeconds = seconds;
        // Seconds that round to 60 at these decimals carry into the minutes, and 60 minutes into
        // the degrees.
        if (Double.parseDouble(String.format(Locale.US, format, seconds)) >= 60.0d) {
            shownSeconds = 0d;
            if (++shownMinutes == 60) {
                shownMinutes = 0;
                shownDegrees += (decimal < 0) ? -1 : 1;
            }
        }
        return (decimal < 0 && shownDegrees == 0 ? "-" : "") + String.valueOf(shownDegrees) + "° " + String.valueOf(shownMinutes) + "' " +
                String.format(Locale.US,format, shownSeconds) + "''";
    }
}

package com.brimebex.gpssatellitesviewer;

/**
 * Styleable attribute sets of the app's own views.
 */
public class ViewStyleables {

    public static class Styleable {
        /**
         * SkyCompassView's colours: index 0 green, index 2 red (north).
         */
        public static final int[] myStyle = R.styleable.SkyCompassView;
    }
}

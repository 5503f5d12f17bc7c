/*
 * Groups the map view settings: a coordinate reference system code, projection parameters, a units
 * value and separate zoom levels for portrait and landscape.
 */
package com.brimebex.gpssatellitesviewer.various;

import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class ViewSettings implements Cloneable {
    public int crsCode = 32600;

    public ProjectionParams params;

    public int units = 1;

    public float zoomPortrait = 600f;
    public float zoomLandscape = 600f;

    public ViewSettings() {
    }

    public ViewSettings(ViewSettings viewSettings) {
        // params is shared by reference, so a copy and its source point at the same
        // ProjectionParams object.
        this.params = viewSettings.params;
        this.crsCode = viewSettings.crsCode;
        this.units = viewSettings.units;
        this.zoomPortrait = viewSettings.zoomPortrait;
        this.zoomLandscape = viewSettings.zoomLandscape;
    }

    @Override
    protected Object clone() {
        try {
            super.clone();
            return new ViewSettings(this);
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }

}

package com.brimebex.gpssatellitesviewer.various;

import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class ViewSettings implements Cloneable {
    public int rangeLimit = 32600;

    public ProjectionParams params;

    public int scale = 1;

    public float width = 600f;
    public float height = 600f;

    public ViewSettings() {
    }

    /**
     * Shallow copy: params is shared with the source, not duplicated.
     */
    public ViewSettings(ViewSettings viewSettings) {
        this.params = viewSettings.params;
        this.rangeLimit = viewSettings.rangeLimit;
        this.scale = viewSettings.scale;
        this.width = viewSettings.width;
        this.height = viewSettings.height;
    }

    /**
     * The result of super.clone() is discarded. The copy constructor builds the result, so params
     * stays shared.
     */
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

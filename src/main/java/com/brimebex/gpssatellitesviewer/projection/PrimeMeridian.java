/*
 * Immutable named prime meridian with an optional alias and a longitude; construction fails
 * without a name.
 */
package com.brimebex.gpssatellitesviewer.projection;

public final class PrimeMeridian {
    public final String name;
    public final String alias;
    public final double longitude;

    public class PrimeMeridianException extends IllegalArgumentException {
        public PrimeMeridianException(String message) {
            super(message);
        }
    }

    public PrimeMeridian(String name, String alias, double longitude) {
        if(name == null) {
            throw new PrimeMeridianException("PrimeMeridian name must be defined!");
        }
        this.name = name;
        // A null alias is stored as the empty string, so alias is never null.
        this.alias = alias == null ? "" : alias;
        this.longitude = longitude;
    }
}

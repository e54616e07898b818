package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps CameraPosition: the point the camera is centred on.
 */
public final class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}

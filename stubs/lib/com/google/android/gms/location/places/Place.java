package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places Place: a picked place's address and position.
 */
public interface Place {
    CharSequence getAddress();

    LatLng getLatLng();
}

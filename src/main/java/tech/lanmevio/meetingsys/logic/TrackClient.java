/*
 * Runs one location attempt at a time: startTrack asks every enabled provider for updates, then
 * either reports the newest last-known fix at once or arms a timeout, and stopTrack undoes all of
 * it. Each outcome goes through result, which stores it in a single pending slot, and then through
 * dispatch, which hands the slot to the listener on the main thread. The tracking flag gates both,
 * so nothing is stored after stopTrack.
 */
package tech.lanmevio.meetingsys.logic;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

/**
 * Finds the phone's position with the framework's LocationManager (GPS and network providers).
 * Results reach the listener on the main thread: LOCATION_OK with the position, or LOCATION_FAILED
 * with null when no provider is on, location is not permitted or no fix came in time. A result that
 * comes before the listener is set is kept and handed over when it is set.
 */
public class TrackClient {

    public static final int LOCATION_OK = 1;
    public static final int LOCATION_FAILED = 0;

    /**
     * Minimum time between updates in milliseconds; the distance passed with it is 0, so any
     * movement counts.
     */
    private static final long MIN_TIME = 1000;
    /**
     * 30 seconds to wait for a first fix when no provider has a last-known position.
     */
    private static final long TIMEOUT = 30 * 1000;

    public interface LocationChangedListener {
        void onLocationChanged(int resultCode, LatLng latLng);
    }

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationChangedListener listener;
    private boolean tracking;
    private boolean located;

    /**
     * One pending result; a newer one overwrites an older one that has not yet been delivered.
     */
    private boolean hasResult;
    private int resultCode;
    private LatLng resultLatLng;

    public TrackClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationCallback(LocationChangedListener listener) {
        this.listener = listener;
        dispatch();
    }

    public void startTrack() {
        // A second start while tracking is ignored, so it neither registers again nor resets the
        // state.
        if (tracking) {
            return;
        }
        tracking = true;
        located = false;
        hasResult = false;
        try {
            boolean requested = false;
            Location last = null;
            // Both providers are asked, and of their last-known fixes the one with the latest
            // getTime wins.
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                if (locationManager == null || !locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, MIN_TIME, 0, locationListener, Looper.getMainLooper());
                requested = true;
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (!requested) {
                result(LOCATION_FAILED, null);
                return;
            }
            // A last-known fix is reported at once and no timeout is armed. Updates stay
            // registered, so each later fix is reported too, until stopTrack.
            if (last != null) {
                onFix(last);
            } else {
                handler.postDelayed(timeout, TIMEOUT);
            }
        } catch (SecurityException e) {
            result(LOCATION_FAILED, null);
        }
    }

    public void stopTrack() {
        tracking = false;
        // Dropping the pending result means a dispatch that is already posted finds nothing to
        // deliver.
        hasResult = false;
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void onFix(Location location) {
        located = true;
        handler.removeCallbacks(timeout);
        result(LOCATION_OK, new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void result(int code, LatLng latLng) {
        if (!tracking) {
            return;
        }
        resultCode = code;
        resultLatLng = latLng;
        hasResult = true;
        dispatch();
    }

    private void dispatch() {
        // Always posted, even from the main thread, so the listener never runs inside startTrack
        // or setLocationCallback; hasResult is read only when the Runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasResult && listener != null) {
                    // Cleared before the call, so each result is delivered once, however many
                    // dispatches were posted.
                    hasResult = false;
                    listener.onLocationChanged(resultCode, resultLatLng);
                }
            }
        });
    }

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // A fix that arrived first has set located, so a timeout that still runs reports
            // nothing.
            if (!located) {
                result(LOCATION_FAILED, null);
            }
        }
    };

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (tracking && location != null) {
                onFix(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}

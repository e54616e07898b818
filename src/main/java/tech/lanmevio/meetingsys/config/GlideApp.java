/*
 * Each overload passes its argument to the matching Glide.with and narrows the result to
 * GlideRequests.
 */
package tech.lanmevio.meetingsys.config;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: the request managers it returns are GlideRequests, made by
 * com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class GlideApp {
    /**
     * Private so the class only serves its static methods.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because the app module's factory builds every RequestManager as a
        // GlideRequests; a manager of any other type would throw ClassCastException here.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}

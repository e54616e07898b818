package tech.lanmevio.meetingsys.config;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests keeps as its default options.
 */
public final class GlideOptions extends RequestOptions {

    @Override
    @NonNull
    public GlideOptions apply(@NonNull RequestOptions other) {
        return (GlideOptions) super.apply(other);
    }
}

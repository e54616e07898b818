/*
 * Bridges Glide's start-up to a single MyGlideModule: Glide builds this class, calls applyOptions
 * on the GlideBuilder and later registerComponents on the finished Glide, and each call goes
 * straight to the same module object. The request manager factory it supplies decides the concrete
 * type of every manager Glide hands out.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import tech.lanmevio.meetingsys.config.GlideRequests;
import tech.lanmevio.meetingsys.config.MyGlideModule;

/**
 * The class Glide looks up by name at start-up: it hands Glide the app's MyGlideModule and makes
 * every RequestManager a GlideRequests, which GlideApp.with(...) relies on.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once in the constructor and shared by the three delegating methods.
     */
    private final MyGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new MyGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means no library module found on the classpath is skipped.
     */
    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    /**
     * Glide asks this factory for each RequestManager it makes; building a GlideRequests here is
     * what lets GlideApp.with cast the result without a ClassCastException.
     */
    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            @NonNull
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}

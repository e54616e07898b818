package tech.lanmevio.meetingsys.config;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-level Glide module using the default configuration.
 */
public class MyGlideModule extends AppGlideModule {
}

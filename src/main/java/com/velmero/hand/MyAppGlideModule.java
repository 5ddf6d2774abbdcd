/*
 * Empty Glide app module; with no overrides, Glide keeps its default settings.
 */
package com.velmero.hand;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

}

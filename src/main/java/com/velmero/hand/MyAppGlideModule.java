package com.velmero.hand;

import glide.AppGlideModule;

/**
 * Empty subclass with no overrides, so the library's default AppGlideModule configuration applies.
 */
public final class MyAppGlideModule extends AppGlideModule {

}

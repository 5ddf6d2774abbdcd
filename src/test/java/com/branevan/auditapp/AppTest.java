package com.branevan.auditapp;

import static org.junit.Assert.*;

import android.content.Context;

import appinit.AppFunctionInit;
import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void contextOnceAttachedAndOptionsFromManifest() {
        assertSame(RuntimeEnvironment.getApplication(), App.AppContextHolder.getAppContext());
        assertEquals("1.0.0", AppFunctionInit.options.getVersionName());
        assertFalse(AppFunctionInit.options.isShowExtLayout());
        Context attached = App.appContext;
        App.appContext = null;
        try {
            assertThrows(UninitializedPropertyAccessException.class, App.AppContextHolder::getAppContext);
        } finally {
            App.appContext = attached;
        }
    }
}

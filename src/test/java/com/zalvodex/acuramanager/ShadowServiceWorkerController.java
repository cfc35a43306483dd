/*
 * Stands in for ServiceWorkerController.getInstance under Robolectric, returning one shared
 * controller whose settings object only stores and returns the four values set on it. Every call
 * gets the same CONTROLLER and SETTINGS. A value set by one page therefore stays visible to later
 * pages that run in the same class loader.
 */
package com.zalvodex.acuramanager;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the web pages (X5 WebView on the system engine) set their service worker settings,
 * and Robolectric has no web engine to give them. Use with @Config(shadows = ShadowServiceWorkerController.class).
 */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    /**
     * Each setter only stores its field, and each getter returns it; before any set they read as 0
     * and false.
     */
    private static final ServiceWorkerWebSettings SETTINGS = new ServiceWorkerWebSettings() {
        private int cacheMode;
        private boolean contentAccess;
        private boolean fileAccess;
        private boolean blockNetwork;

        @Override public void setCacheMode(int mode) { cacheMode = mode; }
        @Override public int getCacheMode() { return cacheMode; }
        @Override public void setAllowContentAccess(boolean allow) { contentAccess = allow; }
        @Override public boolean getAllowContentAccess() { return contentAccess; }
        @Override public void setAllowFileAccess(boolean allow) { fileAccess = allow; }
        @Override public boolean getAllowFileAccess() { return fileAccess; }
        @Override public void setBlockNetworkLoads(boolean block) { blockNetwork = block; }
        @Override public boolean getBlockNetworkLoads() { return blockNetwork; }
    };
    private static final ServiceWorkerController CONTROLLER = new ServiceWorkerController() {
        @Override public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return SETTINGS; }
        // The client is dropped, since no service worker runs here.
        @Override public void setServiceWorkerClient(ServiceWorkerClient client) { }
    };

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return CONTROLLER;
    }
}

package com.galrotro.android.app;

import android.app.Application;

/**
 * Interface for marking classes as a part of the app initialization process.
 */
public interface AppInitializable {
    /**
     * Receives the Application object, so implementations cannot rely on an Activity context.
     */
    void initialize(Application app);
}

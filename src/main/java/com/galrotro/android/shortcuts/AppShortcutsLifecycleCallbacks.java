package com.galrotro.android.shortcuts;

import android.app.Activity;
import android.app.Application;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar;
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks;

/**
 * Pushes one update tick when the first activity starts, then detaches itself.
 */
public final class AppShortcutsLifecycleCallbacks extends DefaultActivityLifecycleCallbacks {
    public final AppShortcutsControllerImpl impl;
    public final Application application;

    public AppShortcutsLifecycleCallbacks(AppShortcutsControllerImpl impl, Application application) {
        super();
        this.impl = impl;
        this.application = application;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        impl.shortcutUpdate.accept(System.currentTimeMillis());

        // Only the first started activity triggers an update
        ActivityLifecycleCallbackRegistrar registrar = ((GalroTroApplication) application).getActivityLifecycleCallbackRegistrar();
        // After this, later activity starts push no further ticks while the process lives. The
        // cast above requires a GalroTroApplication.
        application.unregisterActivityLifecycleCallbacks(this);
    }
}

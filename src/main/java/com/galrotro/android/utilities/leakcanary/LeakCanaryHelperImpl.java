package com.galrotro.android.utilities.leakcanary;

import com.galrotro.android.GalroTroApplication;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public final class LeakCanaryHelperImpl implements LeakCanaryHelper {

    private final GalroTroApplication galroTroApplication;

    private RefWatcher refWatcher;

    public LeakCanaryHelperImpl(GalroTroApplication galroTroApplication) {
        this.galroTroApplication = galroTroApplication;
    }

    @Override
    public void initialize() {
        // Keeps the watcher returned by install, and each call replaces the previous one.
        refWatcher = LeakCanary.install(galroTroApplication);
    }
}

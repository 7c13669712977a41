package com.galrotro.android.configuration;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public interface RemoteConfig {

    /**
     * tClass is the type the stored value is read as, and key is the name it is stored under.
     */
    SingleDoOnSuccess fetch(Class tClass, String key);
}

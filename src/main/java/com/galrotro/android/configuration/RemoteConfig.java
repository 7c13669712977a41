/*
 * Declares one fetch operation that takes a class and a key and returns an RxJava Single.
 */
package com.galrotro.android.configuration;

import io.reactivex.Single;

public interface RemoteConfig {

    Single fetch(Class tClass, String key);
}

/*
 * Provides Dagger with an anonymous ObjectWatcher; the method has no scope annotation, so each
 * injection request builds a new instance.
 */
package com.galrotro.android.dagger.modules

import androidx.fragment.app.Fragment
import com.galrotro.android.utilities.leakcanary.ObjectWatcher
import dagger.Module
import dagger.Provides

@Suppress("unused")
@Module
class LeakCanaryModule {

    // No-op watcher: watched objects are ignored
    @Provides
    fun provideLeakCanaryObjectWatcher(): ObjectWatcher = object : ObjectWatcher {
        override fun watch(watchedObject: Fragment, description: String) {}
    }
}

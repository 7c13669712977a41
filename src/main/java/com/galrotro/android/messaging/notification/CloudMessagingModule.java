/*
 * An empty Dagger module that adds no bindings to any component that includes it.
 */
package com.galrotro.android.messaging.notification;

import dagger.Module;

@Module
public class CloudMessagingModule {
}

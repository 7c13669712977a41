/*
 * Dagger module with no provider methods and no included modules.
 */
package com.galrotro.android.notification;

import dagger.Module;

@Module
public class ReleaseNotificationManagerModule {
}

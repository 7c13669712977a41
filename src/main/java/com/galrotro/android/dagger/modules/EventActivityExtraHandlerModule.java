/*
 * Carries an Intent that the extra-handler factory in the same package reads straight from the
 * field.
 */
package com.galrotro.android.dagger.modules;

import android.content.Intent;

public class EventActivityExtraHandlerModule {
    final Intent intent;

    public EventActivityExtraHandlerModule(Intent intent) {
        this.intent = intent;
    }
}

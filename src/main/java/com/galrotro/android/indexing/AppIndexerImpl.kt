/*
 * Implements AppIndexer by passing each start or end call to Firebase User Actions. It looks up
 * the Firebase instance from the stored Application on every call.
 */
package com.galrotro.android.indexing

import android.app.Application
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseUserActions
import com.galrotro.android.contract.AppIndexer

class AppIndexerImpl(val app: Application) : AppIndexer {
    override fun startAction(action: Action) {
        FirebaseUserActions.getInstance(app)
            .start(action)
    }

    override fun endAction(action: Action) {
        FirebaseUserActions.getInstance(app)
            .end(action)
    }
}

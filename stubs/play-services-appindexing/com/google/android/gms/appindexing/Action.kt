// Stand-in for Google Play services App Indexing (com.google.android.gms.appindexing), which no registry here serves: only what the app calls.
package com.google.android.gms.appindexing

/** A user action on a piece of app content; the app only names this type. */
public open class Action

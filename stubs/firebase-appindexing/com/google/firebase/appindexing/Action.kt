// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which no registry here serves: only what the app calls.
package com.google.firebase.appindexing

/** A user action on a piece of app content, such as viewing it. */
public interface Action

// Stand-in for the Facebook SDK 3.x (com.facebook), which no registry here serves: only what the app calls.
package com.facebook.model;

/** A Facebook user as the Graph API returns it. */
public interface GraphUser {
    String getId();
}

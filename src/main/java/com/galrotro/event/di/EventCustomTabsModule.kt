/*
 * Holds an AppCompatActivity for its users; it declares no providers.
 */
package com.galrotro.event.di

import androidx.appcompat.app.AppCompatActivity

public class EventCustomTabsModule(
    public val activity: AppCompatActivity
) {

}

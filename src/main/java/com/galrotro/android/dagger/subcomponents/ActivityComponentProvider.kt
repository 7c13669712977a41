/*
 * Marker interface with no members, declared for activity component lookup.
 */
package com.galrotro.android.dagger.subcomponents

interface ActivityComponentProvider

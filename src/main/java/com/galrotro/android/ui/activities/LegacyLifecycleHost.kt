/*
 * Empty marker interface with no members, so implementing it adds no behaviour.
 */
package com.galrotro.android.ui.activities

interface LegacyLifecycleHost

/*
 * Declares Attributions as an empty class with no members or behavior.
 */
package com.galrotro.android.about.view

class Attributions

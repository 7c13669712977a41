package com.galrotro.android.location.controller

/**
 * Declares no members; controllers receive it as a constructor dependency.
 */
interface LocationPreferences

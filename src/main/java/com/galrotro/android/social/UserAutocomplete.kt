package com.galrotro.android.social

/**
 * Shared type of the contacts-database, GalroTro and merged autocomplete classes.
 */
interface UserAutocomplete

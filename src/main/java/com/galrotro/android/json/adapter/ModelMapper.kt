package com.galrotro.android.json.adapter

/**
 * Marker interface for those utility objects which map one model type to another.
 */
interface ModelMapper<From, To>

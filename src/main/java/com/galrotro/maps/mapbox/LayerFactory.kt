/*
 * Declares the LayerFactory class, which has no constructor parameters, members or behavior.
 */
package com.galrotro.maps.mapbox

class LayerFactory

package com.galrotro.maps.mapbox

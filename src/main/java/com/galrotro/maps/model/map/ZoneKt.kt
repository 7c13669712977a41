package com.galrotro.maps.model.map

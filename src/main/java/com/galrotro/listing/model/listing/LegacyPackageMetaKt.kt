package com.galrotro.listing.model.listing

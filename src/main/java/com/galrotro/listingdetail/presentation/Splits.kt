package com.galrotro.listingdetail.presentation

package com.galrotro.listingdetail.view.compose

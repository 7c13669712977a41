package com.galrotro.listingdetail.view

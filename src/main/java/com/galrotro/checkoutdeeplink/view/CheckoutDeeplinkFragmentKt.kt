package com.galrotro.checkoutdeeplink.view

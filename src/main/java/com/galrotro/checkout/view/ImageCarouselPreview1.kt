package com.galrotro.checkout.view

package com.galrotro.notification.view.cta

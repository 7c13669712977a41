package com.galrotro.notification.core.repository

interface LinkedDevicesRepository {}

package com.galrotro.event.di

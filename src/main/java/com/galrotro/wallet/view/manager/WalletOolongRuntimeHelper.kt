package com.galrotro.wallet.view.manager

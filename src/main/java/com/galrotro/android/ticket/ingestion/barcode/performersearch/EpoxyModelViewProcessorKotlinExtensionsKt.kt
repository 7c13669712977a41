package com.galrotro.android.ticket.ingestion.barcode.performersearch

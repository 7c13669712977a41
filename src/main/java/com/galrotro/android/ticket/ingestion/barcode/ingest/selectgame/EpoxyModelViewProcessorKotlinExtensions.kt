package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

package com.telvezo.android.cards.onmonlinematch2manager

/**
 * As a const val, this value is inlined at compile time wherever it is used.
 */
const val InfoMessageReceiptUUIDPrefix = "_infoMessageReceipt_UUID_"

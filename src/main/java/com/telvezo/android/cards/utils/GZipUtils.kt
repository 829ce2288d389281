/*
 * Extension functions compress bytes or text to GZIP byte arrays and decompress them back, all in
 * memory through byte-array streams.
 */
package com.telvezo.android.cards.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun ByteArray.gzipped() = ByteArrayOutputStream().apply {
    GZIPOutputStream(this).apply {
        write(this@gzipped)
        // close() must run before toByteArray() so the GZIP trailer is flushed into the buffer.
        close()
    }
}.toByteArray()

fun String.gzipped() = ByteArrayOutputStream().apply {
    // Text is encoded by bufferedWriter's default charset, UTF-8, which ungzippedToString reads
    // back.
    GZIPOutputStream(this).bufferedWriter().use { it.write(this@gzipped) }
}.toByteArray()

fun ByteArray.ungzippedToString() =
    GZIPInputStream(ByteArrayInputStream(this)).bufferedReader().use { it.readText() }

fun ByteArray.ungzippedToByteArray() = GZIPInputStream(ByteArrayInputStream(this)).use { it.readBytes() }

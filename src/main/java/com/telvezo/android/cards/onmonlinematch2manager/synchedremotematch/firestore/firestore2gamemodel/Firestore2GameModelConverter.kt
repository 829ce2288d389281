package com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.CCardColor
import com.telvezo.android.cards.gameengine.gamemodel.CCardValue
import com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine.moves.AttachCardPosition
import com.telvezo.android.cards.utils.ologOnlineGame

/**
 * Only writes a log line; it neither rethrows nor reports the failure to anyone.
 */
internal fun postReceivedDataProcessingFailure() { ologOnlineGame("postReceivedDataProcessingFailure", "* N O N   MANDO    L A      NOTIFICA  (FA CASINO)  MA CHE E' SUCCESSO?") }

/**
 * Every appender starts with kMovesFieldsSeparator, so a record's fields are positional. Null
 * writes kNullField to keep later fields aligned, e.g. "a" with null gives "a<sep><kNullField>".
 */
private fun String.appendFieldConverting2Firestore(f : String?) : String {                                                                                 //f is an optional String
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += f
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

internal fun String.appendMapOfCardColorByCardUIDFieldConverting2Firestore(f : Map<Byte, CCardColor>?) : String {                             //f is an optional map
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {

        // An empty map writes kEmptyCollection, unlike null's kNullField, so readers can tell
        // empty from absent.
        if (f.size == 0) {
            result += Firestore2GameModelConverter.kEmptyCollection
        } else {
            var mapAsStringForm = ""
            /**
             * Each entry is written as key, key delimiter and color value; entries are separated by the element delimiter
             */
            f.entries.forEachIndexed { index, element ->
                if (index == 0) {
                    // Only the first entry lacks a leading kMapElementDelimiter, e.g. keys 3 and 7
                    // give "3<key>c3<elem>7<key>c7". Entry order is the map's iteration order.
                    mapAsStringForm = "${ element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.ccolor}"
                } else {
                    mapAsStringForm = "$mapAsStringForm${Firestore2GameModelConverter.kMapElementDelimiter}${element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.ccolor}"
                }
            }
            result += mapAsStringForm
        } } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/**
 * Same layout as the color map, but each value is written as its cValue.
 */
internal fun String.appendMapOfCardValueByCardUIDFieldConverting2Firestore(f : Map<Byte, CCardValue>?) : String {                             //f is an optional map
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {

        if (f.size == 0) {
            result += Firestore2GameModelConverter.kEmptyCollection
        } else {
            var mapAsStringForm = ""
            /**
             * Each entry is written as key, key delimiter and card value; entries are separated by the element delimiter
             */
            f.entries.forEachIndexed { index, element ->
                if (index == 0) {
                    mapAsStringForm = "${ element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.cValue}"
                } else {
                    mapAsStringForm = "$mapAsStringForm${Firestore2GameModelConverter.kMapElementDelimiter}${element.key}${Firestore2GameModelConverter.kMapKeyDelimiter}${element.value.cValue}"
                }
            }
            result += mapAsStringForm
        } } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : Boolean?) : String {                                                                        //f is an optional Boolean
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        // Booleans are written as the kTRUE or kFALSE constants, not as Kotlin's "true" or
        // "false".
        result += if (f) Firestore2GameModelConverter.kTRUE else Firestore2GameModelConverter.kFALSE
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : Int?) : String {                                                                                    //f is an optional Int
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        // Written in plain decimal, e.g. 12 becomes "12".
        result += "$f"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : CCardColor?) : String {                                                                             //f is an optional CCardColor
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "${f.ccolor}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : CCardValue?) : String {                                                                             //f is an optional CCardValue
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        result += "${f.cValue}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : Byte?) : String {                                                                                   //f is an optional Byte
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        // A Byte is signed, so a value such as -3 is written as "-3".
        result += "$f"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : List<Byte>?) : String {                                                                             //f is an optional list of Byte
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {

        // Bytes are joined with ksMovesArrayElementsSeparator, e.g. [4, 12] gives "4<arr>12". An
        // empty list writes nothing after the separator, and only null writes kNullField.
        result += "${f.map { bCard -> "${bCard}" }.joinToString(separator = Firestore2GameModelConverter.ksMovesArrayElementsSeparator)}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

private fun String.appendFieldConverting2Firestore(f : AttachCardPosition?) : String {                                                                            //f is an optional AttachCardPosition
    var result = "${this}${Firestore2GameModelConverter.kMovesFieldsSeparator}"
    if (f != null) {
        // Only the position property is written; nothing else of AttachCardPosition is kept.
        result += "${f.position}"
    } else {
        result += Firestore2GameModelConverter.kNullField
    }
    return  result
}

/*
 * Sorts remote commands by the command index that Firestore2GameModelConverter reads from each
 * command's value, lowest first. Each comparison parses both values again, so a sort parses the
 * same value many times.
 */
package com.telvezo.android.cards.gameengine

import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.firestore.firestore2gamemodel.Firestore2GameModelConverter
import com.telvezo.android.cards.onmonlinematch2manager.synchedremotematch.remotemodel.RemoteCommand

import java.util.Comparator

internal class RemoteCommandIndexComparator : Comparator<RemoteCommand> {
    override fun compare(o1: RemoteCommand, o2: RemoteCommand): Int {
        return Firestore2GameModelConverter.commandsRowElements(o1.value).commandIndex
            .compareTo(Firestore2GameModelConverter.commandsRowElements(o2.value).commandIndex)
    }
}

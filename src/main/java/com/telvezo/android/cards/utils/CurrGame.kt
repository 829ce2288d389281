/*
 * Hard-coded build identity: a version name and number, plus a game id that the is* checks compare
 * against; with "brit", only isBurracoItaliano returns true.
 */
package com.telvezo.android.cards.utils

class CurrGame {

    companion object {

        fun versionName(): String = "1.1.160-brit"

        fun gameID(): String = "brit"

        fun isScala40() = gameID() == "sc40"

        fun isRamino() = gameID() == "rami"

        fun isBurracoItaliano() = gameID() == "brit"

        fun isPinnacola() = gameID() == "pinn"

        fun isMachiavelli() = gameID() == "mach"

        fun buildVersionNumber(): Long = 198L

    }

}

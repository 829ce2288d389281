package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

enum class EPlayerType(val type: Int) {
    human(0), // this is the real User
    newAutoma(1);

    /**
     * Every type other than human counts as automa, including any added later.
     */
    val isAutoma: Boolean
        get() = this != human
}

/*
 * Callback for a dialog closing, optionally asking to close its parent.
 */
package com.telvezo.android.cards.gui

import android.content.DialogInterface

interface MyDialogCloseListener {
    fun handleDialogClose(dialog: DialogInterface?, closeParentToo: Boolean = false)
}

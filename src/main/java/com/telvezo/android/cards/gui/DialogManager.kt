/*
 * Keeps weak references to the dialog fragments it shows so they can all be dismissed together
 * later. show first drops references whose dialog is gone or hidden, then adds the new dialog and
 * records it. closeAllEventualShownDialog dismisses the visible ones and empties the list, which
 * both calls share through this singleton.
 */
package com.telvezo.android.cards.gui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

object DialogManager {

    private val weakDialogFragmentReferences = mutableListOf<WeakReference<DialogFragment>>()

    fun show(activity: FragmentActivity, dialogFragment: DialogFragment, dialogName: String, allowingStateLoss: Boolean = false) {
        // ========================
        // Clean var list which contains dialog references
        // ========================
        val eventualReferenceInvalid = weakDialogFragmentReferences.filter { it.get() ==null || !it.get()!!.isVisible}
        eventualReferenceInvalid.forEach {
            it.clear()
            weakDialogFragmentReferences.remove(it)
        }

        if (allowingStateLoss) {
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.add(dialogFragment, dialogName)
            try {
                // If this commit throws IllegalStateException, the method returns and the dialog
                // is never recorded.
                ft.commitNowAllowingStateLoss()
            } catch (e: IllegalStateException) {
                return
            }

            weakDialogFragmentReferences.add(WeakReference(dialogFragment))
        } else {
            dialogFragment.show(activity.supportFragmentManager, dialogName)
            weakDialogFragmentReferences.add(WeakReference(dialogFragment))
        }
    }

    fun closeAllEventualShownDialog(completion: ()->Unit = {}) {
        try {
            // Reversed order dismisses the newest dialog first.
            weakDialogFragmentReferences.reversed().forEach {
                if (it.get()!=null&&it.get()!!.isVisible) it.get()!!.dismissAllowingStateLoss()
            }
            weakDialogFragmentReferences.clear()
        } finally {
            // The completion runs even when a dismissal throws.
            completion()
        }
    }
}

/*
 * Picks which MeldsRendererLayout to use from a string setting: the iPad setting when
 * iPadEquivalentElseSmaller() is true, otherwise the iPhone one. The setting is read anew on each
 * call, so both the positional check and the builder follow the current settings value.
 */
package com.telvezo.android.cards.gui.game.renderers.meldsrenderers

import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.iPadMeldsLayout
import com.telvezo.android.cards.startupmanager.modules.settings.model.iPhoneMeldsLayout
import com.telvezo.android.cards.utils.iPadEquivalentElseSmaller


object MeldsRendererLayoutFactory {

    enum class MeldsRendererLayoutType (val type: String) {
        positional("positional"),
        flow("flow"),
    }

    private fun meldsLayoutType(): MeldsRendererLayoutType {
        val type = if (iPadEquivalentElseSmaller()) {
            Settings.iPadMeldsLayout
        } else {
            Settings.iPhoneMeldsLayout
        }

        // Strings that match neither enum type fall back to flow.
        return when (type) {
            MeldsRendererLayoutType.flow.type -> MeldsRendererLayoutType.flow
            MeldsRendererLayoutType.positional.type -> MeldsRendererLayoutType.positional
            else -> MeldsRendererLayoutType.flow
        }
    }

    fun isUsingAPositionalMeldsLaoyout(): Boolean {
        return meldsLayoutType() == MeldsRendererLayoutType.positional
    }

    /**
     * Builds a new renderer on each call; the when needs no else branch because it covers both
     * enum values.
     */
    fun buildMeldsRendererLayout(): MeldsRendererLayout {

        val layout = when (meldsLayoutType()) {

            MeldsRendererLayoutType.flow -> {
                MeldsFlowLayoutRenderer()
            }

            MeldsRendererLayoutType.positional -> {
                MeldsPositionalLayoutRenderer()
            }
        }

        return layout
    }

}

/*
 * Builds the navigation action from the section list to the detail screen, carrying the chosen
 * section under the argument key currSection.
 */
package com.telvezo.android.cards.gui.settings

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import com.telvezo.android.cards.R

/**
 * Not meant to be instantiated; the companion function is the way to get the action.
 */
class SettingsSectionItemFragmentDirections private constructor() {
  private data class ActionSettingsSectionItemFragmentToSettingsDetailItemFragment(
    public val currSection: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_settingsSectionItemFragment_to_settingsDetailItemFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("currSection", this.currSection)
        return result
      }
  }

  public companion object {
    public fun actionSettingsSectionItemFragmentToSettingsDetailItemFragment(currSection: String):
        NavDirections = ActionSettingsSectionItemFragmentToSettingsDetailItemFragment(currSection)
  }
}

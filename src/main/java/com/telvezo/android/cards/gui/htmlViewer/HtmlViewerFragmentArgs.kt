/*
 * Carries the two string arguments for the HTML viewer screen and converts them to and from a
 * Bundle or a SavedStateHandle for AndroidX Navigation. Both read paths apply the same rule to
 * each key: an absent key takes the constructor default, while a key that is present with a null
 * value throws IllegalArgumentException. Writing always stores both keys, so a round trip through
 * toBundle and then fromBundle gives back an equal object.
 */
package com.telvezo.android.cards.gui.htmlViewer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HtmlViewerFragmentArgs(
  val htmlPageName: String = "notAssigned",
  val title: String = "not assigned"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("htmlPageName", this.htmlPageName)
    result.putString("title", this.title)
    return result
  }

  /**
   * Stores both keys in a new handle, mirroring toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("htmlPageName", this.htmlPageName)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HtmlViewerFragmentArgs {
      // Sets the loader the bundle uses when unparcelling values to this class's own class loader.
      bundle.classLoader = HtmlViewerFragmentArgs::class.java.classLoader
      val __htmlPageName : String?
      if (bundle.containsKey("htmlPageName")) {
        __htmlPageName = bundle.getString("htmlPageName")
        // A key that is present but null is rejected, unlike a missing key, which falls back to
        // the default.
        if (__htmlPageName == null) {
          throw IllegalArgumentException("Argument \"htmlPageName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __htmlPageName = "notAssigned"
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = "not assigned"
      }
      return HtmlViewerFragmentArgs(__htmlPageName, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HtmlViewerFragmentArgs {
      val __htmlPageName : String?
      if (savedStateHandle.contains("htmlPageName")) {
        // The value's type is inferred from the declared String? variable.
        __htmlPageName = savedStateHandle["htmlPageName"]
        if (__htmlPageName == null) {
          throw IllegalArgumentException("Argument \"htmlPageName\" is marked as non-null but was passed a null value")
        }
      } else {
        __htmlPageName = "notAssigned"
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = "not assigned"
      }
      return HtmlViewerFragmentArgs(__htmlPageName, __title)
    }
  }
}

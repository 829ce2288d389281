/*
 * Provides the protobuf extension-registration hook; it registers nothing and cannot be
 * instantiated.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.ExtensionRegistryLite;

public final class Gamemodel {
  private Gamemodel() {}
  
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view of PCGameInfos shared with its Builder. Every field here has a has* method that tells
 * an explicit value apart from the default. Without it, a status of sunknown, a version of 0, a
 * smazzata of 0 or a false flag look the same as a field that was never written. Enum fields come
 * in two forms. get*Value returns the raw stored number, even one that matches no constant. get*
 * returns the enum constant, so callers comparing against constants should also expect
 * UNRECOGNIZED. status and previousStatus share the type PCGameStatus, and substatus and
 * previousSubstatus share PCGameSubstatus, so copying the current pair into the previous pair
 * keeps both types. version is int64, while smazzata and appBuildVersionNumber are int32, so a
 * build number above 2147483647 cannot be stored. Field numbers 1 to 13 identify each value in
 * saved data; changing them makes previously stored games read into the wrong fields.
 */
public interface PCGameInfosOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCGameInfos)
        MessageLiteOrBuilder {

  /**
   * <pre>
   *status partita
   * </pre>
   *
   * <code>.PCGameStatus status = 1;</code>
   */
  boolean hasStatus();
  /**
   * <pre>
   *status partita
   * </pre>
   *
   * <code>.PCGameStatus status = 1;</code>
   */
  int getStatusValue();
  /**
   * <pre>
   *status partita
   * </pre>
   *
   * <code>.PCGameStatus status = 1;</code>
   */
  PCGameStatus getStatus();

  /**
   * <code>.PCGameSubstatus substatus = 2;</code>
   */
  boolean hasSubstatus();
  /**
   * <code>.PCGameSubstatus substatus = 2;</code>
   */
  int getSubstatusValue();
  /**
   * <code>.PCGameSubstatus substatus = 2;</code>
   */
  PCGameSubstatus getSubstatus();

  /**
   * <pre>
   *status partita precedente
   * </pre>
   *
   * <code>.PCGameStatus previousStatus = 3;</code>
   */
  boolean hasPreviousStatus();
  /**
   * <pre>
   *status partita precedente
   * </pre>
   *
   * <code>.PCGameStatus previousStatus = 3;</code>
   */
  int getPreviousStatusValue();
  /**
   * <pre>
   *status partita precedente
   * </pre>
   *
   * <code>.PCGameStatus previousStatus = 3;</code>
   */
  PCGameStatus getPreviousStatus();

  /**
   * <code>.PCGameSubstatus previousSubstatus = 4;</code>
   */
  boolean hasPreviousSubstatus();
  /**
   * <code>.PCGameSubstatus previousSubstatus = 4;</code>
   */
  int getPreviousSubstatusValue();
  /**
   * <code>.PCGameSubstatus previousSubstatus = 4;</code>
   */
  PCGameSubstatus getPreviousSubstatus();

  /**
   * <pre>
   *specifica la versione del namespace delle funzioni
   *che servono per costruire le nuove junk regulars cards (carte NON jolly)
   *contenute nel game model per compatibilità verso il basso.
   * </pre>
   *
   * <code>int64 version = 5;</code>
   */
  boolean hasVersion();
  /**
   * <pre>
   *specifica la versione del namespace delle funzioni
   *che servono per costruire le nuove junk regulars cards (carte NON jolly)
   *contenute nel game model per compatibilità verso il basso.
   * </pre>
   *
   * <code>int64 version = 5;</code>
   */
  long getVersion();

  /**
   * <pre>
   *tipo di partita
   * </pre>
   *
   * <code>.PCGameType type = 6;</code>
   */
  boolean hasType();
  /**
   * <pre>
   *tipo di partita
   * </pre>
   *
   * <code>.PCGameType type = 6;</code>
   */
  int getTypeValue();
  /**
   * <pre>
   *tipo di partita
   * </pre>
   *
   * <code>.PCGameType type = 6;</code>
   */
  PCGameType getType();

  /**
   * <pre>
   *modalità di gioco (online, offline, ecc.)
   * </pre>
   *
   * <code>.PCGameMode mode = 7;</code>
   */
  boolean hasMode();
  /**
   * <pre>
   *modalità di gioco (online, offline, ecc.)
   * </pre>
   *
   * <code>.PCGameMode mode = 7;</code>
   */
  int getModeValue();
  /**
   * <pre>
   *modalità di gioco (online, offline, ecc.)
   * </pre>
   *
   * <code>.PCGameMode mode = 7;</code>
   */
  PCGameMode getMode();

  /**
   * <pre>
   *numero di smazzate stabilite per la partita
   * </pre>
   *
   * <code>int32 smazzata = 8;</code>
   */
  boolean hasSmazzata();
  /**
   * <pre>
   *numero di smazzate stabilite per la partita
   * </pre>
   *
   * <code>int32 smazzata = 8;</code>
   */
  int getSmazzata();

  /**
   * <pre>
   *flag che identifica la partita come partita di ripristino
   * </pre>
   *
   * <code>bool isRestoring = 9;</code>
   */
  boolean hasIsRestoring();
  /**
   * <pre>
   *flag che identifica la partita come partita di ripristino
   * </pre>
   *
   * <code>bool isRestoring = 9;</code>
   */
  boolean getIsRestoring();

  /**
   * <pre>
   *sottostato che identifica alcuni tipi di completamento di partita o alcuni modi di interruzioni
   * </pre>
   *
   * <code>.PCGameCompletedSubstatus completedSubstatus = 10;</code>
   */
  boolean hasCompletedSubstatus();
  /**
   * <pre>
   *sottostato che identifica alcuni tipi di completamento di partita o alcuni modi di interruzioni
   * </pre>
   *
   * <code>.PCGameCompletedSubstatus completedSubstatus = 10;</code>
   */
  int getCompletedSubstatusValue();
  /**
   * <pre>
   *sottostato che identifica alcuni tipi di completamento di partita o alcuni modi di interruzioni
   * </pre>
   *
   * <code>.PCGameCompletedSubstatus completedSubstatus = 10;</code>
   */
  PCGameCompletedSubstatus getCompletedSubstatus();

  /**
   * <pre>
   *flag che identifica che in una partita offline ho rifiutato una precedente invitation di una partita online.
   *con questo flag so che ho già declinato l'invitation.
   * </pre>
   *
   * <code>bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
   */
  boolean hasRefusedPreviousInvitationWhileThisOfflineGameIsInProgress();
  /**
   * <pre>
   *flag che identifica che in una partita offline ho rifiutato una precedente invitation di una partita online.
   *con questo flag so che ho già declinato l'invitation.
   * </pre>
   *
   * <code>bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
   */
  boolean getRefusedPreviousInvitationWhileThisOfflineGameIsInProgress();

  /**
   * <pre>
   *flag che identifica che in una partita offline ho rifiutato una precedente resume from suspension di una partita online.
   *con questo flag so che ho già rifiutato la resume from suspension.
   * </pre>
   *
   * <code>bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
   */
  boolean hasRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress();
  /**
   * <pre>
   *flag che identifica che in una partita offline ho rifiutato una precedente resume from suspension di una partita online.
   *con questo flag so che ho già rifiutato la resume from suspension.
   * </pre>
   *
   * <code>bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
   */
  boolean getRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress();

  /**
   * <pre>
   *identifica l'app build version number con la quale la partita è stata creata.
   * </pre>
   *
   * <code>int32 appBuildVersionNumber = 13;</code>
   */
  boolean hasAppBuildVersionNumber();
  /**
   * <pre>
   *identifica l'app build version number con la quale la partita è stata creata.
   * </pre>
   *
   * <code>int32 appBuildVersionNumber = 13;</code>
   */
  int getAppBuildVersionNumber();
}

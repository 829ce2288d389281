/*
 * Names the events sent through NotificationCenter. Each constant's name is used verbatim as the
 * broadcast action. Renaming or removing one breaks the link between posters and observers that
 * still use the old name.
 */
package com.telvezo.android.cards.utils.notificationcenter

/**
 * Only the name matters for delivery; the order and ordinals of the entries play no part in
 * matching.
 */
enum class NotificationType {

    ONMDSettingValueChanged,
    ONMDSettingsUpdatedAfterInternalModelChange,
    ONMDSettingsDidChangeUserInterfaceStyle,
    ONMDSettingsSetupCompleted,
    ONMDSettingsDidChangeMenu,

    ONMDModAdvertisementsReady,

    ONMDModPurchaserUpdated,

    ONMDGameManagerGameModelUpdated,
    /**
     * These entries are separate actions, so an observer registered for one receives nothing
     * posted under the other or under ONMDGameManagerGameModelUpdated.
     */
    ONMDGameManagerGameModelUpdatedForGameCardsRendererDoNotExecuteCompletionAtVisualRenderingCompletion,
    ONMDGameManagerGameModelUpdatedForGameCardsRendererExecuteCompletionAtVisualRenderingCompletion,
    ONMDGameManagerSouthPlayerTimeoutChanged,
    ONMDGameForceRenderingOfDiscardPileIfPossible,

    ONMDGameStatsDidChange,

    ONMDJokerSelectorDidOpen,
    ONMDJokerSelectorDidClose,

    PostGameTerminationShowRewardedAdAction_x2bonus_enabled,

    ONMDOnlineMatchStartNewGame,
    ONMDOnlineMatchInviteesDialogClosed,
    ONMDOnlineMatchResumeExistingGame,
    ONMDOnlineMatchGameModelIsReadyProceedToGameFragment,


    ModONMRemoteNotificationsListener_AcceptedOnlineGameInvitaionNotification,
    ModONMRemoteNotificationsListener_PrecheckOnlineGameIsPossibleFailedNotification,
    ModONMRemoteNotificationsListener_AutomaticallyRefusedOnlineGameInvitationNotification,
    ModONMRemoteNotificationsListener_UserRefusedOnlineGameInvitationNotification,
    ModONMRemoteNotificationsListener_AcceptedOnlineGameResumeFromSuspensionNotification,
    ModONMRemoteNotificationsListener_ProcessingOnlineGameResumeFromSuspendedStatusChangedNotification,
    ModONMRemoteNotificationsListener_InfoMessageReceivedNotification,

    Firestore2GameModelConverter_ReceivedDataProcessingFailed,

    ONMOnlineMatch2Manager_ThisDevicePlayerWasReplacedByAnAutomaForPingTimeout,
    ONMOnlineMatch2Manager_PushCommandsFailed,
    ONMOnlineMatch2Manager_FreezedPleaseTryToReloadCurrentMatch,

    ONMMainActivity_Paused,
    ONMMainActivity_Resumed,

    ONMApp_Terminated
}

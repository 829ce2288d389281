package com.telvezo.android.cards.startupmanager.modules.postappstartup

/**
 * Optional startup work that reports through separate completions whether it ran or was skipped.
 */
public interface PostAppStartupAction {
    fun executeIfNecessary(executedCompletion:() -> Unit, notExecutedCompletion: () -> Unit )
}

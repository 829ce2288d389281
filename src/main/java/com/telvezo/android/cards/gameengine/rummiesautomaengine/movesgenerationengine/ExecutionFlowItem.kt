/*
 * Gson model for one execution flow JSON node: a type name, two optional flags and nested child
 * nodes.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.google.gson.annotations.SerializedName

/**
 * Both flags are nullable. The factory treats a null timeoutLimited as true and a null reset flag
 * as false.
 */
data class ExecutionFlowItem (@SerializedName("resetsGenerateMovesStartTimeOnItsSons") val resetsGenerateMovesStartTimeOnItsSons : Boolean?,
                              @SerializedName("sons") val sons : List<ExecutionFlowItem>,
                              @SerializedName("type") val type : String,
                              @SerializedName("timeoutLimited") val timeoutLimited : Boolean? = false)

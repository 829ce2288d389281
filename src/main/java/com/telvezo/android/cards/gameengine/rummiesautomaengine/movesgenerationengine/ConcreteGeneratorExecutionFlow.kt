/*
 * Builds a tree of generator nodes from a JSON raw resource chosen by configuration name.
 * createConcreteGenerationExecutionFlow maps the name to a resource id through rids, loadJsonModel
 * parses that resource into an ExecutionFlowItem tree, and the recursive factory copies each item
 * into a ConcreteGeneratorExecutionFlow, filling in missing flags. A
 * TakeSmallStockIfNecessaryThenRestartExecutionFlow node ignores its own JSON sons and takes the
 * root's sons instead. Below it, further nodes of that type are dropped, so each branch replays
 * the flow only once.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

import com.google.gson.Gson
import com.telvezo.android.cards.App
import com.telvezo.android.cards.R

data class ConcreteGeneratorExecutionFlow(
    val concreteGeneratorClassName : String,
    val timeoutLimited : Boolean,
    val resetsGenerateMovesStartTimeOnItsSons : Boolean) {

    /**
     * Child nodes in JSON order; the factory fills this list after the constructor runs, so it is
     * not part of equals or the data-class copy.
     */
    var concreteGeneratorSons : MutableList<ConcreteGeneratorExecutionFlow> = ArrayList()

    companion object {

        // Keys are lowercase because the lookup lowercases the requested name first.
        private val rids = mapOf (
            "scala40flowalreadyopenedtakecardfrompit" to R.raw.scala40flowalreadyopenedtakecardfrompit,
            "scala40flowalreadyopenedtakecardfromstock" to R.raw.scala40flowalreadyopenedtakecardfromstock,
            "scala40flownotyetopenednomeldsongamefieldtakecardfrompit" to R.raw.scala40flownotyetopenednomeldsongamefieldtakecardfrompit,
            "scala40flownotyetopenednomeldsongamefieldtakecardfromstock" to R.raw.scala40flownotyetopenednomeldsongamefieldtakecardfromstock,
            "scala40flownotyetopenedtakecardfrompit" to R.raw.scala40flownotyetopenedtakecardfrompit,
            "scala40flownotyetopenedtakecardfromstock" to R.raw.scala40flownotyetopenedtakecardfromstock,
            "machiavelliflowwithemptystock" to R.raw.machiavelliflowwithemptystock,
            "machiavelliflowwithnonemptystock" to R.raw.machiavelliflowwithnonemptystock,
            "machiavelliflowwithuntouchedgamesandhandandemptystock" to R.raw.machiavelliflowwithuntouchedgamesandhandandemptystock,
            "machiavelliflowwithuntouchedgamesandhandandnonemptystock" to R.raw.machiavelliflowwithuntouchedgamesandhandandnonemptystock,
            "raminoflowalreadyopenedtakecardfrompit" to R.raw.raminoflowalreadyopenedtakecardfrompit,
            "raminoflowalreadyopenedtakecardfromstock" to R.raw.raminoflowalreadyopenedtakecardfromstock,
            "raminoflownotyetopenedtakecardfrompit" to R.raw.raminoflownotyetopenedtakecardfrompit,
            "raminoflownotyetopenedtakecardfromstock" to R.raw.raminoflownotyetopenedtakecardfromstock,
            "burracoitaflowtakecardfromstock" to R.raw.burracoitaflowtakecardfromstock,
            "burracoitaflowtakefullpit" to R.raw.burracoitaflowtakefullpit,
            "pinnacolaflowtakecardfrompit" to R.raw.pinnacolaflowtakecardfrompit,
            "pinnacolaflowtakecardfromstock" to R.raw.pinnacolaflowtakecardfromstock)

        fun createConcreteGenerationExecutionFlow(configName: String): ConcreteGeneratorExecutionFlow {
            // An unknown name yields a null id, and the !! then throws NullPointerException.
            val json = loadJsonModel(rids[configName.lowercase()]!!)
            return createConcreteGeneratorExecutionFlow(json)
        }

        // Example: root sons [A, R], where R is the restart type. A is built normally. R gets
        // children [A], because its copy of R is skipped.
        fun createConcreteGeneratorExecutionFlow(json: ExecutionFlowItem, nodedepth: Int = 0,
                                                 alreadyCreatedTakeSmallStofIfNecessartThenRestartExecutionFlow: Boolean = false,
                                                 rootNodeSons: List<ExecutionFlowItem> = emptyList()): ConcreteGeneratorExecutionFlow {
            val nodetype = json.type
            // Missing flags default to time-limited and to not resetting.
            val nodetimeout = (json.timeoutLimited) ?: true
            val nodereset = (json.resetsGenerateMovesStartTimeOnItsSons) ?: false

            var sons = json.sons
            // Set to true once an enclosing restart node has been expanded, and passed to every
            // descendant.
            var sonsAlreadyCreated = alreadyCreatedTakeSmallStofIfNecessartThenRestartExecutionFlow
            var rootSons = rootNodeSons
            // Only the root records its sons as the list that restart nodes replay. Deeper calls
            // keep the list they were handed.
            if (nodedepth == 0) {
                rootSons = sons
            }
            // This node restarts the flow: its sons are the root's sons, and it is not nested again below itself
            if (nodetype == "TakeSmallStockIfNecessaryThenRestartExecutionFlow") {
                sonsAlreadyCreated = true
                sons = rootSons
                // Emptied so nodes under this restart node carry no replay list.
                rootSons = ArrayList()
            }

            val cgef = ConcreteGeneratorExecutionFlow(nodetype, nodetimeout,nodereset)

            for (son in sons) {
                // Dropping nested restart nodes keeps the recursion finite.
                if (son.type == "TakeSmallStockIfNecessaryThenRestartExecutionFlow" && sonsAlreadyCreated) {
                    continue
                }

                val sonone =  createConcreteGeneratorExecutionFlow(son, nodedepth + 1, sonsAlreadyCreated, rootSons)

                cgef.concreteGeneratorSons.add(sonone)
                }

            return cgef
        }

        private fun loadJsonModel(resourceID: Int): ExecutionFlowItem {
            val inputStream = App.resources.openRawResource(resourceID)
            val jsonString = inputStream.bufferedReader().use{it.readText()}

            // The !! throws when Gson returns null, for example for an empty resource.
            return Gson().fromJson(jsonString, ExecutionFlowItem::class.java)!!
        }
    }

}

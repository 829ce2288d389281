package com.telvezo.android.cards.gameengine

/**
 * MeldsStatsResult's constructor accepts any Int, including negatives, and nothing here ties
 * totals such as pokersCount or pinnacolaCount to their clean, dirty or joker counts.
 */
class GameManager {
    /**
     * Represents the result of meld statistics analysis.
     * Contains counts of different types of melds.
     *
     * @param cleanPokersCount Number of clean pokers
     * @param dirtyPokersCount Number of dirty pokers
     * @param pokersOfJokersCount Number of pokers of jokers
     * @param pokersCount Number of pokers
     * @param cleanPinnacolaCount Number of clean pinnacole
     * @param dirtyPinnacolaCount Number of dirty pinnacole
     * @param pinnacolaCount Number of pinnacole
     */
    data class MeldsStatsResult(
        val cleanPokersCount: Int,
        val dirtyPokersCount: Int,
        val pokersOfJokersCount: Int,
        val pokersCount: Int,
        val cleanPinnacolaCount: Int,
        val dirtyPinnacolaCount: Int,
        val pinnacolaCount: Int
    )

}

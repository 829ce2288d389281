/*
 * Masks listed words in user text: cleanUp lowercases the input, finds every regex match, and
 * replaces each matched substring with one copy of a fixed replacement string per matched
 * character. Text with no match comes back unchanged in its original case; otherwise the
 * lowercased text is returned.
 */
package com.telvezo.android.cards.utils

import java.util.Locale

object ProfanityFilter {

    /**
     * Alternatives are plain substrings with no word boundaries, so they also match inside longer
     * words.
     */
    private val dirtyWords = "(cazcaz|cazz|cazzz|c a z z|vaffancul|fottut|fottere|segaiol|pompin|suka|succhia|minch|minki|porcod|porco d|scrot|puttan|zoccol|stronz|scopare|scopat|trombar|incul|ciulare|caga|troia|troie|merd|cago|culo|culi|fighe|figa|madonn|sega|seghe|🖕|pork|porc|diocan|dio can|dioccann|mmerd|bastard|ladro|putana|mignotta|porcello)"

    private val regex: Regex = Regex(dirtyWords)

    private fun matches(text: String): List<String> {
        return regex.findAll(text).map { it.value }.toList()
    }

    fun cleanUp(string: String): String {

        val lowercased = string.lowercase(Locale.getDefault())

        val matches = matches(lowercased)

        if (matches.isEmpty()) return string

        var replaced = string.lowercase(Locale.getDefault())

        for (justMatched in matches) {
            val justMatchedLower = justMatched
            val newText = "\uD83D\uDE32".repeat(justMatchedLower.length)
            replaced.replace(justMatchedLower, newText)
            replaced = replaced.replace(justMatchedLower, newText)
        }

        return replaced
    }
}

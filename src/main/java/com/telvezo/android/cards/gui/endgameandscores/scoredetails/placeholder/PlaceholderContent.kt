package com.telvezo.android.cards.gui.endgameandscores.scoredetails.placeholder

/**
 * Helper class for providing sample content for user interfaces.
 */
object PlaceholderContent {

  /**
   * A list of sample (placeholder) items.
   */
  val ITEMS: MutableList<PlaceholderItem> = ArrayList()

  /**
   * A map of sample (placeholder) items, by ID.
   */
  val ITEM_MAP: MutableMap<String, PlaceholderItem> = HashMap()

  private const val COUNT = 25

  init {
    // Add some sample items.
    for (i in 1..COUNT) {
      // Ids run "1" to "25" in insertion order, so ITEM_MAP keys match the list.
      addItem(createPlaceholderItem(i))
    }
  }

  private fun addItem(item: PlaceholderItem) {
    ITEMS.add(item)
    // A repeated id would replace the map entry but leave both items in ITEMS.
    ITEM_MAP[item.id] = item
  }

  private fun createPlaceholderItem(position: Int): PlaceholderItem {
    return PlaceholderItem(position.toString(), "Item $position", makeDetails(position))
  }

  private fun makeDetails(position: Int): String {
    val builder = StringBuilder()
    builder.append("Details about Item: ").append(position)
    // Adds one line per position, so position 3 yields the heading plus three extra lines.
    for (i in 0..position - 1) {
      builder.append("\nMore details information here.")
    }
    return builder.toString()
  }

  /**
   * A placeholder item representing a piece of content.
   */
  data class PlaceholderItem(val id: String, val content: String, val details: String) {
    override fun toString(): String = content
  }
}

package com.telvezo.android.cards.gui.game.cardviews.paintcode;

/**
 * Used by resizingBehaviorApply; only AspectFit and AspectFill keep the content inside or covering
 * the target proportionally.
 */
public enum ResizingBehavior {
    AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
    AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
    Stretch, //!< The content is stretched to match the entire target rectangle.
    Center //!< The content is centered in the target rectangle, but it is NOT resized.
}

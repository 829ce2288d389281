package com.telvezo.android.cards

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not part of the test suite): App and MainActivity run as on a device, through the splash
 * screen to the main menu, with the cards-server stand-in; prints the screen's visible texts and saves a
 * picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInCardsApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = startAtMainMenu()
        pump(2_000)
        val root = activity.window.decorView
        println("Screen: ${activity.navController.currentDestination?.label}")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }
}

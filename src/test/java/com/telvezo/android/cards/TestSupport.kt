package com.telvezo.android.cards

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper (and lets background threads work) until [condition] holds or [timeoutMs] passes. */
fun pumpUntil(timeoutMs: Long = 30_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    return true
}

/** Lets the main looper run for [millis] of its clock. */
fun pump(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

val MainActivity.navController: NavController get() = findNavController(R.id.nav_host_fragment)

/** Starts MainActivity as the launcher does and waits, through the splash screen, for the main menu. */
fun startAtMainMenu(): MainActivity = startControllerAtMainMenu().get()

/** As [startAtMainMenu], keeping the controller that moves the activity through its lifecycle. */
fun startControllerAtMainMenu(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    check(pumpUntil(60_000) { activity.navController.currentDestination?.label == "fragment_main_menu" }) {
        "the main menu did not show; screen: ${activity.navController.currentDestination?.label}"
    }
    return controller
}

/** The texts of the visible TextViews (buttons included) under [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The end of game and scores dialog's button on [activity], once shown. */
fun scoresButton(activity: MainActivity, id: Int): View? = activity.supportFragmentManager.findFragmentByTag("endGameAndScoreDialog")
    ?.takeIf { it.isResumed }?.view?.findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE }

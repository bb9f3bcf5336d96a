package com.ralvalix.pegasus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import org.junit.Test

/**
 * The README's start command (not a test: CI's test pass leaves it out by its name). Starts the stand-in
 * backend and the program from its launcher under Robolectric, and prints where the launcher routed and
 * what that screen shows:
 *
 *     mvn -B -o test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=signed-in]
 *
 * By default a fresh install; with -Dstart.user=signed-in a stored signed-in user (a passenger who signed in
 * once through the app's own screens, then starts the program again).
 */
class StartProgram : AppTest() {
    @Test
    fun start() {
        val signedIn = System.getProperty("start.user") == "signed-in"
        println("START stand-in backend at ${server.url()}; ${if (signedIn) "a stored signed-in user" else "a fresh install"}")
        if (signedIn) {
            signedIn()
            startAgain()
        } else {
            launch(LauncherActivity::class.java)
        }
        val screen = nextScreen()
        val end = System.currentTimeMillis() + 3_000
        waitUntil("the screen to load") { System.currentTimeMillis() > end }
        println("START the launcher routed to ${screen.javaClass.name}")
        println("START the screen shows: ${roots(screen).flatMap { shown(it) }}")
    }

    /** What the user sees: texts, and a field's hint in brackets while it is empty. */
    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        v is TextView && !v.hint.isNullOrBlank() -> listOf("[${v.hint}]")
        else -> emptyList()
    }
}

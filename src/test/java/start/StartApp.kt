/*
 * Runs as a Robolectric test but acts as a scripted user. It starts the local back-end servers,
 * creates the manifest's content providers and opens the launch screen. Then it loops: each round
 * opens the next activity, writes its texts and a PNG, does what a user would do on that screen
 * and waits for the app to start another. The shared counter shot numbers every file in visit
 * order, and every controller is kept so that all activities are torn down in reverse order at the
 * end. System properties choose the output folder, the target screen or tab, the user and the
 * wait.
 */
package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The start command (`mvn -Pstart test`, see README): starts the back-end stand-in, lets Robolectric create the
 * Application that the manifest names, launches the manifest's launcher activity and follows the app as it goes
 * on by itself from screen to screen. Each screen it reaches is written to the folder in system property
 * `start.out`: its visible texts (NN-Name.txt) and a screenshot drawn with Robolectric's native graphics
 * (NN-Name.png). On the main screen each bottom-navigation tab is selected and written in turn.
 *
 * `-Dscreen=<ActivitySimpleName>` opens that activity of the manifest instead; `-Dscreen=<tab>` (the title of a
 * main-screen tab, e.g. watch, schedule, scores, news, account) opens the main screen on that tab.
 * `-Dstart.wait=<seconds>` is how long to wait on one screen for the app to go on (default 20).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    /**
     * A missing or blank property falls back to target/screens.
     */
    private val out = File(System.getProperty("start.out")?.takeIf { it.isNotBlank() } ?: "target/screens")
    /**
     * Empty means the plain start with all main-screen tabs. Otherwise it holds an activity's
     * simple name or a tab title.
     */
    private val screen = System.getProperty("screen")?.trim().orEmpty()
    /**
     * Seconds turned into milliseconds; a value that is not a whole number falls back to 20,
     * giving 20000.
     */
    private val waitMillis = (System.getProperty("start.wait")?.toLongOrNull() ?: 20L) * 1000L
    private var shot = 0
    /**
     * Kept in opening order so that the end of start can pause, stop and destroy them in reverse.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        out.mkdirs()
        // Clears the files of an earlier run so that only this run's numbered screens remain.
        out.listFiles()?.forEach { it.delete() }
        startBackend()
        val app: Application = RuntimeEnvironment.getApplication()
        // Providers are created before any activity, as on a device, so code that expects them
        // during startup finds them.
        installProviders(app)
        println("start: application ${app.javaClass.name}, screens to $out")

        val activities = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .map { it.name }
        // A named activity is reached as a user reaches it: the start's way to the main screen (signed in, with the
        // splash's config loaded), then the activity from there; a page that opens only on a pick (ROUTES) is opened
        // through the screen where the user picks it. With start.user=none the named activity opens at once.
        val target = activities.firstOrNull { it.substringAfterLast('.') == screen }
        // A named activity is reached through the normal start unless start.user is none.
        val viaStart = target != null && user() != "none"
        // Examples: screen empty gives the launcher; screen SearchableActivity with the default
        // user also gives the launcher (viaStart); the same with start.user=none opens
        // SearchableActivity directly; screen scores names no activity, so MainActivity opens and
        // writeTabs keeps only the tab titled Scores.
        val launch: Intent = when {
            screen.isEmpty() || viaStart -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            target != null -> Intent().setClassName(app, target)
            else -> Intent().setClassName(app, activities.firstOrNull { it.endsWith(".MainActivity") }
                ?: error("no activity named $screen and no MainActivity in the manifest"))
        }

        var intent: Intent? = launch
        val visited = mutableListOf<String>()
        // MAX_SCREENS bounds the walk at 12 screens, so an app that keeps moving between screens
        // still ends.
        while (intent != null && visited.size < MAX_SCREENS) {
            val activity = launchActivity(intent)
            val name = activity.javaClass.simpleName
            visited += name
            settle(1000)
            writeScreen(activity, name)
            // target is null both for the plain start and for a tab name, and only these two write
            // the tabs.
            if (name == "MainActivity" && target == null) {
                writeTabs(activity)
                if (screen.isNotEmpty()) break
            }
            // A named activity opened directly is written once and not driven any further.
            if (target != null && !viaStart) break
            // The first time the main screen is reached on the way to a named screen, the loop
            // jumps to its route screen, or to the screen itself when it has no route. For
            // CategoryActivity, ROUTES gives SearchableActivity, whose search step then taps a
            // category. The visited check stops a second jump, and first() fails if the manifest
            // lacks that activity.
            if (name == "MainActivity" && viaStart && visited.none { it == screen || it == ROUTES[screen] }) {
                intent = Intent().setClassName(app, activities.first { it.endsWith("." + (ROUTES[screen] ?: screen)) })
                continue
            }
            actAsUser(activity)
            // A null answer means the app stayed on this screen for the whole wait.
            intent = waitForNextActivity()
            if (intent == null) {
                // The app stayed here: write what the screen shows once it has loaded.
                writeScreen(activity, "$name-settled")
            }
        }
        println("start: screens reached: ${visited.joinToString(" -> ")}")
        // runCatching lets the teardown go on past a controller that throws.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Starts the back-end stand-in (the class that system property `backend.server` names), if it is there. */
    private fun startBackend() {
        // The system property overrides BACKEND_SERVER, and the class is looked up by name so that
        // a build without it still runs.
        val name = System.getProperty("backend.server")?.takeIf { it.isNotBlank() } ?: BACKEND_SERVER
        val server = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            println("start: no back-end stand-in ($name not in the build); the app's requests will fail")
            return
        }
        // Invokes the class's no-argument start with a null receiver, so start has to be callable
        // statically.
        server.getMethod("start").invoke(null)
        println("start: back-end stand-in $name started")
        // The player's licence and impression stand-ins (stubs/server): the player library asks them, never a real host.
        for (other in PLAYER_SERVERS) {
            // Each player server is optional; a missing class or a failing start is skipped
            // without a message.
            runCatching { Class.forName(other).getMethod("start").invoke(null) }
                .onSuccess { println("start: stand-in $other started") }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchActivity(intent: Intent): Activity {
        // Only intents with an explicit component can be opened; an implicit one stops the run.
        val name = intent.component?.className ?: error("no activity for $intent")
        val type = Class.forName(name) as Class<Activity>
        println("start: opening ${type.simpleName}")
        val controller = Robolectric.buildActivity(type, intent)
        controllers += controller
        // setup takes the activity through create, start, postCreate, resume and visible before it
        // is returned.
        return controller.setup().get()
    }

    /** Runs the main looper for [millis] of its own time, and lets background work post back meanwhile. */
    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            // Each step moves the looper's clock on by STEP (100 ms) and then sleeps 20 ms of real
            // time, so background threads, such as network calls, can post their results.
            // settle(1000) is 10 steps, about 200 ms of real time.
            looper.idleFor(Duration.ofMillis(STEP))
            Thread.sleep(STEP / 5)
            left -= STEP
        }
        // A final idle runs whatever became due during the last sleep.
        looper.idle()
    }

    /** Waits, up to start.wait, for the app to start another activity; returns its intent, or null. */
    private fun waitForNextActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The deadline is in real time, while each poll also advances the looper by STEP.
        val deadline = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < deadline) {
            app.nextStartedActivity?.let { return it }
            settle(STEP)
        }
        // One last look after the deadline catches a start posted during the final settle.
        return app.nextStartedActivity
    }

    /**
     * Passes sign-in as a user does (system property `start.user`, `<email>:<password>`, default a new local
     * user; `none` stops at the sign-in screen): creates the account on the sign-in screen's first tab, then
     * enters the code that the sign-in stand-in "mails" (it writes it to the log) on the confirm-email screen.
     */
    private fun user() = System.getProperty("start.user")?.takeIf { it.isNotBlank() } ?: DEFAULT_USER

    /**
     * Drives the screen by its simple class name. A screen not listed gets no action, and the loop
     * just waits for the app to move on.
     */
    private fun actAsUser(activity: Activity) {
        val user = user()
        if (user == "none") return
        val email = user.substringBefore(':')
        val password = user.substringAfter(':')
        // Ids are looked up by resource name, so this class needs no compile-time reference to the
        // app's R. A view that cannot be found ends the run with an error that names it.
        fun view(name: String): View = activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))
            ?: error("no view $name on ${activity.javaClass.simpleName}")
        // Each field is set and then settled for 200 ms, so the work that its text watchers post
        // runs before the next field.
        fun type(name: String, text: String) { (view(name) as TextView).text = text; settle(200) }
        when (activity.javaClass.simpleName) {
            "AccountSignInOrUpActivity" -> {
                // Tab 0 is the sign-up form, which must be selected before its fields are filled.
                findViews(activity.window.decorView, TabLayout::class.java).first().getTabAt(0)!!.select()
                settle(1000)
                type("input_first_name", "Start")
                type("input_email", email)
                type("input_password", password)
                (view("agree_btn") as CheckBox).isChecked = true
                settle(200)
                println("start: creating the account $email as a user does")
                view("sign_up_btn").performClick()
                settle(3000)
                // A dialog left showing after the sign-up is written and its first visible button
                // is pressed.
                pressDialogButton(activity)
            }
            "OnBoardActivity" -> {
                // The first-run pages' last one: "log in" for the log-in screen, else "create account".
                (view("onboard_pager") as ViewPager).let { it.currentItem = it.adapter!!.count - 1 }
                settle(1000)
                // The log-in button is used only when the log-in screen is the target; in every
                // other case the user creates an account.
                view(if (screen == "AccountLoginActivity") "onboard_notifications_login" else "onboard_notifications_create").performClick()
            }
            "AccountCreateActivity" -> {
                type("inputFirstName", "Start")
                type("inputLastName", "User")
                type("inputEmail", email)
                type("inputPassword", password)
                println("start: creating the account $email on the create-account screen")
                view("signUpBtn").performClick()
                settle(3000)
                // A code mailed goes on to the confirm-email screen; an account already there to the log-in screen.
                pressDialogButton(activity)
            }
            "AccountLoginActivity" -> {
                type("inputEmail", email)
                type("inputPassword", password)
                println("start: logging in as $email")
                view("logBtn").performClick()
                settle(3000)
                // Signed in, the screen asks for the location; the user allows it and goes on.
                writeScreen(activity, "AccountLoginActivity-location")
                view("location_allow").performClick()
            }
            "AccountConfirmEmailActivity" -> {
                // Takes the latest log line for this email, so a code sent again wins. The code is
                // the text after its last space.
                val code = ShadowLog.getLogsForTag("CognitoStandIn")
                    .last { it.msg.startsWith("Confirmation code for $email:") }.msg.substringAfterLast(' ')
                type("inputCode", code)
                println("start: confirming $email with the mailed code")
                view("confirmBtn").performClick()
            }
            "SearchableActivity" -> {
                // Searches for a word of the stand-in's videos, then clears the field and picks the first category
                // of the search page's shelves, which opens the category page.
                val field = findViews(activity.window.decorView, SearchView::class.java).first()
                // submit=false only changes the query text and relies on the search screen
                // reacting to that change.
                field.setQuery(SEARCH_WORD, false)
                settle(3000)
                writeScreen(activity, "SearchableActivity-results")
                field.setQuery("", false)
                settle(1000)
                val shelves = view("search_layout") as RecyclerView
                // search_layout holds the shelves, each an inner RecyclerView. The first inner one
                // with children gives the first card, whose first clickable view is tapped; with
                // no card, nothing is tapped.
                val card = findViews(shelves, RecyclerView::class.java).firstOrNull { it !== shelves && it.childCount > 0 }
                    ?.getChildAt(0)
                card?.let { findViews(it, View::class.java).firstOrNull { view -> view.hasOnClickListeners() } }?.performClick()
            }
        }
    }

    /** The app's message after a sign-up: written, then its button pressed as the user does. */
    private fun pressDialogButton(activity: Activity) {
        // Only a dialog that is still showing counts; one already dismissed is ignored.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            writeScreen(activity, activity.javaClass.simpleName + "-signed-up")
            findViews(dialog, Button::class.java).firstOrNull { it.isShown }?.performClick()
        }
    }

    /** Taps the first view in [item] that takes a tap, and lets the app answer. */
    private fun pick(item: View) {
        // findViews lists the item itself first, so a clickable item is tapped as a whole before
        // any child.
        findViews(item, View::class.java).firstOrNull { it.hasOnClickListeners() }?.performClick()
        settle(3000)
    }

    private fun writeTabs(activity: Activity) {
        val nav = findViews(activity.window.decorView, BottomNavigationView::class.java).firstOrNull() ?: return
        val items = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
        // An empty screen keeps every tab; otherwise titles are matched ignoring case, so scores
        // selects Scores.
        val wanted = items.filter { screen.isEmpty() || it.title?.toString().equals(screen, ignoreCase = true) }
        for (item in wanted) {
            nav.selectedItemId = item.itemId
            settle(3000)
            // The title is made safe for a file name: Top Stories becomes top_stories.
            val tab = "MainActivity-tab-" + item.title.toString().lowercase().replace(Regex("[^a-z0-9]+"), "_")
            writeScreen(activity, tab)
            // The scores tab opens on the user's favourites (none for a new user); the user picks each league in turn.
            val leagues = activity.resources.getIdentifier("team_select_recycler", "id", activity.packageName)
            // A tab without a visible league picker is written once and not explored.
            val picker = activity.findViewById<RecyclerView?>(leagues)?.takeIf { it.isShown } ?: continue
            val games = activity.findViewById<RecyclerView>(activity.resources.getIdentifier("scores_recycler", "id", activity.packageName))
            var withGames = 0
            // Children are picked from index 1 on, so the child at index 0 is never picked.
            for (league in 1 until picker.childCount) {
                pick(picker.getChildAt(league))
                writeScreen(activity, "$tab-league-$league")
                // withGames keeps the first league whose pick left the games list showing rows,
                // and 0 means none did.
                if (withGames == 0 && games.isShown && games.childCount > 0) withGames = league
            }
            // Then the user opens the first game of the first league that has one.
            if (withGames > 0) {
                // The loop ended on the last league, so the league with games is picked again
                // before its first game is opened.
                pick(picker.getChildAt(withGames))
                pick(games.getChildAt(0))
                writeScreen(activity, "$tab-league-$withGames-game")
            }
        }
    }

    private fun writeScreen(activity: Activity, name: String) {
        // With shot 3 and name MainActivity the files are 03-MainActivity.txt and
        // 03-MainActivity.png.
        shot++
        val base = String.format("%02d-%s", shot, name)
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        // A showing dialog's texts follow a [dialog] marker line. The screenshot draws only the
        // activity's window, not the dialog.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            texts += "[dialog]"
            dialog.window?.decorView?.let { collectTexts(it, texts) }
        }
        File(out, "$base.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        // Bitmap.compress ignores the quality value for PNG, which is lossless.
        File(out, "$base.png").outputStream().use { drawView(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote $base (${texts.size} texts)")
    }

    private fun drawView(root: View): Bitmap {
        // A root that has not been laid out yet is measured and laid out at the display size, so
        // the picture is not empty.
        if (root.width == 0 || root.height == 0) {
            val metrics = root.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        // At least 1x1, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        root.draw(canvas)
        return bitmap
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView) {
            view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { into += it }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
        }
    }

    private fun <T : View> findViews(view: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        // Pre-order and depth-first, with the root itself included when it matches.
        if (type.isInstance(view)) found += type.cast(view)!!
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) found += findViews(view.getChildAt(i), type)
        }
        return found
    }

    companion object {
        /** The back-end stand-in's class (stubs/, part of the data layer); it serves the app's data files. */
        const val BACKEND_SERVER = "server.BackendServer"
        /** The player library's licence server (always refuses) and impression server stand-ins. */
        val PLAYER_SERVERS = listOf("server.LicensingServer", "server.ImpressionServer")
        private const val MAX_SCREENS = 12
        private const val DEFAULT_USER = "start.user@example.test:Startpass1!"
        /**
         * The search text typed on the search screen before its shelves are used.
         */
        private const val SEARCH_WORD = "Hawks"
        /** Pages that open only on what a user picks on another screen, and that screen. */
        private val ROUTES = mapOf(
            "CategoryActivity" to "SearchableActivity",
            "AccountCreateActivity" to "OnBoardActivity",
            "AccountLoginActivity" to "OnBoardActivity",
        )

        /**
         * Does for the app's process what the device does and Robolectric leaves out: creates the content providers
         * that the manifest declares (Firebase's init provider among them, which sets up the default FirebaseApp).
         */
        fun installProviders(app: Application) {
            // Providers are created in the order the manifest declares them, each from its own
            // ProviderInfo.
            val providers = app.packageManager
                .getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            for (info in providers) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<ContentProvider>
                Robolectric.buildContentProvider(type).create(info)
            }
        }
        /**
         * One settle step: 100 ms of looper time and STEP / 5 = 20 ms of real sleep.
         */
        private const val STEP = 100L
    }
}

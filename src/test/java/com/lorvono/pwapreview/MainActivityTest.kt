package com.lorvono.pwapreview

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start, resume and becoming visible.
     */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * Sets the text directly and clicks, so no keyboard action is involved; the GO action path is
     * tested separately.
     */
    private fun typeAndConnect(activity: Activity, text: String) {
        activity.findViewById<TextView>(R.id.urlInput)!!.text = text
        activity.findViewById<View>(R.id.connectButton)!!.performClick()
    }

    /** The URL that the next started PreviewActivity was given, or null when none was started. */
    private fun previewedUrl(): String? = shadowOf(app).nextStartedActivity?.let {
        // Popping consumes the started intent, so a second call returns the next launch or null.
        assertEquals(PreviewActivity::class.java.name, it.component?.className)
        it.getStringExtra("url")
    }

    private fun error(activity: Activity) = activity.findViewById<TextInputLayout>(R.id.urlLayout)!!.error?.toString()

    /**
     * Depth-first over the view tree, collecting TextView texts in child order, so a RecyclerView
     * yields its rows top to bottom.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun `launcher intent shows the main screen`() {
        val activity = launch().get()
        for (id in listOf(R.id.urlInput, R.id.connectButton, R.id.scanButton, R.id.configButton, R.id.guideButton, R.id.recentList)) {
            // isShown is true only when the view and all its ancestors are visible, so the
            // containers are checked too.
            assertTrue(activity.findViewById<View>(id)!!.isShown)
        }
        val empty = activity.findViewById<TextView>(R.id.recentEmpty)!!
        assertTrue(empty.isShown)
        assertEquals(activity.getString(R.string.recent_empty), empty.text.toString())
    }

    @Test
    fun `typed URL connects and a bad one shows its error under the field`() {
        val activity = launch().get()
        // Each bad input must set its own error and start nothing; the input is the assertion
        // message so a failure names its case.
        for ((input, message) in listOf(
            " " to R.string.err_empty,
            "http://exa mple.com" to R.string.err_malformed,
            "ftp://192.168.1.20/app" to R.string.err_scheme,
            "http:///app" to R.string.err_no_host,
            "http://example.com" to R.string.err_public_http,
        )) {
            typeAndConnect(activity, input)
            assertEquals(input, activity.getString(message), error(activity))
            assertNull(previewedUrl())
        }

        val input = activity.findViewById<TextView>(R.id.urlInput)!!
        input.text = "192.168.1.20:5173/app"
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://192.168.1.20:5173/app", previewedUrl())
        assertNull(error(activity))
        // The recent list stores the normalized form, not the typed text.
        assertEquals(listOf("http://192.168.1.20:5173/app"), RecentUrls(app).list())
    }

    @Test
    fun `pwapreview link stores its overrides, opens once, and a bad link toasts`() {
        // The # of bg is percent-encoded as %23 so it is not taken as a fragment; orientation=auto
        // maps to ScreenOrientation.SYSTEM.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(
            "pwapreview://connect?url=http://192.168.1.20:5173/app&display=FULLSCREEN&bg=%23336699&statusbar=light&orientation=auto",
        ))
        val controller = launch(link)
        assertEquals("http://192.168.1.20:5173/app", previewedUrl())
        // Reading another path on the same origin shows the overrides were stored per origin.
        assertEquals(
            PwaRuntimeConfig(DisplayMode.FULLSCREEN, "#336699", StatusBarIcons.LIGHT, ScreenOrientation.SYSTEM),
            PwaConfigStore(app).forUrl("http://192.168.1.20:5173/other"),
        )

        // Recreation keeps the same intent, and the null below asserts the link is not acted on a
        // second time.
        controller.recreate()
        assertNull(previewedUrl())

        // A display value outside the enum rejects the whole link with a toast and no preview.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pwapreview://connect?url=http://localhost:3000&display=wide")))
        assertEquals(app.getString(R.string.err_link_bad_param), ShadowToast.getTextOfLatestToast())
        assertNull(previewedUrl())
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pwapreview://connect?url=localhost:3000")))
        assertEquals("http://localhost:3000", previewedUrl())
    }

    @Test
    fun `scan fills the field and connects, a cancelled or impossible scan toasts`() {
        val activity = launch().get()
        val scan = activity.findViewById<View>(R.id.scanButton)!!
        scan.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PortraitCaptureActivity::class.java.name, request.intent.component?.className)
        // Intents.Scan.RESULT carries the scanned text; the raw text lands in the field and is
        // normalized on connect.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "localhost:3000"))
        assertEquals("localhost:3000", activity.findViewById<TextView>(R.id.urlInput)!!.text.toString())
        assertEquals("http://localhost:3000", previewedUrl())

        scan.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.scan_cancelled), ShadowToast.getTextOfLatestToast())

        // Removing the capture activity and turning on activity checks makes starting the scanner
        // fail, which must end in the scan_no_camera toast.
        shadowOf(app.packageManager).removeActivity(ComponentName(app, PortraitCaptureActivity::class.java))
        shadowOf(app).checkActivities(true)
        scan.performClick()
        assertEquals(app.getString(R.string.scan_no_camera), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The 800dp height qualifier gives the recent list room to lay out both rows.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun `recent list shows the newest first and a tap connects again`() {
        val controller = launch()
        val activity = controller.get()
        typeAndConnect(activity, "localhost:3000")
        typeAndConnect(activity, "http://192.168.1.20:5173")
        // Drains the two launches so the later tap's launch is the next one read.
        previewedUrl()
        previewedUrl()
        // Pause, resume and an idle main looper let pending list updates and layout run before the
        // rows are read.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recentList)!!
        assertEquals(listOf("http://192.168.1.20:5173", "http://localhost:3000"), texts(list))
        assertFalse(activity.findViewById<View>(R.id.recentEmpty)!!.isShown)
        // Child 1 is the second row, the older localhost URL.
        list.getChildAt(1).performClick()
        assertEquals("http://localhost:3000", previewedUrl())
    }

    @Test
    fun `settings sheet saves for the typed origin and refuses a bad colour`() {
        val activity = launch().get()
        activity.findViewById<TextView>(R.id.urlInput)!!.text = "http://192.168.1.20:5173/app"
        activity.findViewById<View>(R.id.configButton)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(
            activity.getString(R.string.config_scope_origin, "http://192.168.1.20:5173"),
            sheet.findViewById<TextView>(R.id.configScope)!!.text.toString(),
        )
        assertEquals(R.id.modeStandalone, sheet.findViewById<MaterialButtonToggleGroup>(R.id.modeGroup)!!.checkedButtonId)

        val background = sheet.findViewById<TextView>(R.id.backgroundInput)!!
        // Two hex digits is none of the 3, 6 or 8-digit forms parseHexColor accepts, so the sheet
        // must stay open and save nothing.
        background.text = "#12"
        sheet.findViewById<View>(R.id.configSave)!!.performClick()
        assertEquals(
            activity.getString(R.string.config_background_invalid),
            sheet.findViewById<TextInputLayout>(R.id.backgroundLayout)!!.error?.toString(),
        )
        assertTrue(sheet.isShowing)
        assertEquals(PwaRuntimeConfig(), PwaConfigStore(app).forUrl("http://192.168.1.20:5173/app"))

        sheet.findViewById<View>(R.id.modeFullscreen)!!.performClick()
        background.text = "#336699"
        sheet.findViewById<View>(R.id.configSave)!!.performClick()
        assertFalse(sheet.isShowing)
        assertEquals(activity.getString(R.string.config_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(
            PwaRuntimeConfig(DisplayMode.FULLSCREEN, "#336699"),
            PwaConfigStore(app).forUrl("http://192.168.1.20:5173/other"),
        )
        // A null URL reads the default config, which a per-origin save leaves alone.
        assertEquals(PwaRuntimeConfig(), PwaConfigStore(app).forUrl(null))

        // With an empty field the sheet edits the default rather than an origin.
        activity.findViewById<TextView>(R.id.urlInput)!!.text = ""
        activity.findViewById<View>(R.id.configButton)!!.performClick()
        assertEquals(
            activity.getString(R.string.config_scope_default),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.configScope)!!.text.toString(),
        )
    }

    @Test
    fun `guide button opens the guide page with its sections`() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.guideButton)!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, started.component?.className)
        // The captured intent is handed to a new controller, since the started GuideActivity is
        // not run automatically.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, started).setup().get()
        val page = texts(guide.findViewById(R.id.guideRoot)!!)
        for (heading in listOf(
            R.string.guide_usb_heading, R.string.guide_wifi_heading, R.string.guide_qr_heading,
            R.string.guide_trouble_heading, R.string.guide_limits_heading,
        )) {
            assertTrue(page.contains(guide.getString(heading)))
        }
    }
}

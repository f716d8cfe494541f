/*
 * Drives PreviewActivity under Robolectric, launched through its own intent() with a LAN http URL.
 * The shadow WebView loads nothing, so the tests call the captured WebViewClient's callbacks with
 * hand-built request and error objects and check which of the loading, error and page views are
 * shown. The menu helper opens the bottom sheet, clicks one action and checks the sheet closed;
 * appearance is checked through requestedOrientation, the status bar's light flag and the root's
 * background colour.
 */
package com.lorvono.pwapreview

import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val url = "http://192.168.1.20:5173/app"

    private fun launch(target: String = url) =
        Robolectric.buildActivity(PreviewActivity::class.java, PreviewActivity.intent(app, target)).setup().get()

    private fun PreviewActivity.lightStatusBar() =
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars

    /**
     * Only the main-frame flag steers the client; the other members return fixed values.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(this@PreviewActivityTest.url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Only the description reaches the screen, as the error panel's reason text.
     */
    private val refused = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_CONNECT
        override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
    }

    /** Opens the preview menu and clicks one of its actions. */
    private fun PreviewActivity.menu(action: Int) {
        findViewById<View>(R.id.menuFab)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet must show the launch URL, since nothing has navigated elsewhere.
        assertEquals(url, sheet.findViewById<TextView>(R.id.currentUrl)!!.text.toString())
        sheet.findViewById<View>(action)!!.performClick()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun `preview loads the URL with its stored config and shows load errors`() {
        // Saved before launch because the activity reads the stored config once in onCreate.
        PwaConfigStore(app).save(url, PwaRuntimeConfig(DisplayMode.FULLSCREEN, "#336699", StatusBarIcons.LIGHT, ScreenOrientation.LANDSCAPE))
        val activity = launch()
        val web = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(url, activity.findViewById<TextView>(R.id.loadingUrl)!!.text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertFalse(activity.lightStatusBar())
        // #336699 has no alpha, so it parses as the opaque 0xFF336699.
        assertEquals(0xFF336699.toInt(), (activity.findViewById<View>(R.id.previewRoot)!!.background as ColorDrawable).color)

        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, url)
        assertFalse(activity.findViewById<View>(R.id.loadingView)!!.isShown)
        val errorView = activity.findViewById<View>(R.id.errorView)!!
        // A failed subresource must leave the page as it is, with no error panel.
        client.onReceivedError(web, request(mainFrame = false), refused)
        assertFalse(errorView.isShown)
        client.onReceivedError(web, request(mainFrame = true), refused)
        assertTrue(errorView.isShown)
        assertEquals("net::ERR_CONNECTION_REFUSED", activity.findViewById<TextView>(R.id.errorReason)!!.text.toString())
        assertEquals(url, activity.findViewById<TextView>(R.id.errorUrl)!!.text.toString())
        // Retry hides the panel and reloads exactly once.
        activity.findViewById<View>(R.id.errorRetry)!!.performClick()
        assertFalse(errorView.isShown)
        assertEquals(1, shadowOf(web).reloadInvocations)

        // A URL with no stored config gets the defaults: no orientation lock and a light status
        // bar.
        val plain = launch("http://localhost:3000")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, plain.requestedOrientation)
        assertTrue(plain.lightStatusBar())
    }

    @Test
    fun `back goes through the page history before leaving`() {
        val activity = launch()
        val web = activity.findViewById<WebView>(R.id.webView)!!
        // setCanGoBack picks the callback's branch: true goes back in the page, false finishes the
        // activity.
        shadowOf(web).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `menu reloads, opens a browser, clears data, applies settings and disconnects`() {
        val activity = launch()
        val web = activity.findViewById<WebView>(R.id.webView)!!
        activity.menu(R.id.menuReload)
        assertEquals(1, shadowOf(web).reloadInvocations)

        // With activity checks on and nothing registered for ACTION_VIEW, starting the browser
        // throws and the failure toast appears.
        shadowOf(app).checkActivities(true)
        activity.menu(R.id.menuBrowser)
        assertEquals(app.getString(R.string.external_open_failed), ShadowToast.getTextOfLatestToast())

        activity.menu(R.id.menuClear)
        // Only the cache call is observable on the shadow; cookies and web storage are cleared
        // through their singletons.
        assertTrue(shadowOf(web).wasClearCacheCalled())
        assertEquals(app.getString(R.string.cleared_toast), ShadowToast.getTextOfLatestToast())

        activity.menu(R.id.menuConfig)
        val sheet = ShadowDialog.getLatestDialog()
        // The settings sheet from the menu re-applies on save, so orientation and icon shade
        // change without a relaunch.
        sheet.findViewById<View>(R.id.orientationPortrait)!!.performClick()
        sheet.findViewById<View>(R.id.iconsLight)!!.performClick()
        sheet.findViewById<View>(R.id.configSave)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.lightStatusBar())

        activity.menu(R.id.menuDisconnect)
        assertTrue(activity.isFinishing)
    }
}

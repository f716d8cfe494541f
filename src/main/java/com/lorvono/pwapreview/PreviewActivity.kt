/*
 * Hosts a WebView that loads the URL passed in through intent(), after applying the appearance
 * stored for that URL's origin: system bars, background colour, status bar icon shade and
 * orientation. The WebViewClient switches between a loading cover, the page and an error panel,
 * and the back button walks page history before finishing. A floating button opens a bottom sheet
 * whose actions reload, hand the current page to another app, edit and re-apply the appearance,
 * wipe cookies, cache and web storage, or close the preview.
 */
package com.lorvono.pwapreview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvono.pwapreview.databinding.ActivityPreviewBinding
import com.lorvono.pwapreview.databinding.SheetPreviewMenuBinding

/** Shows the web app under development, with the appearance stored for its origin. */
class PreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPreviewBinding
    /**
     * The URL from the launch intent, or empty when the extra is missing; it stays the key for the
     * stored appearance and the settings sheet even after the page navigates elsewhere.
     */
    private lateinit var url: String

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.previewRoot.padForSystemBars()
        url = intent.getStringExtra(EXTRA_URL).orEmpty()
        // Runs after binding is set, since applyConfig paints the root and the WebView.
        applyConfig(PwaConfigStore(this).forUrl(url))

        // Web apps need JavaScript and DOM storage.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Hides the cover on every finished load, including the one after a retry made it
                // visible again.
                binding.loadingView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // A failed image or script leaves the page as it is; only the page itself shows the error.
                if (!request.isForMainFrame) return
                binding.errorReason.text = error.description
                binding.errorUrl.text = request.url.toString()
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        }
        // Retry brings the loading cover back; onPageFinished or onReceivedError hides it again.
        binding.errorRetry.setOnClickListener {
            binding.errorView.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            binding.webView.reload()
        }
        binding.errorBack.setOnClickListener { finish() }
        binding.menuFab.setOnClickListener { showMenu() }
        // Back walks the page's history first, then leaves the preview.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }

        binding.loadingUrl.text = url
        binding.webView.loadUrl(url)
    }

    private fun applyConfig(config: PwaRuntimeConfig) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (config.displayMode == DisplayMode.FULLSCREEN) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            // Showing the bars explicitly matters when the settings sheet re-applies a config that
            // is no longer fullscreen.
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
        // A config with no colour leaves the current background, so re-applying from the settings
        // sheet never resets an earlier colour.
        config.backgroundColorInt()?.let {
            binding.previewRoot.setBackgroundColor(it)
            binding.webView.setBackgroundColor(it)
        }
        // StatusBarIcons.LIGHT gives false here, light icons on a bar not set to a light
        // appearance, while the default gives true.
        controller.isAppearanceLightStatusBars = config.statusBarIcons.lightSystemBars
        requestedOrientation = config.orientation.activityInfoValue
    }

    private fun showMenu() {
        val sheet = BottomSheetDialog(this)
        val menu = SheetPreviewMenuBinding.inflate(layoutInflater)
        // After navigation this is the page now shown; before the WebView reports any URL it falls
        // back to the launch URL.
        val current = binding.webView.url ?: url
        menu.currentUrl.text = current
        // Each action closes the sheet first.
        fun action(button: View, block: () -> Unit) = button.setOnClickListener {
            sheet.dismiss()
            block()
        }
        action(menu.menuReload) { binding.webView.reload() }
        action(menu.menuBrowser) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(current)))
            } catch (e: ActivityNotFoundException) {
                toast(R.string.external_open_failed)
            }
        }
        // The sheet is keyed by the launch URL, not the current page, and its callback re-applies
        // the saved config at once.
        action(menu.menuConfig) { PwaConfigSheet.show(this, url) { applyConfig(it) } }
        action(menu.menuClear) {
            // These three calls clear cookies, cache and web storage for every site the app's
            // WebViews hold, not only this origin.
            CookieManager.getInstance().removeAllCookies(null)
            binding.webView.clearCache(true)
            WebStorage.getInstance().deleteAllData()
            toast(R.string.cleared_toast)
        }
        action(menu.menuDisconnect) { finish() }
        sheet.setContentView(menu.root)
        sheet.show()
    }

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    companion object {
        // MainActivityTest reads this extra by its literal value, so a rename must change both.
        private const val EXTRA_URL = "url"

        fun intent(context: Context, url: String): Intent =
            Intent(context, PreviewActivity::class.java).putExtra(EXTRA_URL, url)
    }
}

/*
 * Home screen that takes a preview address from three entry points (typed text or a recent-list
 * tap, a QR scan, and an external pwapreview deep link) and passes each through DeepLink.parse
 * into the shared connect routine. An accepted result writes the request's config overrides,
 * records the URL in the recent list and opens PreviewActivity. A rejected one shows its message
 * under the input field or as a toast, depending on the entry point. The linkConsumed flag, saved
 * across recreation, stops the same deep-link intent from being acted on twice.
 */
package com.lorvono.pwapreview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.lorvono.pwapreview.databinding.ActivityMainBinding
import com.lorvono.pwapreview.databinding.ItemRecentBinding
import java.util.Locale

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var recent: RecentUrls
    /**
     * Because the callback is connectTyped, a rejected recent entry shows its message under the
     * text field rather than as a toast.
     */
    private val adapter = RecentAdapter { connectTyped(it) } // 最近记录走输入框的连接流程

    /**
     * Result launchers must be registered before the activity is started, so this is a field
     * initializer instead of being created inside startScan.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        val contents = result.contents // ScanContract已把取消收敛成null
        if (contents.isNullOrBlank()) {
            toast(getString(R.string.scan_cancelled))
        } else {
            binding.urlInput.setText(contents.trim()) // 扫到的地址回显到地址栏
            connectScanned(contents)
        }
    }

    /**
     * 外部scheme深链已处理过（onCreate或onNewIntent）。配置改动会触发重建，
     * 重建后intent仍在——不记下的话每次旋转屏幕都会再跳转一次。
     * 只在外部深链这个入口护，输入框连接、扫码不受影响，它们本就每次用户操作一次。
     */
    private var linkConsumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recent = RecentUrls(this)
        // On a fresh launch the bundle is null and the flag starts false; it must be restored
        // before handleIntent runs below.
        linkConsumed = savedInstanceState?.getBoolean(STATE_LINK_CONSUMED) == true

        binding.mainRoot.padForSystemBars()

        binding.recentList.layoutManager = LinearLayoutManager(this)
        binding.recentList.adapter = adapter

        binding.connectButton.setOnClickListener {
            connectTyped(binding.urlInput.text?.toString().orEmpty())
        }
        binding.scanButton.setOnClickListener { startScan() }
        binding.guideButton.setOnClickListener {
            startActivity(Intent(this, GuideActivity::class.java))
        }
        binding.configButton.setOnClickListener {
            // 校验后的标准化URL作scope；非法地址时传null，作用域为全局默认
            val scope = (UrlValidator.check(binding.urlInput.text?.toString().orEmpty()) as? UrlCheck.Ok)?.url
            // Nothing on this screen shows the saved config, so the callback is empty.
            PwaConfigSheet.show(this, scope) { }
        }

        // 首次打开APP时深链可能在intent里
        handleIntent(intent)

        binding.urlInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Returning true consumes the Go action; any other action returns false so default
                // handling continues.
                connectTyped(binding.urlInput.text?.toString().orEmpty()); true
            } else false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After this, later getIntent calls return the new intent instead of the one the activity
        // was launched with.
        setIntent(intent)
        linkConsumed = false // 新intent是新的意图，护锁只管同一个intent的重放
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_LINK_CONSUMED, linkConsumed)
    }

    /**
     * 只认外部调起的 pwapreview:// 深链，同一个intent只处理一次。
     */
    private fun handleIntent(intent: Intent) {
        if (linkConsumed) return
        // Lowercasing with Locale.ROOT makes the scheme match regardless of case and device
        // locale; intents with no data or another scheme, such as a launcher start, leave the flag
        // false.
        val externalLink = intent.data?.takeIf { it.scheme?.lowercase(Locale.ROOT) == DeepLink.SCHEME }
        if (externalLink != null) {
            // The flag is set before connecting, so a link that is then rejected is also not
            // retried after rotation.
            linkConsumed = true
            connectLinked(externalLink)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs again on return from PreviewActivity, so a URL recorded by connect appears
        // without any other refresh.
        val urls = recent.list()
        adapter.submit(urls)
        binding.recentEmpty.visibility = if (urls.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * This is the single success path for all entry points; only the handling of rejections
     * varies, through onRejected.
     */
    private fun connect(result: LinkCheck, onRejected: (String) -> Unit) {
        when (result) {
            is LinkCheck.Rejected -> onRejected(getString(result.messageRes))
            is LinkCheck.Ok -> {
                // This clears a stale error from an earlier typed attempt, including when the
                // success came from a scan or a deep link.
                binding.urlLayout.error = null
                // Overrides are written before PreviewActivity is started, and the URL is recorded
                // only for accepted requests.
                PwaConfigStore(this).applyOverrides(result.request)
                recent.add(result.request.url)
                startActivity(PreviewActivity.intent(this, result.request.url))
            }
        }
    }

    /** 输入框地址：校验失败时错误显示在输入框下 */
    private fun connectTyped(raw: String) =
        connect(DeepLink.parse(raw)) { binding.urlLayout.error = it }

    /** 扫码地址：校验失败时toast提示 */
    private fun connectScanned(raw: String) = connect(DeepLink.parse(raw)) { toast(it) }

    /** 深链地址：校验失败时toast提示 */
    private fun connectLinked(uri: Uri) = connect(DeepLink.parse(uri)) { toast(it) }

    private fun startScan() {
        val options = ScanOptions()
            .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
            .setPrompt(getString(R.string.scan_prompt))
            .setBeepEnabled(false)
            .setOrientationLocked(true)
            .setCaptureActivity(PortraitCaptureActivity::class.java)
        // Any throwable from launching the scanner is turned into the no-camera toast instead of
        // crashing.
        try {
            scanLauncher.launch(options)
        } catch (t: Throwable) {
            // 无法启动扫码时提示
            toast(getString(R.string.scan_no_camera))
        }
    }

    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    private class RecentAdapter(val onClick: (String) -> Unit) :
        RecyclerView.Adapter<RecentAdapter.Holder>() {

        private var items: List<String> = emptyList()

        fun submit(list: List<String>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val url = items[position]
            holder.binding.recentUrl.text = url
            // The listener is reset on every bind so a recycled holder reports the URL of its
            // current position.
            holder.binding.recentUrl.setOnClickListener { onClick(url) }
        }

        override fun getItemCount() = items.size

        class Holder(val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private companion object {
        const val STATE_LINK_CONSUMED = "link_consumed"
    }
}

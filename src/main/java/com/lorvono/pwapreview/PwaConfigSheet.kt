/*
 * Builds and shows a bottom sheet that edits display mode, status bar icon style, orientation and
 * background color for one URL scope, or for the global default when the URL is null. Stored
 * values preselect the toggle groups through the three enum-to-button-id maps; Save maps the
 * checked ids back, validates the color, writes through the store, dismisses the sheet and calls
 * onSaved. Closing the sheet without Save writes nothing.
 */
package com.lorvono.pwapreview

import android.app.Activity
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lorvono.pwapreview.databinding.SheetPwaConfigBinding

/**
 * 下方弹出的PWA参数调整面板。
 * scope传null=全局默认。面板只收集PwaRuntimeConfig，持久化交给store。
 */
object PwaConfigSheet {

    private val MODE_IDS = mapOf(
        DisplayMode.STANDALONE to R.id.modeStandalone,
        DisplayMode.FULLSCREEN to R.id.modeFullscreen,
    )

    private val ICON_IDS = mapOf(
        StatusBarIcons.DARK to R.id.iconsDark,
        StatusBarIcons.LIGHT to R.id.iconsLight,
    )

    private val ORIENTATION_IDS = mapOf(
        ScreenOrientation.SYSTEM to R.id.orientationSystem,
        ScreenOrientation.PORTRAIT to R.id.orientationPortrait,
        ScreenOrientation.LANDSCAPE to R.id.orientationLandscape,
    )

    /**
     * @param url scope，传null作用于全局默认
     * @param onSaved 保存后回调（已写入store）
     */
    fun show(activity: Activity, url: String?, onSaved: (PwaRuntimeConfig) -> Unit) {
        val store = PwaConfigStore(activity)
        val binding = SheetPwaConfigBinding.inflate(activity.layoutInflater)
        val sheet = BottomSheetDialog(activity)
        val current = store.forUrl(url) // 上次选择持久化回显

        // A null scope from the store selects the default-scope label.
        binding.configScope.text = store.scopeOf(url)?.let {
            activity.getString(R.string.config_scope_origin, it)
        } ?: activity.getString(R.string.config_scope_default)

        select(binding.modeGroup, MODE_IDS, current.displayMode)
        select(binding.iconsGroup, ICON_IDS, current.statusBarIcons)
        select(binding.orientationGroup, ORIENTATION_IDS, current.orientation)
        // A missing background color shows as an empty field, and saving an empty field stores
        // null again.
        binding.backgroundInput.setText(current.backgroundColor ?: "")

        binding.configSave.setOnClickListener {
            val background = binding.backgroundInput.text?.toString()?.trim().orEmpty()
            // 背景色非空时须为合法的十六进制色值
            if (background.isNotEmpty() && PwaRuntimeConfig.parseHexColor(background) == null) {
                binding.backgroundLayout.error = activity.getString(R.string.config_background_invalid)
                return@setOnClickListener
            }
            val config = PwaRuntimeConfig(
                displayMode = selected(binding.modeGroup, MODE_IDS, current.displayMode),
                backgroundColor = background.takeIf { it.isNotEmpty() },
                statusBarIcons = selected(binding.iconsGroup, ICON_IDS, current.statusBarIcons),
                orientation = selected(binding.orientationGroup, ORIENTATION_IDS, current.orientation),
            )
            // Saving happens before dismiss and the callback, so onSaved always receives a config
            // that is already persisted.
            store.save(url, config)
            sheet.dismiss()
            Toast.makeText(activity, R.string.config_saved, Toast.LENGTH_SHORT).show()
            onSaved(config)
        }

        sheet.setContentView(binding.root)
        sheet.show()
    }

    private fun <T> select(group: MaterialButtonToggleGroup, ids: Map<T, Int>, value: T) {
        // A value with no mapped button leaves the group's current check unchanged.
        ids[value]?.let(group::check)
    }

    /**
     * When no button is checked, checkedButtonId is View.NO_ID, which matches no entry, so the
     * previously stored value is kept; e.g. an empty mode group yields current.displayMode.
     */
    private fun <T> selected(group: MaterialButtonToggleGroup, ids: Map<T, Int>, fallback: T): T =
        ids.entries.firstOrNull { it.value == group.checkedButtonId }?.key ?: fallback
}

/*
 * Stores up to five URLs as one JSON array in shared preferences, newest first; add rebuilds the
 * list through list before writing it back.
 */
package com.lorvono.pwapreview

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/** Remembers the most recently connected URLs for quick re-opening. */
class RecentUrls(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun list(): List<String> {
        val json = prefs.getString(KEY, null) ?: return emptyList()
        // Stored text that is not a JSON array reads as an empty list.
        val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
        return (0 until array.length()).mapNotNull { index ->
            array.optString(index).takeIf { it.isNotEmpty() }
        }
    }

    fun add(url: String) {
        // A URL already present moves to the front instead of appearing twice.
        val updated = listOf(url) + list().filterNot { it == url }
        prefs.edit().putString(KEY, JSONArray(updated.take(MAX)).toString()).apply()
    }

    private companion object {
        const val PREFS = "pwa_preview"
        const val KEY = "recent_urls"
        const val MAX = 5
    }
}

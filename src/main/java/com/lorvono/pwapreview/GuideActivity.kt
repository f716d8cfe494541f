package com.lorvono.pwapreview

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.lorvono.pwapreview.databinding.ActivityGuideBinding

/** The in-app guide page. */
class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so the window is drawn behind the system
        // bars from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pad the root for the system bar insets.
        binding.guideRoot.padForSystemBars()
    }
}

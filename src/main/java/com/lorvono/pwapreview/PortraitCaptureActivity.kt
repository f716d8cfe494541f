package com.lorvono.pwapreview

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * 扫码界面，固定竖屏。
 */
class PortraitCaptureActivity : CaptureActivity()

/*
 * Maps each orientation choice to the ActivityInfo constant an activity's requested orientation
 * takes.
 */
package com.lorvono.pwapreview

import android.content.pm.ActivityInfo

enum class ScreenOrientation(val activityInfoValue: Int) {
    /** Let the system choose the orientation. */
    SYSTEM(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
}

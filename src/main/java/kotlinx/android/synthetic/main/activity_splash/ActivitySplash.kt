// Hand-written stand-ins for the kotlinx.android.synthetic properties of layout/activity_splash.xml that the
// screens use (the Kotlin Android Extensions plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import com.allenia.ih.doctorapp.R

/**
 * The property name iv is the view id as it stands; the view is found on every read, and the read
 * throws if the splash layout is not set.
 */
val Activity.iv: ImageView get() = findViewById(R.id.iv)

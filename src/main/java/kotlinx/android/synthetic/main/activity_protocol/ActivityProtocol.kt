// Hand-written stand-ins for the kotlinx.android.synthetic properties of layout/activity_protocol.xml that the
// screens use (the Kotlin Android Extensions plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.activity_protocol

import android.app.Activity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.widght.CustomWebView

/**
 * The type is CustomWebView, so the view under R.id.web_view must be that class or a subclass, or
 * the read throws ClassCastException.
 */
val Activity.web_view: CustomWebView get() = findViewById(R.id.web_view)

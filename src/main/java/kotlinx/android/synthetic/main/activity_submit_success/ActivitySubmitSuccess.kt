// Hand-written stand-ins for the kotlinx.android.synthetic properties of layout/activity_submit_success.xml that the
// screens use (the Kotlin Android Extensions plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.activity_submit_success

import android.app.Activity
import android.widget.Button
import com.allenia.ih.doctorapp.R

/**
 * The button is found on every read; the read fails with an exception when the current layout has
 * no R.id.btn_back.
 */
val Activity.btn_back: Button get() = findViewById(R.id.btn_back)

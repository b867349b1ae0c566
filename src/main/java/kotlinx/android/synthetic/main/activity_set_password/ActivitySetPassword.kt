// Hand-written stand-ins for the kotlinx.android.synthetic properties of layout/activity_set_password.xml that the
// screens use (the Kotlin Android Extensions plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.activity_set_password

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.allenia.ih.doctorapp.R

/**
 * Each read looks the view up again; it throws before setContentView, or on a layout without the
 * id, because the return type is non-null.
 */
val Activity.iv_show_password: ImageView get() = findViewById(R.id.iv_show_password)
val Activity.iv_show_re_password: ImageView get() = findViewById(R.id.iv_show_re_password)
val Activity.btn_next: Button get() = findViewById(R.id.btn_next)
val Activity.et_password: EditText get() = findViewById(R.id.et_password)
val Activity.et_re_password: EditText get() = findViewById(R.id.et_re_password)
/**
 * This has the same name and id as the toolbar in the activity_autth package, so a file importing
 * both packages must alias one of them.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

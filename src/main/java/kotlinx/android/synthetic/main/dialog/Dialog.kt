// Hand-written stand-ins for the kotlinx.android.synthetic properties of layout/dialog.xml that the
// screens use (the Kotlin Android Extensions plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.dialog

import android.app.Dialog
import android.widget.TextView
import com.allenia.ih.doctorapp.R

/**
 * These extend Dialog rather than Activity, so they search the dialog's own content view. The
 * dialog must already have that view, or the non-null read throws.
 */
val Dialog.tv_dialog_yes: TextView get() = findViewById(R.id.tv_dialog_yes)
val Dialog.tv_dialog_no: TextView get() = findViewById(R.id.tv_dialog_no)

// Hand-written stand-ins for the kotlinx.android.synthetic properties of layout/activity_autth.xml that the
// screens use (the Kotlin Android Extensions plugin that generated them no longer exists).
package kotlinx.android.synthetic.main.activity_autth

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.allenia.ih.doctorapp.R

/**
 * Each property here runs findViewById on every read and keeps no cache, so using one several
 * times repeats the lookup. The types are non-null, so a read throws if it comes before the
 * activity's layout is set or on a screen without that id. This toolbar has the same name and id
 * as the toolbar in the set-password package, so a file importing both needs an import alias.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.btn_auth: Button get() = findViewById(R.id.btn_auth)
val Activity.tv_dept: TextView get() = findViewById(R.id.tv_dept)
val Activity.tv_position: TextView get() = findViewById(R.id.tv_position)
val Activity.tv_sex: TextView get() = findViewById(R.id.tv_sex)
/**
 * These are the eight picture slots, and each one has a matching example text view below whose
 * name adds _example.
 */
val Activity.iv_photo: ImageView get() = findViewById(R.id.iv_photo)
val Activity.iv_job_title: ImageView get() = findViewById(R.id.iv_job_title)
val Activity.iv_certificate: ImageView get() = findViewById(R.id.iv_certificate)
val Activity.iv_vocational_certificate: ImageView get() = findViewById(R.id.iv_vocational_certificate)
val Activity.iv_vocational: ImageView get() = findViewById(R.id.iv_vocational)
val Activity.iv_vocational_back: ImageView get() = findViewById(R.id.iv_vocational_back)
val Activity.iv_id_card: ImageView get() = findViewById(R.id.iv_id_card)
val Activity.iv_id_card_back: ImageView get() = findViewById(R.id.iv_id_card_back)
/**
 * These are the example labels, and each opens its own dialog when tapped, which the certification
 * test checks one by one.
 */
val Activity.tv_photo_example: TextView get() = findViewById(R.id.tv_photo_example)
val Activity.tv_job_title_example: TextView get() = findViewById(R.id.tv_job_title_example)
val Activity.tv_certificate_example: TextView get() = findViewById(R.id.tv_certificate_example)
val Activity.tv_vocational_certificate_example: TextView get() = findViewById(R.id.tv_vocational_certificate_example)
val Activity.tv_vocational_example: TextView get() = findViewById(R.id.tv_vocational_example)
val Activity.tv_vocational_back_example: TextView get() = findViewById(R.id.tv_vocational_back_example)
val Activity.tv_id_card_example: TextView get() = findViewById(R.id.tv_id_card_example)
val Activity.tv_id_card_back_example: TextView get() = findViewById(R.id.tv_id_card_back_example)

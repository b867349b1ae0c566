/*
 * Runs a doctor certification form whose values live in AuthViewModel's observable fields, bound
 * to the layout through bing. The form holds eight document images plus name, ID number, sex,
 * department, level, introduction and specialty. Each image view has its own click listener. Any
 * change to one of the view model's *Local LiveData values starts the matching upload, and a
 * dedicated observer watches each upload state. The submit button checks the fields in a fixed
 * order and calls auth only when every check passes; authState reports the outcome. Camera access
 * goes through EasyPermissions, and the pick that asked for it is kept in pendingPick and replayed
 * once the permission is granted.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.renvovik.android.utils.RegexUtil
import com.renvovik.android.utils.StatusBarUtil
import com.renvovik.android.widget.hasCameraPermission
import com.renvovik.products.base.BaseActivity
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.databinding.ActivityAutthBinding
import com.allenia.ih.doctorapp.ui.viewmodel.AuthViewModel
import com.allenia.ih.doctorapp.utils.Cons
import kotlinx.android.synthetic.main.activity_autth.*
import pub.devrel.easypermissions.EasyPermissions

class AuthActivity : BaseActivity<AuthViewModel, ActivityAutthBinding>(),
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    override fun layoutId(): Int {
        return R.layout.activity_autth
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusColor(this, false, true, R.color.gray_F7)

        // Each example link opens a bottom-sheet dialog with a sample layout. cancelable(false)
        // stops outside taps and back presses from closing it, so the iv_close icon is the only
        // way out. lifecycleOwner(this) ties the dialog to this activity's lifecycle.
        tv_photo_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this)
                .apply {
                    cancelable(false)
                    // customView must run before view.findViewById, because iv_close exists only
                    // inside the inflated example layout.
                    customView(R.layout.dialog_image_example)
                    val ivClose = view.findViewById<View>(R.id.iv_close)
                    ivClose.setOnClickListener {
                        dismiss()
                    }
                    // The literal radius is passed as null so the dimension resource is used
                    // instead.
                    cornerRadius(null, R.dimen.radio_8)
                    show()
                }
        }

        tv_certificate_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_certificate_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }

        tv_vocational_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_vocational_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }

        tv_id_card_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_id_card_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }


        tv_id_card_back_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_id_card_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }

        tv_vocational_certificate_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_vocational_certificate_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }

        tv_vocational_back_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_vocational_certificate_back_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }

        tv_job_title_example.setOnClickListener {
            MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).lifecycleOwner(this).apply {
                cancelable(false)
                customView(R.layout.dialog_job_title_example)
                val ivClose = view.findViewById<View>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dismiss()
                }
                cornerRadius(null, R.dimen.radio_8)
                show()
            }
        }

        // Uses the same gray_F7 resource as the status bar call at the start of initView.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_F7))
        // The checks run top to bottom and stop at the first one that fails, so each tap shows at
        // most one toast. For example, with both the photo and the name empty, only the photo
        // message appears; the name message shows on a later tap once a photo is set.
        btn_auth.setOnClickListener {

            if (viewModel.imageUrl.get().isNullOrBlank()) {
                showToast("请上传头像")
                return@setOnClickListener
            }

            if (viewModel.jobTitleImageUrl.get().isNullOrBlank()) {
                showToast("请上传医师职称证")
                return@setOnClickListener
            }

            if (viewModel.certificateImageUrl.get().isNullOrBlank()) {
                showToast("请上传资格证头像页")
                return@setOnClickListener
            }

            if (viewModel.vocationalCertificateImageBackUrl.get().isNullOrBlank()) {
                showToast("请上传资格证信息页")
                return@setOnClickListener
            }

            if (viewModel.vocationalImageUrl.get().isNullOrBlank()) {
                showToast("请上传执业证头像页")
                return@setOnClickListener
            }

            if (viewModel.vocationalImageBackUrl.get().isNullOrBlank()) {
                showToast("请上传执业证信息页")
                return@setOnClickListener
            }

            if (viewModel.idCardImageUrl.get().isNullOrBlank()) {
                showToast("请上传身份证正面")
                return@setOnClickListener
            }

            if (viewModel.idCardImageBackUrl.get().isNullOrBlank()) {
                showToast("请上传身份证反面")
                return@setOnClickListener
            }
            if (viewModel.name.get().isNullOrBlank()) {
                showToast("姓名不能为空")
                return@setOnClickListener
            }
            if (viewModel.idNo.get().isNullOrBlank()) {
                showToast("身份证号不能为空")
                return@setOnClickListener
            }
            // Runs only after the blank check above, and a false result from validateIdCard blocks
            // the submit.
            if (!RegexUtil.validateIdCard(viewModel.idNo.get()!!)) {
                showToast("身份证号有误")
                return@setOnClickListener
            }
            if (viewModel.sexValue.get().isNullOrBlank()) {
                showToast("请选择性别")
                return@setOnClickListener
            }
            if (viewModel.depName.get().isNullOrBlank()) {
                showToast("请选择科室")
                return@setOnClickListener
            }
            if (viewModel.level.get().isNullOrBlank()) {
                showToast("请选择职位")
                return@setOnClickListener
            }

            // The length counts characters of the raw text, so a 9-character introduction is
            // rejected and a 10-character one passes. The specialty field below follows the same
            // rule.
            if (viewModel.introduction.get().isNullOrBlank() || viewModel.introduction.get()!!.length < 10) {
                showToast("简介不能为空至少十个字")
                return@setOnClickListener
            }
            if (viewModel.goodAtField.get().isNullOrBlank() || viewModel.goodAtField.get()!!.length < 10) {
                showToast("擅长不能为空至少十个字")
                return@setOnClickListener
            }
            // Reached only when every check has passed. The result arrives through authState,
            // which AuthStateObserver watches.
            viewModel.auth()
        }

        // Each listener is built with a reference to this activity.
        tv_dept.setOnClickListener(DeptClickListener(this))
        tv_position.setOnClickListener(PositionClickListener(this))
        tv_sex.setOnClickListener(SexClickListener(this))
        iv_photo.setOnClickListener(PhotoClickListener(this))
        iv_job_title.setOnClickListener(JobTitleClickListener(this))
        iv_certificate.setOnClickListener(CertificateClickListener(this))
        iv_vocational_certificate.setOnClickListener(VocationalCertificateClickListener(this))
        iv_vocational.setOnClickListener(VocationalClickListener(this))
        iv_vocational_back.setOnClickListener(VocationalBackClickListener(this))
        iv_id_card.setOnClickListener(IdCardClickListener(this))
        iv_id_card_back.setOnClickListener(IdCardBackClickListener(this))

        // Links the layout's binding variable to the view model, so the bound fields and the
        // observable fields used in the checks above share the same values.
        bing.viewModel = viewModel
        title = "医生认证"
        // Starts both list loads. Their results come back through deptsState and levelListState,
        // which are observed in createObserver.
        viewModel.queryDept()
        viewModel.getLevelList()
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so callbacks arrive only
     * while the activity is active and stop when it is destroyed.
     */
    override fun createObserver() {
        viewModel.deptsState.observe(this, DeptsObserver(this))
        viewModel.levelListState.observe(this, LevelListObserver(this))
        // The lambda ignores the emitted value, so any new value of imageLocal starts
        // uploadImageUrl. The other *Local observers below follow the same pattern, each one
        // paired with its own upload call.
        viewModel.imageLocal.observe(this, Observer {
            viewModel.uploadImageUrl()
        })

        viewModel.imageUploadState.observe(this, ImageUploadObserver(this))
        viewModel.idCardWxOcrState.observe(this, IdCardWxOcrObserver(this))
        viewModel.certificateImageLocal.observe(this, Observer {
            viewModel.uploadCertificateImage()
        })
        viewModel.certificateImageUploadState.observe(this, CertificateImageUploadObserver(this))
        viewModel.vocationalImageLocal.observe(this, Observer {
            viewModel.uploadVocationalImage()
        })
        viewModel.vocationalImageUploadState.observe(this, VocationalImageUploadObserver(this))
        viewModel.idCardImageLocal.observe(this, Observer {
            viewModel.uploadIdCardImage()
        })
        viewModel.idCardImageUploadState.observe(this, IdCardImageUploadObserver(this))
        viewModel.idCardImageBackLocal.observe(this, Observer {
            viewModel.uploadIdCardImageBack()
        })
        viewModel.idCardImageBackUploadState.observe(this, IdCardImageBackUploadObserver(this))
        viewModel.vocationalCertificateImageBackLocal.observe(this, Observer {
            viewModel.uploadVocationalCertificateImageBack()
        })
        viewModel.vocationalCertificateImageBackUploadState.observe(
            this,
            VocationalCertificateImageBackUploadObserver(this)
        )
        // vocationalImageUploadState already has VocationalImageUploadObserver from above, so
        // every value it emits goes to both observers.
        viewModel.vocationalImageUploadState.observe(
            this,
            VocationalImageUploadAgainObserver(this)
        )
        viewModel.vocationalImageBackLocal.observe(this, Observer {
            viewModel.uploadVocationalImageBack()
        })
        viewModel.vocationalImageBackUploadState.observe(
            this,
            VocationalImageBackUploadObserver(this)
        )

        viewModel.jobTitleImageLocal.observe(this, Observer {
            viewModel.uploadJobTitleImage()
        })
        viewModel.jobTitleImageUploadState.observe(
            this,
            JobTitleImageUploadObserver(this)
        )
        viewModel.authState.observe(this, AuthStateObserver(this))
    }


    /**
     * Returns true only when camera permission is already held. Otherwise it starts the system
     * request and returns false, so callers must not open the camera on false. The pick that
     * asked is resumed by onPermissionsGranted once the permission is held.
     */
    fun requestPermission(pick: View.OnClickListener): Boolean {
        return if (hasCameraPermission(this)) {
            true
        } else {
            pendingPick = pick
            // The spread passes each entry of Cons.cameraPermission as a separate permission in a
            // single request. The rationale string is shown when EasyPermissions decides an
            // explanation is needed first.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale),
                RC_CAMERA_PERM,
                *Cons.cameraPermission
            )
            false
        }
    }



    /**
     * Calling super first keeps the base activity's handling. Forwarding with this as receiver is
     * what makes EasyPermissions call onPermissionsGranted and onPermissionsDenied below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Holds the click listener whose pick was held up by the camera permission request. Each new
     * request in requestPermission overwrites it, so only the most recent pick is replayed.
     */
    private var pendingPick: View.OnClickListener? = null

    /**
     * EasyPermissions can report a grant while part of the requested set is still denied, so
     * hasCameraPermission is checked again before the stored pick is replayed.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == RC_CAMERA_PERM && hasCameraPermission(this)) {
            // The listener is called with a null view, so any listener stored in pendingPick must
            // not depend on its view argument.
            pendingPick?.onClick(null)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only RC_CAMERA_PERM gets a toast. Denials for any other request code are ignored.
        when(requestCode){
            RC_CAMERA_PERM -> {
                showToast("多个权限已禁止，请允许")
            }
        }
    }

    /**
     * Neither rationale callback does anything here; the final grant or denial still arrives
     * through the callbacks above.
     */
    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    companion object {
        /**
         * Links the request made in requestPermission to the request-code checks in
         * onPermissionsGranted and onPermissionsDenied. Results carrying any other code get no
         * action from either method.
         */
        const val RC_CAMERA_PERM = 1007
    }
}

/*
 * Holds the state of a doctor's credential form: the typed text fields, the local path and
 * uploaded URL of each certificate and ID photo, and the department and level lists. Each action
 * passes one repository call, together with its own ViewState LiveData, to the inherited launch,
 * so the screen observes one state per request. Every photo uses the same three fields: a local
 * path LiveData that its upload method reads, an upload state, and a URL field. auth gathers all
 * URLs and text fields into one audit submission, so uploads and form entry must be done before it
 * is called.
 */
package com.allenia.ih.doctorapp.ui.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renvovik.network.ViewState
import com.renvovik.products.base.BaseViewModel
import com.allenia.ih.doctorapp.entity.Dept
import com.allenia.ih.doctorapp.entity.IdCard
import com.allenia.ih.doctorapp.entity.LevelList
import com.allenia.ih.doctorapp.entity.UploadResult
import com.allenia.ih.doctorapp.repository.Repository

class AuthViewModel :BaseViewModel(){

    var deptsState = MutableLiveData<ViewState<List<Dept>>>()
    var levelListState = MutableLiveData<ViewState<LevelList>>()

    val deptNames = ArrayList<String>()
    val levelNames = ArrayList<String>()

    /**
     * Kotlin runs initializers in declaration order, so queryDept runs here before any property
     * below is set; it works only because deptsState is declared above, and moving that
     * declaration below this block would leave it null when the query starts.
     */
    init {
        queryDept()
    }

    /**
     * Index-aligned with sexValues: the label at position i pairs with the code at position i, so
     * choosing index 1 gives "F".
     */
    val sexs:ArrayList<String> = arrayListOf("男","女")
    val sexValues:ArrayList<String> = arrayListOf("M","F")

    val depts = ArrayList<Dept>()

    var imageUploadState:MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var imageLocal: MutableLiveData<String> = MutableLiveData()
    var imageUrl: ObservableField<String> = ObservableField()

    fun uploadImageUrl()
    {
        // The !! throws NullPointerException before launch is reached if no local path was set, so
        // the path must be stored before this call; the other upload methods share this rule.
        launch(repository.upload(imageLocal.value!!), imageUploadState)
    }

    var certificateImageUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var certificateImageLocal: MutableLiveData<String> = MutableLiveData()
    var certificateImageUrl: ObservableField<String> = ObservableField()

    fun uploadCertificateImage()
    {
        launch(repository.upload(certificateImageLocal.value!!), certificateImageUploadState)
    }

    var vocationalImageUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var vocationalImageLocal: MutableLiveData<String> = MutableLiveData()
    var vocationalImageUrl: ObservableField<String> = ObservableField()

    fun uploadVocationalImage()
    {
        launch(repository.upload(vocationalImageLocal.value!!), vocationalImageUploadState)
    }

    var idCardWxOcrState: MutableLiveData<ViewState<IdCard>> = MutableLiveData()

    var idCardImageUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var idCardImageLocal: MutableLiveData<String> = MutableLiveData()
    var idCardImageUrl: ObservableField<String> = ObservableField()

    fun uploadIdCardImage()
    {
        // Unlike the other uploads, a failure here, including the missing-path
        // NullPointerException, is logged rather than thrown to the caller.
        try{
            launch(repository.upload(idCardImageLocal.value!!), idCardImageUploadState)
        }catch (e:Exception)
        {
            Log.e("test", e.message ?: e.toString())
        }

    }

    fun wxocr()
    {
        // Reads the URL of the front ID image rather than its local path, so that URL must be set
        // before OCR can run.
        launch(repository.wxocr(idCardImageUrl.get()!!), idCardWxOcrState)
    }

    fun getLevelList()
    {
        launch(repository.getLevelList(), levelListState)
    }

    var idCardImageBackUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var idCardImageBackLocal: MutableLiveData<String> = MutableLiveData()
    var idCardImageBackUrl: ObservableField<String> = ObservableField()

    fun uploadIdCardImageBack()
    {
        launch(repository.upload(idCardImageBackLocal.value!!), idCardImageBackUploadState)
    }
    var name: ObservableField<String> = ObservableField()
    /**
     * Pre-filled so the form starts with a value and auth's !! on hospital passes even if the user
     * never edits it.
     */
    var hospital: ObservableField<String> = ObservableField("云溪诊疗中心")
    var depName: ObservableField<String> = ObservableField()
    var depId: ObservableField<String> = ObservableField()
    var level: ObservableField<String> = ObservableField()
    var introduction: ObservableField<String> = ObservableField()
    var idNo: ObservableField<String> = ObservableField()
    var sex: ObservableField<String> = ObservableField()
    var sexValue: ObservableField<String> = ObservableField()
    var goodAtField: ObservableField<String> = ObservableField()

    var authState: MutableLiveData<ViewState<Any>> = MutableLiveData()

    var vocationalCertificateImageBackUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var vocationalCertificateImageBackLocal: MutableLiveData<String> = MutableLiveData()
    var vocationalCertificateImageBackUrl: ObservableField<String> = ObservableField()
    var vocationalImageBackUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var vocationalImageBackLocal: MutableLiveData<String> = MutableLiveData()
    var vocationalImageBackUrl: ObservableField<String> = ObservableField()

    var jobTitleImageUploadState: MutableLiveData<ViewState<UploadResult>> = MutableLiveData()
    var jobTitleImageLocal: MutableLiveData<String> = MutableLiveData()
    var jobTitleImageUrl: ObservableField<String> = ObservableField()
    fun uploadVocationalCertificateImageBack()
    {
        launch(repository.upload(vocationalCertificateImageBackLocal.value!!), vocationalCertificateImageBackUploadState)
    }
    fun uploadVocationalImageBack()
    {
        launch(repository.upload(vocationalImageBackLocal.value!!), vocationalImageBackUploadState)
    }
    fun uploadJobTitleImage()
    {
        launch(repository.upload(jobTitleImageLocal.value!!), jobTitleImageUploadState)
    }

    fun auth()
    {
        // Every argument is unwrapped with !!, so one unset field throws NullPointerException
        // before anything is submitted; sexValue is not passed, only the sex label.
        val authData = repository.submitAudit(imageUrl.get()!!, jobTitleImageUrl.get()!!, certificateImageUrl.get()!!,
            vocationalCertificateImageBackUrl.get()!!, vocationalImageUrl.get()!!, vocationalImageBackUrl.get()!!,
            idCardImageUrl.get()!!,
            idCardImageBackUrl.get()!!, name.get()!!, hospital.get()!!, depName.get()!!, depId.get()!!,
            level.get()!!, introduction.get()!!, idNo.get()!!, sex.get()!!, goodAtField.get()!!)
        launch(authData, authState, true)
    }

    fun queryDept()
    {
        // Also runs from init, so the department request is already under way when the screen
        // first observes deptsState.
        launch(repository.queryDept(), deptsState)
    }
}

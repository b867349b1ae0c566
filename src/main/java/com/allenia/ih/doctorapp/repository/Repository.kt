/*
 * Exposes backend calls through a NetworkApi instance built by the inherited createApi. Most
 * methods forward their arguments unchanged and return Observables for the caller to subscribe to.
 * upload instead assembles a multipart request itself, attaching the access token of the user
 * stored in SPUtils along with the Cons identifiers. refreshToken returns a Retrofit Call so
 * TokenInterceptor can execute it synchronously.
 */
package com.allenia.ih.doctorapp.repository

import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.jsonParseObject
import com.renvovik.entity.BaseResponse
import com.renvovik.network.AXINetworkApi
import com.renvovik.products.base.App
import com.allenia.ih.doctorapp.entity.Dept
import com.allenia.ih.doctorapp.entity.IdCard
import com.allenia.ih.doctorapp.entity.LevelList
import com.allenia.ih.doctorapp.entity.RefreshToken
import com.allenia.ih.doctorapp.entity.UploadResult
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.network.NetworkApi
import com.allenia.ih.doctorapp.utils.Cons

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

class Repository : AXINetworkApi() {

    private var api: NetworkApi = createApi(NetworkApi::class.java, "https://api.clinic.example")

    /**
     * Type values passed to the send and validate code endpoints; each send/validate pair below
     * uses the same type, so a register code is checked as a register code and a change-password
     * code as a change-password code.
     */
    private val CODE_TYPE_REGISTER = "0"
    private val CODE_TYPE_CHANGE_PASSWORD = "1"

    fun register(account: String, password: String, phone: String): Observable<BaseResponse<Any>> {
        return api.register(account, password, phone)
    }

    fun login(account: String, password: String): Observable<BaseResponse<User>> {
        return api.login(account, password)
    }

    // 注册时发送验证码
    fun sendRegisterValidateCode(phone: String): Observable<BaseResponse<Any>> {
        return api.sendValidateCode(phone, CODE_TYPE_REGISTER)
    }

    // 更改密码时发送校验码
    fun sendChangePasswordValidateCode(phone: String): Observable<BaseResponse<Any>> {
        return api.sendValidateCode(phone, CODE_TYPE_CHANGE_PASSWORD)
    }

    // 校验验证码是否正确
    fun validateRegisterCode(phone: String, enterCode: String): Observable<BaseResponse<Any>> {
        return api.validateCode(phone, enterCode, CODE_TYPE_REGISTER)
    }

    // 验证更改密码的验证码是否正确
    fun validateChangePasswordCode(phone: String, enterCode: String): Observable<BaseResponse<Any>> {
        return api.validateCode(phone, enterCode, CODE_TYPE_CHANGE_PASSWORD)
    }

    // 更改密码
    fun changePassword(password: String, phone: String, enterCode: String): Observable<BaseResponse<Any>> {
        return api.changePassword(password, phone, enterCode)
    }

    fun upload(path: String):Observable<BaseResponse<UploadResult>> {
        val file = File(path)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part is always named file with the fixed filename fi, whatever the name of the file
        // at path.
        val body =
            MultipartBody.Part.createFormData("file", "fi", requestFile)
        // Stays empty if no user is stored or the stored JSON does not parse, and is then sent as
        // an empty text part.
        var token = ""
        if (SPUtils.contains(App.CONTEXT, "user")) {
            val userJSON = SPUtils.getString(App.CONTEXT!!, "user","")
            val user = jsonParseObject(userJSON, User::class.java)
            user?.let {
                token = it.accessToken
            }
        }

        // The text parts go in the order token, hisId, platformId, platformSource, followed by the
        // file part, all passed positionally.
        return api.upload( createRequestBody(token),createRequestBody(Cons.hisId),createRequestBody(Cons.platformId),createRequestBody(Cons.platformSource),body)
    }

    /**
     * Wraps a string as a text/plain body so it can travel as a multipart form field next to the
     * file.
     */
    fun createRequestBody(value:String):RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    //上传图片进行ocr解析
    fun wxocr(url:String):Observable<BaseResponse<IdCard>>{
        return api.wxocr(url)
    }

    //提交审核;
    fun submitAudit(image:String,jobTitileImage:String,certificateImage:String,vocationalCertificateImageBack:String,vocationalImage:String,vocationalImageBack:String,idCardImage:String,idCardImageBack:String,name:String,hisName:String,depName:String,depId:String,
                    level:String,introduction:String,idNo:String,sex:String,goodAtField:String): Observable<BaseResponse<Any>> {
        // All seventeen values are forwarded positionally in the order received, so callers must
        // supply them in exactly this order.
        return api.submitaudit(image,jobTitileImage,certificateImage,vocationalCertificateImageBack,vocationalImage,vocationalImageBack,idCardImage,idCardImageBack,name,hisName,depName,depId,level,introduction,idNo,sex,goodAtField)
    }

    //专科字典
    fun queryDept():Observable<BaseResponse<List<Dept>>>{
        return api.queryDept()
    }

    //职称字典
    fun getLevelList():Observable<BaseResponse<LevelList>>{
        return api.getLevelList()
    }

    //下载头像
    fun downloadImg(url:String):Observable<ResponseBody> {
        // Returns the raw ResponseBody rather than a BaseResponse wrapper, leaving the caller to
        // read the image bytes.
        return api.downloadImg(url)
    }

    //刷新token
    fun refreshToken(token:String,account:String,hisId:String,platformId:String,platformSource:String):Call<BaseResponse<RefreshToken>>{
        // Returns an unstarted Call rather than an Observable; TokenInterceptor.newToken calls
        // execute() on it and blocks until the new token arrives.
        return api.refreshToken(token,account,hisId,platformId,platformSource)
    }


}

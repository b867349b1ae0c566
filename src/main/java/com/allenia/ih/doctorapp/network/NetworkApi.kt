/*
 * Declares the Retrofit service for the doctor app's HTTP endpoints, with each method's
 * annotations fixing its path, encoding and field names. Retrofit generates the implementation, so
 * calling a method only builds a request. An Observable return is cold and sends the request when
 * subscribed, which needs an RxJava call adapter registered with Retrofit. refreshToken alone
 * returns a Call, which the caller executes or enqueues directly. Five upload overloads share one
 * path and differ only in how the body is built.
 */
package com.allenia.ih.doctorapp.network

import com.renvovik.entity.BaseResponse
import com.allenia.ih.doctorapp.entity.Dept
import com.allenia.ih.doctorapp.entity.IdCard
import com.allenia.ih.doctorapp.entity.LevelList
import com.allenia.ih.doctorapp.entity.RefreshToken
import com.allenia.ih.doctorapp.entity.UploadResult
import com.allenia.ih.doctorapp.entity.User

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface NetworkApi {
    @GET()
    @Streaming
    fun downloadImg(@Url imgUrl: String) : Observable<ResponseBody>

    /**
     * The credentials are sent as form fields, and the reply wraps the User record described in
     * the entity package.
     */
    @FormUrlEncoded
    @POST("api/doctor/login")
    fun login(@Field("username") username: String,
              @Field("password") password: String
    ): Observable<BaseResponse<User>>

    /**
     * Returns a Call rather than an Observable, so this request can run synchronously with
     * execute() without any Rx scheduler.
     */
    @POST("api/doctor/refreshToken")
    @FormUrlEncoded
    fun refreshToken(@Field("token") token: String,
                     @Field("account") account: String,
                     @Field("hisId") hisId: String,
                     @Field("platformId") platformId: String,
                     @Field("platformSource") platformSource: String
    ): Call<BaseResponse<RefreshToken>>

    /**
     * Upload paths end with "upload", so ParameterInterceptor passes them through untouched. That
     * is why token, hisId, platformId and platformSource are supplied as parts here.
     */
    @POST("api/doctor/health/api/file/upload")
    @Multipart
    fun upload(
            @Part("login_access_token") token: RequestBody,
            @Part("hisId") hisId: RequestBody,
            @Part("platformId") platformId: RequestBody,
            @Part("platformSource") platformSource: RequestBody,
            @Part file: MultipartBody.Part
    ): Observable<BaseResponse<UploadResult>>

    /**
     * The caller builds the entire request body, including its media type, since nothing here is
     * multipart.
     */
    @POST("api/doctor/health/api/file/upload")
    fun upload(
            @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * The caller's parameters travel as a single part named "body", followed by the file part.
     */
    @POST("api/doctor/health/api/file/upload")
    @Multipart
    fun upload(
            @Part("body") body: RequestBody,
            @Part file: MultipartBody.Part
    ): Observable<BaseResponse<String>>

    /**
     * Takes no arguments, so any data for this POST has to come from outside this method.
     */
    @POST("api/doctor/health/api/file/upload")
    fun upload(): Observable<BaseResponse<UploadResult>>

    @POST("api/doctor/health/api/file/upload")
    @Multipart
    fun upload(
            @PartMap map: Map<String, RequestBody>,
            @Part file: MultipartBody.Part
    ): Observable<BaseResponse<String>>

    /**
     * Takes no parameters and reads the level list with a POST request.
     */
    @POST("api/doctor/health/api/doctor/getdoctorlevel")
    fun getLevelList(): Observable<BaseResponse<LevelList>>

    @POST("api/doctor/health/api/dept/depts")
    fun queryDept(): Observable<BaseResponse<List<Dept>>>

    /**
     * The account, password and phone number are sent as plain form fields.
     */
    @POST("api/doctor/hcsdoctor/register")
    @FormUrlEncoded
    fun register(@Field("account") account: String,
                        @Field("password") password: String,
                        @Field("phone") phone: String
    ): Observable<BaseResponse<Any>>

    @POST("api/doctor/hcsdoctor/sendvalidatecode")
    @FormUrlEncoded
    fun sendValidateCode(@Field("phone") phone: String, @Field("type") type: String): Observable<BaseResponse<Any>>

    @POST("api/doctor/hcsdoctor/validatecode")
    @FormUrlEncoded
    fun validateCode(@Field("phone") phone: String, @Field("enterCode") enterCode: String, @Field("type") type: String): Observable<BaseResponse<Any>>

    /**
     * The field names sent to the server come from the annotation strings, not from the parameter
     * names, so "imageUpload", "deptName" and "jobTitileImage" must stay exactly as written.
     */
    @POST("api/doctor/hcsdoctor/submitaudit")
    @FormUrlEncoded
    fun submitaudit(@Field("imageUpload") image: String,
                    @Field("jobTitileImage") jobTitileImage: String,
                    @Field("certificateImage") certificateImage: String,
                    @Field("vocationalCertificateImageBack") vocationalCertificateImageBack: String,
                    @Field("vocationalImage") vocationalImage: String,
                    @Field("vocationalImageBack") vocationalImageBack: String,
                    @Field("idCardImage") idCardImage: String,
                    @Field("idCardImageBack") idCardImageBack: String,
                    @Field("name") name: String,
                    @Field("hisName") hisName: String,
                    @Field("deptName") depName: String,
                    @Field("deptId") deptId: String,
                    @Field("level") level: String,
                    @Field("introduction") introduction: String,
                    @Field("idNo") idNo: String,
                    @Field("sex") sex: String,
                    @Field("goodAtField") goodAtField: String
    ): Observable<BaseResponse<Any>>

    /**
     * The phone number and entered code go out together with the new password in one form request.
     */
    @POST("api/doctor/changepassword")
    @FormUrlEncoded
    fun changePassword(@Field("newPassword") newPassword: String,
                       @Field("phone") phone: String,
                       @Field("enterCode") enterCode: String
    ): Observable<BaseResponse<Any>>

    /**
     * Only the image URL is sent, and the reply is parsed into an IdCard.
     */
    @POST("api/doctor/hcsdoctor/wxocr")
    @FormUrlEncoded
    fun wxocr(@Field("url") url: String): Observable<BaseResponse<IdCard>>

}

/*
 * Base ViewModel that gives subclasses a lazily created Repository, loading events and stored user
 * data. launch feeds an Observable of BaseResponse through process, writing success or error
 * states into the given ViewState LiveData. It also fires the show or dismiss loading events based
 * on the Boolean that process passes to its third callback. saveUser, getUser and logout all work
 * on one stored entry under the key "user", which is written as JSON and parsed back into User.
 */
package com.renvovik.products.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvovik.android.lifecycle.SingleLiveEvent
import com.renvovik.android.utils.SPUtils
import com.renvovik.android.widget.jsonParseObject
import com.renvovik.android.widget.toJson
import com.renvovik.entity.BaseResponse
import com.renvovik.network.ViewState
import com.renvovik.network.process
import com.allenia.ih.doctorapp.entity.User
import com.allenia.ih.doctorapp.repository.Repository
import io.reactivex.Observable

open class BaseViewModel : ViewModel() {

    val repository by lazy { Repository() }
    val loading by lazy { UILoading() }

    inner class UILoading {
        val showLoading by lazy { SingleLiveEvent<String>() }
        val dismissLoading by lazy { SingleLiveEvent<Void>() }
    }

    fun <T> launch(observer: Observable<BaseResponse<T>>, viewState: MutableLiveData<ViewState<T>>,
                   isShowDialog : Boolean = false, loadingMessage: String = "请求网络中..."){
        try {
            observer.process({ viewState.value = ViewState.onAppSuccess(it) },
                { viewState.value = ViewState.onAppError(it) }) {
                // A false flag always fires dismissLoading, even when isShowDialog was false and
                // no loading was shown.
                if(it){
                    if(isShowDialog){
                        viewState.value = ViewState.onAppLoading(loadingMessage)
                        loading.showLoading.call()
                    }
                }else {
                    loading.dismissLoading.call()
                }
            }
        }catch (e :Exception){

        }
    }

    var inputError = MutableLiveData<String>()

    var inputSuccess = MutableLiveData<Boolean>()

    fun logout(){
        SPUtils.remove(App.CONTEXT, "user")
    }

    /**
     * 存放个人信息
     */
    fun saveUser(user: User) {
        SPUtils.put(App.CONTEXT, "user", user.toJson())
    }

    /**
     * 返回个人信息
     */
    fun getUser() =
        SPUtils.getString(App.CONTEXT!!, "user", "").jsonParseObject(User::class.java)

}

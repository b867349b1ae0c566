/*
 * Every data-bound screen runs one onCreate sequence: the content view by data binding, a view
 * model found from the subclass's own type arguments, the toolbar arrow and title, and observers
 * that turn the view model's loading and input-error signals into a dialog and toasts. Only then
 * does the subclass's own setup run. Request results arrive as ViewState values that parseStatue
 * splits into a success callback and an error handler, by default a toast of the error message.
 */
package com.renvovik.products.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.bean.AppException
import com.google.android.material.snackbar.Snackbar
import com.renvovik.network.ViewState
import java.lang.reflect.ParameterizedType

/**
 * Base of the data-bound screens: inflates [layoutId] through data binding into [bing], makes
 * [viewModel] of the first type argument, shows the title in the included toolbar and the
 * view model's loading dialog, then calls [initView] and [createObserver].
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
    lateinit var bing: DB
    private var loadingDialog: Dialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun isShowBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bing = DataBindingUtil.setContentView(this, layoutId())
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // while the screen is started.
        bing.setLifecycleOwner(this)
        // ViewModelProvider hands back the same instance across configuration changes, so state in
        // the view model survives a rotation.
        viewModel = ViewModelProvider(this).get(viewModelClass())
        // The toolbar is optional: a layout without it skips the arrow, and isShowBack returning
        // false keeps the arrow off.
        findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            if (isShowBack()) {
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                toolbar.setNavigationOnClickListener { onBackPressed() }
            }
        }
        // Called by hand because the toolbar's title view exists only after setContentView; later
        // title changes come through the override below.
        onTitleChanged(title, 0)
        // Observed with this activity's lifecycle, so a signal sent while the screen is stopped
        // arrives when it starts again, and none after it is destroyed.
        viewModel.loading.showLoading.observe(this, Observer<String?> { showLoading(it) })
        viewModel.loading.dismissLoading.observe(this, Observer<Void?> { loadingDialog?.dismiss() })
        viewModel.inputError.observe(this, Observer<String?> { showToast(it) })
        // initView runs before createObserver, so the views exist when an observer first fires
        // with a current value.
        initView(savedInstanceState)
        createObserver()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        // Walks up the superclasses: for class A : BaseActivity<VM1, B1> the first step already is
        // BaseActivity<…>; for class C : A() the plain Class A is taken and its own generic
        // superclass read, which again gives VM1.
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseActivity::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[0] as Class<VM>
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<TextView>(R.id.tv_toolbar_title)?.text = title
    }

    private fun showLoading(message: String?) {
        // Made once and reused for every later loading message; not cancelable, so only a
        // dismissLoading signal or onDestroy closes it.
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(this).setCancelable(false).create()
        }
        (loadingDialog as AlertDialog).setMessage(message ?: "请求网络中...")
        loadingDialog?.show()
    }

    override fun onDestroy() {
        // Dismissed before super so a showing dialog's window is not left attached to a destroyed
        // activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToastSuccess(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showSnackBar(view: View, msg: String?) {
        Snackbar.make(view, msg ?: "", Snackbar.LENGTH_SHORT).show()
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    /** Success goes to [onSuccess]; an error to [onHandlerError]. Loading is shown by the dialog. */
    fun <T> parseStatue(state: ViewState<T>, onSuccess: (T) -> Unit) =
        parseStatue(state, onSuccess) { onHandlerError(it) }

    /**
     * Loading reaches the empty else branch; only Success and Error call back.
     */
    fun <T> parseStatue(state: ViewState<T>, onSuccess: (T) -> Unit, onError: (AppException) -> Unit) {
        when (state) {
            // An answer without data (register, codes, password change) hands Unit to the callers'
            // non-null (Any) success callbacks.
            is ViewState.Success -> @Suppress("UNCHECKED_CAST") onSuccess(state.data ?: Unit as T)
            is ViewState.Error -> onError(state.error)
            else -> {
            }
        }
    }

    /**
     * The JVM name differs because, as an extension, this method compiles to the same parameters
     * (ViewState, function, function) as the three-argument member above.
     */
    @JvmName("parseStatueOf")
    fun <T> ViewState<T>.parseStatue(block: (T) -> Unit, errorBlock: (AppException) -> Unit = { onHandlerError(it) }) =
        parseStatue(this, block, errorBlock)

    /**
     * Screens override this to handle errors their own way; both parseStatue forms called without
     * an error callback end here.
     */
    open fun onHandlerError(e: AppException) {
        showToast(e.errorMsg)
    }
}

package com.allenia.ih.doctorapp.ui.viewmodel

import com.renvovik.products.base.BaseViewModel

/**
 * 提交资料完成 页面
 */
class SubSuccessViewModel:BaseViewModel(){


}

/*
 * Applies a successful ID card recognition by showing the image at idCardImageUrl in the ID card
 * view and copying name, ID number and sex into the view model.
 */
package com.allenia.ih.doctorapp.ui.activity

import android.widget.ImageView
import com.renvovik.android.widget.load
import com.allenia.ih.doctorapp.R
import com.allenia.ih.doctorapp.entity.IdCard

class IdCardSuccessHandler(private val observer: IdCardWxOcrObserver) : (IdCard) -> Unit {
    override fun invoke(idCard: IdCard) {

        val ivIdCard: ImageView = observer.activity.findViewById(R.id.iv_id_card)
        ivIdCard.load(observer.activity.viewModel.idCardImageUrl.get().toString())
        observer.activity.viewModel.name.set(idCard.name)
        observer.activity.viewModel.idNo.set(idCard.idcardNo)
        observer.activity.viewModel.sexValue.set(idCard.sex)
        // A sex of "F" is shown as 女, and any other value is shown as 男.
        observer.activity.viewModel.sex.set(if (idCard.sex == "F") "女" else "男")

    }

}

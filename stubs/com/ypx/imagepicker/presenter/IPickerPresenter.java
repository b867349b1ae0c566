// Stand-in for the image picker library com.ypx.imagepicker (not served): the app-side presenter, here only told
// what went wrong when a pick cannot be made.
package com.ypx.imagepicker.presenter;

import android.content.Context;

public interface IPickerPresenter {
    void tip(Context context, String msg);
}

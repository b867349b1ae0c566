/*
 * Shared base for the app's screens: before the activity is created it drops the title bar and
 * sets the status bar colour, and it reports every pause and resume to Umeng analytics. Subclasses
 * call its helpers for navigation, toolbar back buttons, top-anchored messages, full-screen mode
 * and version lookup. Saving an ImageView's picture to the gallery first passes a
 * storage-permission check, which may ask the user and skip the save.
 */
package com.allenia.ih.doctorapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;

import com.renvovik.android.utils.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {
    public static final int WRITE_EXTERNAL_STORAGE = 101;
    /**
     * Returns true only when write access is already granted. Otherwise it starts the system
     * request under code WRITE_EXTERNAL_STORAGE and returns false at once, because the user's
     * answer arrives later through the activity's permission-result callback.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);

            return false;
        }
        return true;
    }

    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get an empty string, not null, when the package info cannot be read.
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this and the status bar
        // call run ahead of super.onCreate for every subclass.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusColor(this, false,true,R.color.background);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void openActivity(Class<?> c) {
        this.openActivity(c, null);
    }

    /**
     * 保存至本地相册
     */
    public void saveImageByUniversal(ImageView qrCodeImg) {
        // When permission is missing, this call only asks for it and saves nothing, so the caller
        // must invoke the method again once access is granted.
        if (!checkStoragePermission()) {
            return;
        } else {
            // The ImageView must hold a BitmapDrawable, or this cast throws ClassCastException.
            BitmapDrawable drawable = (BitmapDrawable) qrCodeImg.getDrawable();
            // The image title is the current time in milliseconds, for example "1700000000000", so
            // saves made in different milliseconds get different names.
            MediaStore.Images.Media.insertImage(getContentResolver(), drawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
            Toast.makeText(BaseActivity.this, "save success", Toast.LENGTH_SHORT).show();
        }

    }


    public void setHideLan() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setTitle(TextView titleTextView, String title) {
        titleTextView.setText(title);
    }

    @SuppressLint("NewApi")
    public void setbackView(Toolbar toolbar, boolean needBack, int colorId) {

        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
        if (needBack) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void showSnackBar(View view, String text) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.
                snack, null);
        TextView message = contentView.findViewById(R.id.tv_message);

        message.setText(text);

        Toast toast = new Toast(this.getApplicationContext());
        // The y offset is the anchor view's bottom edge within its parent. For a toolbar ending at
        // 168 px, the full-width message appears 168 px below the top, just under that toolbar.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, view.getBottom());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(contentView);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        toast.show();

    }

    /**
     * 跳转界面
     */
    public void openActivity(Class<?> c, Bundle params) {
        Intent intent = new Intent(this, c);
        // A null bundle adds no extras, and the one-argument overload relies on this.
        if (params != null)
            intent.putExtras(params);
        startActivity(intent);
    }


}

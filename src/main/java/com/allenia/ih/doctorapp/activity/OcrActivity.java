/*
 * Shows an image from a URL, sends that URL to a text-recognition endpoint and lays each detected
 * text over the picture as a tappable TextView, then returns the chosen text to the caller.
 * loadImage fetches the bitmap, and showBitmap scales it to screen width and stores the factor in
 * scale, which drawTextOverlays later hands to each polygon, so the image must be shown before a
 * recognition result is drawn. Selection state lives in selected, selectedAll and each detection's
 * own flag, and setSelected keeps the copy label and done button in step with them. Edit crops the
 * bitmap and uploads the crop, and myHandler then swaps url so the next parse reads the cropped
 * image.
 */
package com.allenia.ih.doctorapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenia.ih.doctorapp.BaseActivity;
import com.allenia.ih.doctorapp.BaseApplication;
import com.allenia.ih.doctorapp.R;
import com.allenia.ih.doctorapp.bean.BaseReplyH5Bean;
import com.allenia.ih.doctorapp.bean.OrcBean.ItemPolygon;
import com.allenia.ih.doctorapp.bean.JsResultH5;
import com.allenia.ih.doctorapp.bean.LoginUserBean;
import com.allenia.ih.doctorapp.bean.Orc;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.app.lib.core.http.HttpUtils;
import common.app.lib.core.util.ActivityHandler;
import com.allenia.ih.doctorapp.utils.LoadingUtils;
import lib.app.base.common.util.ErrorHandler;
import com.allenia.ih.doctorapp.utils.FileSaver;
import com.allenia.ih.doctorapp.utils.ImageUploader;
import lib.app.base.common.util.ImageUtils;
import com.allenia.ih.doctorapp.utils.JsonUtils;
import common.app.base.module.util.NetworkUtils;
import com.renvovik.android.utils.SPUtils;
import com.yalantis.ucrop.UCrop;
import lib.text.base.util.StringUtils;

public class OcrActivity extends BaseActivity implements Serializable {

    /**
     * Passed as the last argument of the recognition request in recognizeText.
     */
    public static final int RECOGNIZE_TEXT = 0x700001;

    /**
     * Last parsed recognition reply, null until the first reply arrives; done, overlay removal and
     * hasSelection all read it.
     */
    public Orc orc;
    /**
     * True while at least one detection is selected, as last set through setSelected.
     */
    public boolean selected;

    @BindView(R.id.imgView)
    public ImageView imageView;
    @BindView(R.id.parse)
    public Button parseBtn;
    @BindView(R.id.done)
    public Button doneBtn;
    @BindView(R.id.edit)
    public Button editBtn;
    @BindView(R.id.copy)
    public Button copyBtn;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    /**
     * Full-size bitmap last shown; edit saves it for cropping, and it stays null if the first load
     * failed.
     */
    public Bitmap bitmap;
    /**
     * Address sent for recognition; it is set from the intent extra, by loadImage and by a
     * successful upload.
     */
    public String url;

    /**
     * When true, done returns every detection, not only the selected ones.
     */
    public boolean selectedAll;

    /**
     * Screen width divided by bitmap width, set by showBitmap, so detection coordinates can be
     * mapped onto the shown picture.
     */
    public float scale;

    /**
     * Destination file of the current crop.
     */
    public File file;

    /**
     * Handles the upload reply after a crop. Only the first returned URL is used; it replaces url,
     * so the next recognition runs on the cropped image. A failed upload (1001 without a reply, or
     * an error code) is shown and leaves url as it was.
     */
    public ActivityHandler myHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            JsResultH5 jsResult = (JsResultH5) msg.obj;
            if (jsResult == null || jsResult.getCode() != 0) {
                Toast.makeText(OcrActivity.this, jsResult == null ? NetworkUtils.getNetworkError() : jsResult.errMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            BaseReplyH5Bean baseReplyH5Bean = (BaseReplyH5Bean) jsResult.getResult();
            String imgUrl = baseReplyH5Bean.getUrls().get(0);
            url = imgUrl;

            loadImage(imgUrl);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ocr_layout);

        ButterKnife.bind(this);

        // The caller supplies the image address as the "url" extra; loadImage also assigns it to
        // the field itself.
        url = getIntent().getStringExtra("url");
        loadImage(url);

    }

    @OnClick(R.id.parse)
    public void parseClicked(View view) {

        // Overlays from the previous result are removed first, so a repeated parse does not stack
        // TextViews.
        clearTextOverlays();

        recognizeText();
    }

    @OnClick(R.id.done)
    public void doneClicked(View view) {

        // Builds the returned text. With selectedAll, every detection is taken, even an empty one;
        // otherwise only selected detections that have text are taken. Each piece is followed by
        // two spaces, so "A" and "B" give "A  B  ".
        List<Orc.TextDetection> detections = orc.data.textDetections;
        List<String> words = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < detections.size(); i++) {
            Orc.TextDetection textDetection = detections.get(i);
            if (selectedAll) {
                stringBuffer.append(textDetection.detectedText).append("  ");
            } else {
                if (textDetection.selected && !StringUtils.isEmpty(textDetection.detectedText)) {
                    stringBuffer.append(textDetection.detectedText).append("  ");
                }
            }
        }

        // The caller reads the joined text from the "text" extra, returned with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("text", stringBuffer.toString());
        setResult(RESULT_OK, intent);
        finish();

    }

    @OnClick({R.id.edit})
    public void editClicked(View view) {
        // With no picture loaded (its load failed) there is nothing to edit.
        if (bitmap == null) return;
        // The bitmap is saved in the cache dir as the one file the cropper reads, which each edit
        // overwrites. The crop output goes to the cache dir too and comes back through
        // onActivityResult.
        Uri inputUri;
        try {
            inputUri = Uri.fromFile(new File(FileSaver.saveBitmap(bitmap, getCacheDir().getPath(), "edit")));
        } catch (IOException e) {
            ErrorHandler.handle(this, e);
            return;
        }
        file = new File(getCacheDir(), ImageUtils.generateFileName() + "jpg");
        Uri destinationUri = Uri.fromFile(file);

        UCrop imageCropper = UCrop.of(inputUri, destinationUri);

        final UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(1);
        options.setStatusBarColor(2);
        options.setActiveWidgetColor(3);
        options.setFreeStyleCropEnabled(true);
        imageCropper.withOptions(options);
        imageCropper.start(this);
    }

    @OnClick({R.id.copy})
    public void copyClicked(View view) {

        // With nothing selected, selectedAll becomes true, so done takes all text; with a
        // selection, it becomes false and done takes only the selection. Done is shown either way.
        selectedAll = !selected;
        doneBtn.setVisibility(View.VISIBLE);
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.back)
    public void backClicked(View view) {

        finish();
    }

    private void loadImage(String url) {
        // Stored before loading, so url matches the picture being fetched.
        this.url = url;

        LoadingUtils.show(OcrActivity.this, "");
        ImageUtils.loadBitmap(url, new ImageUtils.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The bitmap is stored and shown inside runOnUiThread because showBitmap changes
                // views, which must happen on the UI thread.
                LoadingUtils.dismiss();
                OcrActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        OcrActivity.this.bitmap = bitmap;
                        showBitmap(OcrActivity.this.bitmap);
                    }
                });
            }

            @Override
            public void onError(IOException e) {
                // On failure, bitmap keeps its old value, which edit checks before cropping.
                LoadingUtils.dismiss();
                ErrorHandler.handle(OcrActivity.this, e);
            }

        });

    }

    private void recognizeText() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("imgUrl", url);
        dataMap.put("hisId", "11113");
        dataMap.put("platformId", "11113");
        dataMap.put("platformSource", "10");
        // The access token comes from the login user JSON saved under "login_user"; parsing it
        // into LoginUserBean supplies the token added to the request.
        String loginUerString = SPUtils.getString(BaseApplication.getAppContext(), "login_user", "");
        LoginUserBean bean = JsonUtils.getInstance().fromJson(loginUerString, LoginUserBean.class);
        dataMap.put("login_access_token", bean.getData().getLogin_access_token());

        LoadingUtils.show(this, "");
        // POST to the recognition path on the selected server; the reply arrives in the handler
        // below.
        HttpUtils.request(dataMap, NetworkUtils.getSelectDevlopBean().getHttpIp() + "/api/op/dcapp/file/recognizeImgWords", HttpUtils.POST, new ActivityHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                LoadingUtils.dismiss();
                // A null reply only dismisses the loading indicator; the current overlays and
                // buttons stay as they are.
                if (null != msg.obj) {
                    Orc orc = JsonUtils.getInstance().fromJson(msg.obj.toString(), Orc.class);
                    // Stored before the code check, so later clears and taps use this reply.
                    OcrActivity.this.orc = orc;
                    // Code 0 is success: copy is offered, nothing is selected, and selectedAll
                    // defaults to true so copy takes everything. Any other code shows the server
                    // message and takes copy and done away, as there is nothing to take.
                    if (orc.getCode() == 0) {
                        copyBtn.setVisibility(View.VISIBLE);
                        setSelected(false);
                        selectedAll = true;
                        drawTextOverlays(orc);
                    } else {
                        copyBtn.setVisibility(View.INVISIBLE);
                        doneBtn.setVisibility(View.INVISIBLE);
                        Toast.makeText(OcrActivity.this, orc.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, RECOGNIZE_TEXT);

    }

    private void drawTextOverlays(Orc orc) {

        List<Orc.TextDetection> detections = orc.data.textDetections;
        for (int i = 0; i < detections.size(); i++) {
            // Each detection keeps its TextView, so clearTextOverlays can remove it and a tap can
            // toggle it.
            final Orc.TextDetection textDetection = orc.data.textDetections.get(i);
            ItemPolygon itemPolygon = textDetection.itemPolygon;
            // The polygon gets the display scale before its x, y and font size are read, so a box
            // measured on the full-size image lands on the shown one.
            itemPolygon.setScale(scale);
            TextView textView = new TextView(OcrActivity.this);
            textView.setMaxLines(1);
            textDetection.setTextView(textView);
            textView.setText(textDetection.detectedText);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(itemPolygon.getX(), itemPolygon.getY(), 0, 0);
            textView.setLayoutParams(params);
            // Font size is set in raw pixels, the same scaled units the polygon gives for the
            // margins.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemPolygon.getFontSize());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips this detection, then the whole list is checked so the copy label
                    // and done follow whether anything is still selected.
                    textDetection.setSelected(!textDetection.selected);
                    setSelected(hasSelection());
                }
            });
            frameLayout.addView(textView);
        }
    }

    /**
     * Called with true, it clears selectedAll so done uses only selected items; called with false,
     * it only resets the label and hides done, and callers set selectedAll themselves.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            selectedAll = false;
            copyBtn.setText("复制选中");
        } else {
            copyBtn.setText("复制全部");
        }
        doneBtn.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    private void clearTextOverlays() {

        // Only each detection's TextView is removed and the image view stays; nothing happens
        // before the first reply with data.
        if (orc != null && orc.data != null) {
            for (int i = 0; i < orc.data.textDetections.size(); i++) {
                Orc.TextDetection textDetection = orc.data.textDetections.get(i);
                frameLayout.removeView(textDetection.textView);
            }
        }
    }

    /**
     * Returns true at the first selected detection, and false for an empty list.
     */
    private boolean hasSelection() {

        List<Orc.TextDetection> detections = orc.data.textDetections;
        for (int i = 0; i < detections.size(); i++) {
            Orc.TextDetection textDetection = detections.get(i);
            if (textDetection.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only UCrop.REQUEST_CROP with RESULT_OK is handled as a crop result, and UCrop.RESULT_ERROR as a
        // crop error. The cropped bitmap is shown, old overlays go, and it is uploaded. Selection
        // is then reset because earlier detections no longer match the image.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(result);
            try {
                // Decodes the crop output through the content resolver.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                OcrActivity.this.bitmap = bitmap;

                showBitmap(OcrActivity.this.bitmap);
                clearTextOverlays();

                byte[] values = ImageUtils.bitmapToBytes(bitmap);
                // The upload is asynchronous: until myHandler replaces url, a parse still sends
                // the address of the picture from before the crop.
                ImageUploader.upload(values, myHandler, NetworkUtils.getSelectDevlopBean().getHttpIp()+"/api/op/dcapp/file/upload");

                setSelected(false);
                selectedAll = false;
                // Copy stays hidden until a new parse succeeds.
                copyBtn.setVisibility(View.INVISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                ErrorHandler.handle(this, e);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.getError reads the failure from the result intent.
            Toast.makeText(this, "裁剪失败：" + UCrop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fits the bitmap to screen width and sizes the frame around it. For example, a width of 1080
     * and a 540×600 bitmap give a ratio of 2.0 and a height of 1200; with 1600 pixels left after
     * subtracting the 100 dp, the frame is 1200 high with a top margin of 200. Taller images fill
     * the frame from the top.
     */
    private void showBitmap(Bitmap bitmap) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;
        int windowHeight = dm.heightPixels;
        windowHeight -= ImageUtils.dpToPx(this, 100);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        float ratio = windowWidth / (float) imgWidth;
        // The compound assignment truncates the scaled height to an int.
        imgHeight *= ratio;
        scale = ratio;
        Bitmap resize = ImageUtils.scaleBitmap(bitmap, windowWidth, imgHeight);
        imageView.setImageBitmap(resize);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
        lp.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(lp);
        FrameLayout.LayoutParams lpFrameLayout = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        if (imgHeight < windowHeight) {
            int offset = (windowHeight - imgHeight) / 2;
            lpFrameLayout.height = imgHeight;
            lpFrameLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lpFrameLayout.setMargins(0, offset, 0, 0);

        } else {
            lpFrameLayout.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lpFrameLayout.setMargins(0, 0, 0, 0);
        }
        frameLayout.setPadding(0, 0, 0, 0);
        frameLayout.setLayoutParams(lpFrameLayout);
    }
}

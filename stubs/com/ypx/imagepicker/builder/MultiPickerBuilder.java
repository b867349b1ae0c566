// Stand-in for the image picker library com.ypx.imagepicker (not served): the pick settings and the pick itself.
// The system picker draws its own screen, so the column count, preview, original and video settings change nothing.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private boolean multiSelect = true;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private final Set<MimeType> excluded = EnumSet.noneOf(MimeType.class);
    private boolean showCamera;
    private int cropX;
    private int cropY;
    private boolean cropSaveInDCIM;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        excluded.addAll(Arrays.asList(types));
        return this;
    }

    /** Offers the camera beside the picker. */
    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropX = x;
        cropY = y;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean inDCIM) {
        cropSaveInDCIM = inDCIM;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setShowVideo(boolean showVideo) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        return this;
    }

    /** Picks up to maxCount pictures and hands them to the listener; nothing is handed on when the user cancels. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, listener, false);
    }

    /** Picks one picture, cuts the largest centred part of the crop ratio out of it and hands on both files. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        start(activity, listener, true);
    }

    private void start(Activity activity, OnImagePickCompleteListener listener, boolean crop) {
        List<String> mimes = new ArrayList<>();
        for (MimeType t : mimeTypes) if (!excluded.contains(t)) mimes.add(t.mime);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !crop && multiSelect && maxCount > 1);
        if (showCamera) {
            intent = Intent.createChooser(intent, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        boolean started = ImagePicker.launch(activity, intent, result -> {
            if (result.getResultCode() != Activity.RESULT_OK) return;
            ArrayList<ImageItem> items = new ArrayList<>();
            try {
                for (File file : ImagePicker.files(activity, result.getData(), excluded)) {
                    // A crop keeps only the first readable picture; with maxCount 3 and five
                    // returned, a pick hands on the first three.
                    if (items.size() == (crop ? 1 : maxCount)) break;
                    String cropped = crop ? crop(activity, file) : file.getPath();
                    if (cropped != null) items.add(new ImageItem(file.getPath(), cropped));
                }
            } catch (IOException e) {
                // One failed read drops every picture, not only the one that failed.
                items.clear();
            }
            // A pick that brought no readable picture hands on an empty list; a crop needs its picture.
            if (crop && items.isEmpty()) {
                presenter.tip(activity, "图片读取失败");
            } else {
                listener.onImagePickComplete(items);
            }
        });
        if (!started) presenter.tip(activity, "没有可用的图片选择程序");
    }

    private String crop(Activity activity, File file) {
        if (cropX <= 0 || cropY <= 0) return file.getPath();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        // No crop screen is shown, unlike the real library. The cut fits the ratio to the width
        // first: 1000x800 at 1:1 gives h 1000, which is too tall, so h becomes 800 and w 800, cut
        // from x 100, y 0.
        int h = w * cropY / cropX;
        if (h > bitmap.getHeight()) {
            h = bitmap.getHeight();
            w = h * cropX / cropY;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        File dcim = cropSaveInDCIM ? activity.getExternalFilesDir(Environment.DIRECTORY_DCIM) : null;
        File dir = dcim != null ? dcim : ImagePicker.folder(activity);
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        return ImagePicker.save(cut, out) ? out.getPath() : null;
    }
}

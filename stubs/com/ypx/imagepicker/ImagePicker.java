// Stand-in for the image picker library com.ypx.imagepicker (not served). It picks through the system's picker
// (ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE), copies each chosen picture into a local file and
// hands the files to the listener. Results come back through the activity's ActivityResultRegistry.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ImagePicker {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Takes one photo with the camera; it is saved as imageName.jpg, in the app's DCIM folder when isCopyInDCIM. */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        File dcim = isCopyInDCIM ? activity.getExternalFilesDir(Environment.DIRECTORY_DCIM) : null;
        File dir = dcim != null ? dcim : folder(activity);
        boolean started = launch(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), result -> {
            // Only the camera's small "data" thumbnail is saved, so the file holds a preview
            // rather than the full photo; a cancel hands nothing to the listener.
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
            Object photo = result.getData().getExtras() == null ? null : result.getData().getExtras().get("data");
            if (!(photo instanceof Bitmap)) return;
            File file = new File(dir, imageName + ".jpg");
            if (!save((Bitmap) photo, file)) return;
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(file.getPath(), file.getPath()));
            listener.onImagePickComplete(items);
        });
        if (!started) Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
    }

    /** Starts intent for a result that goes to callback once; false when no app on the device takes the intent. */
    public static boolean launch(Activity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        String key = "imagepicker#" + NEXT.incrementAndGet();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        try {
            launcher[0].launch(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            launcher[0].unregister();
            return false;
        }
    }

    /**
     * The local files of a picker result: every returned content or file Uri (the camera's picture when the
     * chooser went to the camera), without the types in excluded.
     */
    public static List<File> files(Context context, Intent data, Set<MimeType> excluded) throws IOException {
        List<Uri> uris = new ArrayList<>();
        List<File> files = new ArrayList<>();
        if (data == null) return files;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(folder(context), System.currentTimeMillis() + ".jpg");
            if (save((Bitmap) data.getExtras().get("data"), file)) files.add(file);
        }
        for (Uri uri : uris) {
            // A file Uri is handed on as it is, with no copy made, while a content Uri is copied
            // into the cache folder.
            boolean isFile = "file".equals(uri.getScheme());
            String mime = isFile ? URLConnection.guessContentTypeFromName(uri.getPath())
                    : context.getContentResolver().getType(uri);
            // A type outside MimeType gives null, and the EnumSet never contains null, so unknown
            // types always pass.
            if (excluded.contains(MimeType.of(mime))) continue;
            files.add(isFile ? new File(uri.getPath()) : copy(context, uri, mime));
        }
        return files;
    }

    /** The folder that copied, cropped and camera pictures go to. */
    public static File folder(Context context) {
        File dir = new File(context.getCacheDir(), "imagepicker");
        dir.mkdirs();
        return dir;
    }

    private static File copy(Context context, Uri uri, String mime) throws IOException {
        // The extension comes from the MIME subtype, so image/png gives .png and other types get
        // none.
        String ext = mime != null && mime.startsWith("image/") ? "." + mime.substring(6) : "";
        File file = new File(folder(context), System.currentTimeMillis() + "_" + NEXT.incrementAndGet() + ext);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    public static boolean save(Bitmap bitmap, File file) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}

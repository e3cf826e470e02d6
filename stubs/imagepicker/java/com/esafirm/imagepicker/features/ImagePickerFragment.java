/*
 * Part of the stand-in for the esafirm image picker (see ImagePicker), which no registry here
 * serves: a fragment without a view, added to the fragment that asked, that starts the platform's
 * pick or capture screen, copies what comes back into the app's cache (cacheDir/imagepicker) and
 * hands the images to the asking fragment's onActivityResult. It removes itself afterwards.
 * A capture without a file to write to returns the camera's own small bitmap, which is kept as a
 * JPEG.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerFragment extends Fragment {

    private static final String TAG = "ImagePicker";
    private static final int RC_PLATFORM = 1;
    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String ARG_CAPTURE = "capture";
    private static final String ARG_MULTIPLE = "multiple";
    private static final String ARG_SHOW_CAMERA = "showCamera";
    private static final String ARG_INCLUDE_VIDEO = "includeVideo";
    private static final String ARG_TITLE = "title";
    private static final String ARG_LOG = "log";

    static void pick(Fragment target, int requestCode, boolean multiple, boolean showCamera, boolean includeVideo,
                     String title, boolean log) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putBoolean(ARG_MULTIPLE, multiple);
        args.putBoolean(ARG_SHOW_CAMERA, showCamera);
        args.putBoolean(ARG_INCLUDE_VIDEO, includeVideo);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_LOG, log);
        add(target, args);
    }

    static void capture(Fragment target, int requestCode) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putBoolean(ARG_CAPTURE, true);
        add(target, args);
    }

    private static void add(Fragment target, Bundle args) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.setArguments(args);
        target.getChildFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(platformIntent(requireArguments()), RC_PLATFORM);
        }
    }

    private static Intent platformIntent(Bundle args) {
        // No EXTRA_OUTPUT is set, so the camera returns only its thumbnail under "data" (see
        // keep). The library's camera module instead gives the capture a file to write, and so
        // returns the full-size photo.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (args.getBoolean(ARG_CAPTURE)) {
            return capture;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (args.getBoolean(ARG_INCLUDE_VIDEO)) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getBoolean(ARG_MULTIPLE));
        Intent chooser = Intent.createChooser(pick, args.getString(ARG_TITLE));
        if (args.getBoolean(ARG_SHOW_CAMERA)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        return chooser;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PLATFORM) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Bundle args = requireArguments();
        Intent result = null;
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Image> images = data != null ? keep(data) : new ArrayList<Image>();
            result = new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, images);
            if (args.getBoolean(ARG_LOG)) {
                for (Image image : images) {
                    Log.d(TAG, "picked " + image.getPath());
                }
            }
        }
        Fragment target = requireParentFragment();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // This stub hands the result to the asking fragment by a direct call, bypassing the host
        // activity. In the library, start(requestCode) uses that fragment's own
        // startActivityForResult, so the result comes back through the activity.
        target.onActivityResult(args.getInt(ARG_REQUEST_CODE), resultCode, result);
    }

    /** The images that came back, as files in the app's cache; one that cannot be read is left out. */
    private ArrayList<Image> keep(Intent data) {
        ArrayList<Image> images = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addIfKept(images, copy(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            addIfKept(images, copy(data.getData()));
        } else {
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (thumbnail != null) {
                addIfKept(images, save(thumbnail));
            }
        }
        return images;
    }

    private static void addIfKept(ArrayList<Image> images, Image image) {
        if (image != null) {
            images.add(image);
        }
    }

    private File dir() {
        File dir = new File(requireContext().getCacheDir(), "imagepicker");
        dir.mkdirs();
        return dir;
    }

    private Image copy(Uri uri) {
        Context context = requireContext();
        String name = new File(displayName(context, uri)).getName();
        File file = new File(dir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content");
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
        return new Image(name, file.getPath());
    }

    private Image save(Bitmap bitmap) {
        String name = "camera_" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            return null;
        }
        return new Image(name, file.getPath());
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "image";
    }
}

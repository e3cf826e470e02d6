/*
 * Stand-in for ImagePicker of the esafirm image picker (com.esafirm.android-image-picker), which
 * no registry here serves. Instead of the library's own gallery screen it opens the platform's
 * image pick screen (ACTION_GET_CONTENT, as a chooser that also offers the camera unless
 * showCamera(false)), through ImagePickerFragment. The picked images are copied into the app's
 * cache and handed to the fragment's onActivityResult(requestCode, RESULT_OK, data); getImages
 * reads them back. A cancelled pick comes back as (requestCode, RESULT_CANCELED, null).
 * Theme, toolbar colour and folder title style the library's own screens and have no use here.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public class ImagePicker {

    /** The request code of cameraOnly().start(fragment), which shouldHandle recognises. */
    static final int RC_IMAGE_PICKER = 553;
    static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Fragment fragment;
    private boolean single;
    private boolean showCamera = true;
    private boolean includeVideo;
    private boolean enableLog;
    private String folderTitle;
    private String imageTitle;
    private int arrowColor;
    private int theme;
    private ReturnMode returnMode;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    public static ImagePickerCameraOnly cameraOnly() {
        return new ImagePickerCameraOnly();
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && requestCode == RC_IMAGE_PICKER && data != null;
    }

    public static List<Image> getImages(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker includeVideo(boolean include) {
        includeVideo = include;
        return this;
    }

    public ImagePicker enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    public ImagePicker folderTitle(String title) {
        folderTitle = title;
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return folderTitle(title);
    }

    public ImagePicker imageTitle(String title) {
        imageTitle = title;
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return imageTitle(title);
    }

    public ImagePicker toolbarArrowColor(int color) {
        arrowColor = color;
        return this;
    }

    public ImagePicker theme(int theme) {
        this.theme = theme;
        return this;
    }

    public void start(int requestCode) {
        ImagePickerFragment.pick(fragment, requestCode, !single, showCamera, includeVideo, imageTitle, enableLog);
    }
}

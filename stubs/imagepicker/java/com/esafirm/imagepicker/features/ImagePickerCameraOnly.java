/*
 * Stand-in for the camera-only picker of the esafirm image picker, which no registry here serves:
 * it opens the platform's capture screen (ACTION_IMAGE_CAPTURE) and hands the photo to the
 * fragment's onActivityResult with the request code that ImagePicker.shouldHandle recognises.
 */
package com.esafirm.imagepicker.features;

import androidx.fragment.app.Fragment;

public class ImagePickerCameraOnly {

    ImagePickerCameraOnly() {
    }

    public void start(Fragment fragment) {
        ImagePickerFragment.capture(fragment, ImagePicker.RC_IMAGE_PICKER);
    }
}

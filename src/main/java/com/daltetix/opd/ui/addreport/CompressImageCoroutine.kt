/*
 * Compresses an image with the Compressor library inside a coroutine, then passes the compressed
 * file's path to the fragment's uploadSelectedFile.
 */
package com.daltetix.opd.ui.addreport

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.CoroutineScope
import java.io.File

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun CoroutineScope.compressImageCoroutine(fragment: AddNewReportFragment, imageFile: File, actualImage: File?) {
    // actualImage must be non-null, because its path is unwrapped with !!. The format follows that
    // path, not imageFile: ".JPG" or ".jpeg" gives JPEG, and ".png" gives PNG.
    val compressedFile = Compressor.compress(fragment.activity as Context, imageFile) {
        resolution(1280, 720)
        quality(80)
        format(if (actualImage?.path!!.contains("jpg", ignoreCase = true))
            Bitmap.CompressFormat.JPEG
        else if (actualImage?.path!!.contains("jpeg", ignoreCase = true))
            Bitmap.CompressFormat.JPEG
        else
            Bitmap.CompressFormat.PNG)
        // Limits the output to 2,097,152 bytes (2 MiB).
        size(2_097_152)
    }
    fragment.uploadSelectedFile(compressedFile.path)
}

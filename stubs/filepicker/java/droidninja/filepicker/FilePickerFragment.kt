/*
 * Part of the stand-in for the droidninja file picker (see FilePickerBuilder), which no registry
 * here serves: a fragment without a view, added to the fragment that asked, that starts the
 * platform's pick screen, copies the chosen files into the app's cache (cacheDir/filepicker) and
 * hands their paths to the asking fragment's onActivityResult under "SELECTED_DOCS". It removes
 * itself afterwards.
 */
package droidninja.filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FilePickerFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val args = requireArguments()
            val types = args.getStringArray(ARG_TYPES) ?: emptyArray()
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (types.size == 1) types[0] else "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getBoolean(ARG_MULTIPLE))
            startActivityForResult(Intent.createChooser(pick, args.getString(ARG_TITLE)), RC_PLATFORM)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != RC_PLATFORM) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        var result: Intent? = null
        if (resultCode == Activity.RESULT_OK) {
            val uris = ArrayList<Uri>()
            val clip = data?.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    uris.add(clip.getItemAt(i).uri)
                }
            } else {
                data?.data?.let { uris.add(it) }
            }
            result = Intent().putStringArrayListExtra(KEY_SELECTED_DOCS, ArrayList(uris.mapNotNull { copy(it) }))
        }
        val target = requireParentFragment()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // This stub calls the asking fragment's onActivityResult directly, after removing itself,
        // so the result never passes through the host activity. In the library, pickFile starts
        // its picker with that fragment's own startActivityForResult, so the activity dispatches
        // the result.
        target.onActivityResult(requireArguments().getInt(ARG_REQUEST_CODE), resultCode, result)
    }

    /** The path of the file's copy in the app's cache, or null when it cannot be read. */
    private fun copy(uri: Uri): String? {
        val context = requireContext()
        val dir = File(context.cacheDir, "filepicker")
        dir.mkdirs()
        val file = File(dir, File(displayName(context, uri)).name)
        try {
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("no content")
            input.use { i -> FileOutputStream(file).use { o -> i.copyTo(o) } }
        } catch (e: IOException) {
            Log.w(TAG, "cannot read $uri", e)
            return null
        }
        return file.path
    }

    private fun displayName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0)
            }
        }
        return uri.lastPathSegment ?: "file"
    }

    companion object {
        private const val TAG = "FilePicker"
        private const val RC_PLATFORM = 1
        private const val KEY_SELECTED_DOCS = "SELECTED_DOCS"
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_TYPES = "types"
        private const val ARG_MULTIPLE = "multiple"
        private const val ARG_TITLE = "title"

        internal fun pick(target: Fragment, requestCode: Int, types: Array<String>, multiple: Boolean, title: String?) {
            val fragment = FilePickerFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                putStringArray(ARG_TYPES, types)
                putBoolean(ARG_MULTIPLE, multiple)
                putString(ARG_TITLE, title)
            }
            target.childFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        }
    }
}

/*
 * Stand-in for FilePickerBuilder of the droidninja file picker (com.droidninja:filepicker), which
 * no registry here serves. Instead of the library's own document screen, pickFile opens the
 * platform's pick screen (ACTION_GET_CONTENT, openable files of the asked types) through
 * FilePickerFragment. The chosen files are copied into the app's cache and their paths handed to
 * the fragment's onActivityResult(234, RESULT_OK, data) under "SELECTED_DOCS", as the library does;
 * a cancelled pick comes back as (234, RESULT_CANCELED, null).
 * The types are those of addFileSupport, plus the common document types (PDF, Word, PowerPoint,
 * Excel, text) while enableDocSupport is on, as in the library. Theme, orientation, select-all and
 * sorting style the library's own screen and have no use here.
 */
package droidninja.filepicker

import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import droidninja.filepicker.models.sort.SortingTypes

class FilePickerBuilder {

    private var maxCount = 1
    private var title: String? = null
    private val fileTypes = LinkedHashSet<String>()
    private var docSupport = true
    private var theme = 0
    private var selectAll = false
    private var sortingType: SortingTypes? = null
    private var orientation = -1

    fun setMaxCount(maxCount: Int): FilePickerBuilder {
        this.maxCount = maxCount
        return this
    }

    fun setActivityTheme(theme: Int): FilePickerBuilder {
        this.theme = theme
        return this
    }

    fun setActivityTitle(title: String): FilePickerBuilder {
        this.title = title
        return this
    }

    fun addFileSupport(title: String, extensions: Array<String>, drawable: Int): FilePickerBuilder {
        for (extension in extensions) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.removePrefix("."))?.let { fileTypes.add(it) }
        }
        return this
    }

    fun enableDocSupport(status: Boolean): FilePickerBuilder {
        docSupport = status
        return this
    }

    fun enableSelectAll(status: Boolean): FilePickerBuilder {
        selectAll = status
        return this
    }

    fun sortDocumentsBy(type: SortingTypes): FilePickerBuilder {
        sortingType = type
        return this
    }

    fun withOrientation(orientation: Int): FilePickerBuilder {
        this.orientation = orientation
        return this
    }

    fun pickFile(context: Fragment) {
        val types = LinkedHashSet<String>()
        if (docSupport) {
            types.addAll(DOC_TYPES)
        }
        types.addAll(fileTypes)
        FilePickerFragment.pick(context, REQUEST_CODE_DOC, types.toTypedArray(), maxCount > 1, title)
    }

    companion object {
        private const val REQUEST_CODE_DOC = 234

        private val DOC_TYPES = listOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain"
        )

        /** A new builder; Kotlin callers write FilePickerBuilder.instance, Java-style ones getInstance(). */
        val instance: FilePickerBuilder
            @JvmName("instance") get() = FilePickerBuilder()

        @JvmStatic
        fun getInstance(): FilePickerBuilder = FilePickerBuilder()
    }
}

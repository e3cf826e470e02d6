/*
 * Stand-in for SortingTypes of the droidninja file picker (com.droidninja:filepicker), which no
 * registry here serves: the order of the library's own document list. The platform's pick screen
 * that replaces that list (see FilePickerBuilder) keeps its own order.
 */
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name
}

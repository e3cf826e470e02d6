/*
 * Holds the two navigation arguments of a data-list screen and rebuilds them from a Bundle, using
 * listType 0 and no selected state when a key is absent.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.daltetix.opd.api.model.IdName
import java.io.Serializable

data class DataListFragmentArgs(
        val listType: Int = 0,
        val selectedState: IdName? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DataListFragmentArgs {
            // Sets the class loader so that the stored IdName can be unparcelled with the app's
            // own classes.
            bundle.setClassLoader(DataListFragmentArgs::class.java.classLoader)
            val __listType : Int
            if (bundle.containsKey("listType")) {
                __listType = bundle.getInt("listType")
            } else {
                __listType = 0
            }
            val __selectedState : IdName?
            if (bundle.containsKey("selectedState")) {
                // This is checked at run time: reading succeeds only if IdName is Parcelable or
                // Serializable, and otherwise fromBundle throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(IdName::class.java) ||
                        Serializable::class.java.isAssignableFrom(IdName::class.java)) {
                    __selectedState = bundle.get("selectedState") as IdName?
                } else {
                    throw UnsupportedOperationException(IdName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedState = null
            }
            return DataListFragmentArgs(__listType , __selectedState)
        }
    }
}

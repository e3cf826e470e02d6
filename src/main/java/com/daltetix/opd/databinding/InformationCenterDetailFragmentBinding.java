/*
 * Declares an abstract holder for the detail view of one information-center item. A subclass
 * passes the three views to the constructor, which stores them in public final fields.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one information-center item shown on its own: the title, the picture and the
 * description.
 */
public abstract class InformationCenterDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;

    /**
     * tvTitle and tvDescription are both TextView, so passing them in swapped order compiles but
     * shows each text in the other's place.
     */
    protected InformationCenterDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView tvTitle, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }
}

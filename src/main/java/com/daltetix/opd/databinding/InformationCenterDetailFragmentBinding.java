package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one information-center item shown on its own: the picture.
 */
public abstract class InformationCenterDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected InformationCenterDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}

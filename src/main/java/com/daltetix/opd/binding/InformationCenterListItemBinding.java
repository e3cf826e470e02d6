/*
 * Keeps the seven views of an information-center list item in final public fields. The subclass
 * supplies them once through the protected constructor, and callers then read them directly
 * without a lookup.
 */
package com.daltetix.opd.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one information-center list item: title, read button, picture or web content and
 * description. InformationCenterListItemBindingImpl fills them.
 */
public abstract class InformationCenterListItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final FrameLayout informationCenterLayout;

    /**
     * The layout root; the subclass passes slot 0 here and clears its tag through this field.
     */
    public final ConstraintLayout rootLayout;

    /** The read button. */
    public final AppCompatButton button;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public final WebView webView;

    /**
     * tvDescription and tvTitle are adjacent TextView parameters, so swapping them still compiles
     * but puts the title text in the description view.
     */
    protected InformationCenterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, FrameLayout informationCenterLayout, ConstraintLayout rootLayout,
            AppCompatButton button, TextView tvDescription, TextView tvTitle, WebView webView) {
        // The subclass passes 0 for _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.informationCenterLayout = informationCenterLayout;
        this.rootLayout = rootLayout;
        this.button = button;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}

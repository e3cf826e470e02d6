package com.daltetix.opd.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one notification row. Each field is set once at construction and never reassigned.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {

    public final ImageView imageView;


    public final LinearLayout notificationLayout;


    public final ConstraintLayout rootLayout;


    public final TextView tvBody;


    public final TextView tvNotificationDate;


    public final TextView tvTitle;

    /**
     * tvBody, tvNotificationDate and tvTitle are all TextView, so passing them in the wrong order still
     * compiles and only shows as text in the wrong view.
     */
    protected NotificationListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView, LinearLayout notificationLayout,
        ConstraintLayout rootLayout, TextView tvBody, TextView tvNotificationDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.notificationLayout = notificationLayout;
        this.rootLayout = rootLayout;
        this.tvBody = tvBody;
        this.tvNotificationDate = tvNotificationDate;
        this.tvTitle = tvTitle;
    }
}

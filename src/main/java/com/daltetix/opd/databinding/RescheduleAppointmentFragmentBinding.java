/*
 * Keeps final references to the reschedule screen's views: a ChipGroup, date and slot layouts, a
 * date TextView, a ClickToSelectEditText, a time/date layout, a video-call chip and two navigation
 * chips. A subclass supplies them once through the protected constructor, and they never change
 * afterwards.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

public abstract class RescheduleAppointmentFragmentBinding extends ViewDataBinding {
    public final ChipGroup appointmentTypeGroup;

    public final RelativeLayout dateButtonLayout;

    public final TextView dateTv;

    public final Chip nexButton;

    public final Chip previousButton;

    public final RelativeLayout slotButtonLayout;

    /**
     * Typed as the app's ClickToSelectEditText rather than a plain EditText, so callers can use
     * that class's own members without a cast.
     */
    public final ClickToSelectEditText slotText;

    public final LinearLayout timeDateLayout;

    public final Chip videoCall;

    /**
     * Arguments are positional. nexButton and previousButton are both Chips, and dateButtonLayout
     * and slotButtonLayout are both RelativeLayouts. Swapping either pair compiles but sends taps
     * to the wrong control.
     */
    protected RescheduleAppointmentFragmentBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ChipGroup appointmentTypeGroup, RelativeLayout dateButtonLayout,
          TextView dateTv, Chip nexButton, Chip previousButton,
          RelativeLayout slotButtonLayout, ClickToSelectEditText slotText,
          LinearLayout timeDateLayout, Chip videoCall) {
        // ViewDataBinding receives the binding component, root view and field count before any
        // view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentTypeGroup = appointmentTypeGroup;
        this.dateButtonLayout = dateButtonLayout;
        this.dateTv = dateTv;
        this.nexButton = nexButton;
        this.previousButton = previousButton;
        this.slotButtonLayout = slotButtonLayout;
        this.slotText = slotText;
        this.timeDateLayout = timeDateLayout;
        this.videoCall = videoCall;
    }
}

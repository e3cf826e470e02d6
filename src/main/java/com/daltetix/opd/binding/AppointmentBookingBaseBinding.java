package com.daltetix.opd.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.daltetix.opd.ui.views.ClickToSelectEditText;

/**
 * Base for the booking step. Every field is final and is assigned once by the subclass.
 */
public abstract class AppointmentBookingBaseBinding extends ViewDataBinding {
    public final ChipGroup appointmentTypeGroup;

    public final RelativeLayout dateButtonLayout;

    public final TextView dateText;

    public final Chip nextButton;

    public final Chip previousButton;

    public final RelativeLayout slotButtonLayout;

    public final ClickToSelectEditText slotText;

    public final LinearLayout timeDateLayout;

    public final Chip videoCallChip;

    /**
     * Arguments are positional. nextButton and previousButton are both Chips, and dateButtonLayout
     * and slotButtonLayout are both RelativeLayouts. Swapping either pair compiles but sends taps
     * to the wrong control.
     */
    protected AppointmentBookingBaseBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ChipGroup appointmentTypeGroup, RelativeLayout dateButtonLayout,
          TextView dateText, Chip nextButton, Chip previousButton,
          RelativeLayout slotButtonLayout, ClickToSelectEditText slotText,
          LinearLayout timeDateLayout, Chip videoCallChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentTypeGroup = appointmentTypeGroup;
        this.dateButtonLayout = dateButtonLayout;
        this.dateText = dateText;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.slotButtonLayout = slotButtonLayout;
        this.slotText = slotText;
        this.timeDateLayout = timeDateLayout;
        this.videoCallChip = videoCallChip;
    }
}

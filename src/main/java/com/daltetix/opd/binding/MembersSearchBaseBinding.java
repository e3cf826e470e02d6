package com.daltetix.opd.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Base for the member search step. Every field is final and is assigned once.
 */
public abstract class MembersSearchBaseBinding extends ViewDataBinding {
    public final ChipGroup appointmentTypeGroup;

    public final TextView consultText;

    public final EditText uhidEditText;

    public final Chip nextButton;

    public final Chip previousButton;

    public final RecyclerView membersRecyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * nextButton and previousButton are both Chips, and consultText, titleText and subtitleText
     * are all TextViews. Their order must match the caller exactly.
     */
    protected MembersSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ChipGroup appointmentTypeGroup, TextView consultText, EditText uhidEditText,
          Chip nextButton, Chip previousButton, RecyclerView membersRecyclerView,
          TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentTypeGroup = appointmentTypeGroup;
        this.consultText = consultText;
        this.uhidEditText = uhidEditText;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.membersRecyclerView = membersRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

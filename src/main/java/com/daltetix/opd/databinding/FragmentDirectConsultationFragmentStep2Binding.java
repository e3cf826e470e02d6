/*
 * Holds the views of a consultation step screen: an appointment type ChipGroup, an EditText, next
 * and previous Chips, a member RecyclerView and three text labels. The protected constructor
 * forwards the first three arguments to ViewDataBinding and assigns the rest to final public
 * fields that do not change afterwards.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class FragmentDirectConsultationFragmentStep2Binding extends ViewDataBinding {
    public final ChipGroup appointmentTypeGroup;

    public final TextView consultText;

    public final EditText etUhid;

    /**
     * nextButton and previousButton are adjacent Chip parameters, so passing them reversed
     * compiles and swaps the two navigation actions.
     */
    public final Chip nextButton;

    public final Chip previousButton;

    public final RecyclerView rvMembersList;

    /**
     * titleText and subtitleText, together with consultText earlier in the list, are all TextView
     * and are matched to fields by position only.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    protected FragmentDirectConsultationFragmentStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
          ChipGroup appointmentTypeGroup, TextView consultText, EditText etUhid,
          Chip nextButton, Chip previousButton, RecyclerView rvMembersList,
          TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentTypeGroup = appointmentTypeGroup;
        this.consultText = consultText;
        this.etUhid = etUhid;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.rvMembersList = rvMembersList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

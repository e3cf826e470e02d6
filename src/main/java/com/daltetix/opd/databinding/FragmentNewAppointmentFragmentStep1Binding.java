/*
 * Holds final references to the views of the first new-appointment step: a Chip, a SearchView,
 * three AppCompatButtons, four LinearLayouts, a RecyclerView and two TextViews. The class is
 * abstract and its constructor is protected, so only a subclass can build it. That subclass must
 * supply every view at once, and each field is set exactly once.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public abstract class FragmentNewAppointmentFragmentStep1Binding extends ViewDataBinding {
    public final Chip filterChip;
    public final SearchView searchView;
    public final AppCompatButton closeButton;
    public final LinearLayout buttonLayout;
    public final AppCompatButton secondaryButton;
    public final LinearLayout contentLayout;
    public final AppCompatButton tertiaryButton;
    public final LinearLayout listLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView symptomList;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments match by position, and several share a type: four LinearLayouts, three
     * AppCompatButtons and two TextViews. Swapping two of the same type still compiles but wires
     * the wrong view, and no argument is checked for null.
     */
    protected FragmentNewAppointmentFragmentStep1Binding(Object obj, View root, int i, Chip filterChip, SearchView searchView, AppCompatButton closeButton, LinearLayout buttonLayout, AppCompatButton secondaryButton, LinearLayout contentLayout, AppCompatButton tertiaryButton, LinearLayout listLayout, LinearLayout emptyLayout, RecyclerView symptomList, TextView titleText, TextView subtitleText) {
        super(obj, root, i);
        this.filterChip = filterChip;
        this.searchView = searchView;
        this.closeButton = closeButton;
        this.buttonLayout = buttonLayout;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.tertiaryButton = tertiaryButton;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.symptomList = symptomList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

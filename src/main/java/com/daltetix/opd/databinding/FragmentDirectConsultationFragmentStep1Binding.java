/*
 * Holds the views of a layout with three step buttons, each beside its own LinearLayout, an
 * enclosing step container, a search box, a symptom RecyclerView with header and subheader text,
 * and a Chip. The subclass constructor hands over each view once; nothing here reads or changes
 * them afterwards.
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

/**
 * Base for the symptom steps screen. Every field is final and is set once by the subclass
 * constructor.
 */
public abstract class FragmentDirectConsultationFragmentStep1Binding extends ViewDataBinding {
    /**
     * A Chip rather than an AppCompatButton like the three step buttons, so code that handles all
     * buttons alike must treat this one separately.
     */
    public final Chip nextButton;

    public final SearchView searchView;

    public final AppCompatButton step1Button;

    public final LinearLayout step1Layout;

    public final AppCompatButton step2Button;

    public final LinearLayout step2Layout;

    public final AppCompatButton step3Button;

    public final LinearLayout step3Layout;

    public final LinearLayout stepsLayout;

    public final RecyclerView symptomList;

    public final TextView symptomHeaderText;

    public final TextView symptomSubheaderText;

    /**
     * Parameters are positional. The three AppCompatButton and four LinearLayout arguments share
     * types, so a reordered call still compiles but wires up the wrong step.
     */
    protected FragmentDirectConsultationFragmentStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
          Chip nextButton, SearchView searchView, AppCompatButton step1Button,
          LinearLayout step1Layout, AppCompatButton step2Button, LinearLayout step2Layout,
          AppCompatButton step3Button, LinearLayout step3Layout, LinearLayout stepsLayout,
          RecyclerView symptomList, TextView symptomHeaderText, TextView symptomSubheaderText) {
        // The three leading arguments go unchanged to ViewDataBinding, which must run first; only
        // then are the twelve views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.searchView = searchView;
        this.step1Button = step1Button;
        this.step1Layout = step1Layout;
        this.step2Button = step2Button;
        this.step2Layout = step2Layout;
        this.step3Button = step3Button;
        this.step3Layout = step3Layout;
        // stepsLayout sits between step3Layout and symptomList; taking symptomList's slot by
        // mistake would fail to compile, because that slot is a RecyclerView.
        this.stepsLayout = stepsLayout;
        this.symptomList = symptomList;
        this.symptomHeaderText = symptomHeaderText;
        this.symptomSubheaderText = symptomSubheaderText;
    }
}

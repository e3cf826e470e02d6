/*
 * Resolves a direct-consultation step layout into FragmentDirectConsultationFragmentStep1Binding.
 * The views are three step buttons with their containers, two text labels, a search field, a
 * symptom list and a next chip. The root NestedScrollView is held here. Construction maps thirteen
 * slots, passes twelve to the base in its parameter order, clears the root's tag, records the
 * binding on it and calls invalidateAll. invalidateAll sets the dirty word to 1 and requests a
 * rebind, and executeBindings then zeroes it.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentDirectConsultationFragmentStep1Binding;

/**
 * Binds the symptom steps layout to the views in FragmentDirectConsultationFragmentStep1Binding. There are no variables
 * to bind.
 */
public class FragmentDirectConsultationFragmentStep1BindingImpl extends FragmentDirectConsultationFragmentStep1Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // stepsLayout takes slot 1, then the three step containers and buttons alternate over
        // slots 2 to 7, container first. Slots 8 to 12 are the two labels, the search view, the
        // symptom list and nex_button.
        sViewsWithIds.put(R.id.stepsLayout, 1);
        sViewsWithIds.put(R.id.step1LinearLayout, 2);
        sViewsWithIds.put(R.id.step1Button, 3);
        sViewsWithIds.put(R.id.step2LinearLayout, 4);
        sViewsWithIds.put(R.id.step2Button, 5);
        sViewsWithIds.put(R.id.step3LinearLayout, 6);
        sViewsWithIds.put(R.id.step3Button, 7);
        sViewsWithIds.put(R.id.textView13, 8);
        sViewsWithIds.put(R.id.textView12, 9);
        sViewsWithIds.put(R.id.searchView, 10);
        sViewsWithIds.put(R.id.symptom_list, 11);
        sViewsWithIds.put(R.id.nex_button, 12);
    }

    private final NestedScrollView mRootView;

    /**
     * Starts at -1, so a pass is reported pending from the start.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public FragmentDirectConsultationFragmentStep1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve ids plus the root give 13 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDirectConsultationFragmentStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base lists nex_button (slot 12) and searchView (slot 10) first, then each step
        // button before its container. For example, step1Button at slot 3 precedes
        // step1LinearLayout at slot 2.
        super(bindingComponent, root, 0
            , (Chip) bindings[12]
            , (SearchView) bindings[10]
            , (AppCompatButton) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatButton) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Slot 0 goes to no base parameter, so it is cast to the root NestedScrollView here.
        this.mRootView = (NestedScrollView) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}

/*
 * Binds the first appointment step, inside a NestedScrollView root: a steps bar of three buttons
 * in three rows, two text views, a search view, a symptom list and a next chip. The public
 * constructor maps thirteen slots, and the private one passes twelve to the superclass and keeps
 * the root. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object lock, while setVariable and onFieldChange bind nothing.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.FragmentNewAppointmentFragmentStep1Binding;

public class FragmentNewAppointmentFragmentStep1BindingImpl extends FragmentNewAppointmentFragmentStep1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 12. Slot 0 has no entry; it is the root, located by its binding tag.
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

    /**
     * All 64 bits stay set until invalidateAll lowers the value to 1, so the binding counts as
     * pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView scrollView;

    public FragmentNewAppointmentFragmentStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots run from index 0 up to nex_button at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewAppointmentFragmentStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: nex_button (12) and searchView (10) come first,
        // and textView12 (slot 9) is passed before textView13 (slot 8).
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
        this.scrollView = (NestedScrollView) bindings[0];
            // The root's binding tag is cleared once it has been mapped, and setRootTag then
            // attaches this binding to root.
            this.scrollView.setTag(null);
                setRootTag(root);
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                        mDirtyFlags = 0x1L;
                    }
                    // Schedules executeBindings, which only clears the flag because no expressions
                    // exist.
                    requestRebind();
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
                            public boolean setVariable(int variableId, @Nullable
                                                         Object variable)  {
                                // No variable is stored, and true comes back for any id.
                                boolean variableSet = true;
                            return variableSet;
                        }

                                @Override
                                protected boolean onFieldChange(int localFieldId,
                                                                  Object object, int fieldId) {
                                    // No fields are observed, so false tells the base class not to
                                    // request a rebind.
                                    switch (localFieldId) {
                                    }
                                    return false;
                                }

                                    @Override
                                    protected void executeBindings() {
                                            long dirtyFlags = 0;
                                            // Taking the value and zeroing it in one locked block
                                            // keeps an invalidateAll that arrives in between from
                                            // being lost.
                                            synchronized(this) {
                                                dirtyFlags = mDirtyFlags;
                                                mDirtyFlags = 0;
                                            }
                                            }
}

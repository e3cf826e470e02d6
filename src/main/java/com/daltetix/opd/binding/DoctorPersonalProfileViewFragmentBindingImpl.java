/*
 * Binds the doctor profile layout, with its header texts, availability labels, tabs and pager,
 * onto the parent's fields. mapBindings gathers the root ConstraintLayout and 14 views by id into
 * a 15-slot array. The private constructor passes slots 1 to 14 to the parent and keeps slot 0 in
 * rootLayout. Construction ends with invalidateAll, so one rebind is requested. With no variables
 * or observed fields, executeBindings only clears the dirty flag that hasPendingBindings reports.
 */
package com.daltetix.opd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daltetix.opd.R;
import com.daltetix.opd.databinding.DoctorPersonalProfileViewFragmentBinding;

public class DoctorPersonalProfileViewFragmentBindingImpl extends DoctorPersonalProfileViewFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root ConstraintLayout and these take 1 to 14, so mapBindings gets a count
        // of 15.
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.tvDoctorName, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.hospitalNameTextView, 4);
        sViewsWithIds.put(R.id.textView14, 5);
        sViewsWithIds.put(R.id.educationLanguages, 6);
        sViewsWithIds.put(R.id.degreeTextView, 7);
        sViewsWithIds.put(R.id.skills, 8);
        sViewsWithIds.put(R.id.languageSpoken, 9);
        sViewsWithIds.put(R.id.languages, 10);
        sViewsWithIds.put(R.id.inperson_view_availability_chart, 11);
        sViewsWithIds.put(R.id.video_view_availability_chart, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    /**
     * -1 sets every bit, so a rebind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    public DoctorPersonalProfileViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DoctorPersonalProfileViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the dashboard bindings, the arguments here run in slot order 1 to 14. Slot 1 must
        // be an ImageView, 6 a LinearLayout, 13 a TabLayout and 14 a ViewPager, and the rest
        // TextViews, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TabLayout) bindings[13]
            , (ViewPager) bindings[14]
            );
        // The parent has no field for the root, so it is held here. Its tag is cleared before
        // setRootTag records this binding on root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write shares the lock used by executeBindings and hasPendingBindings.
                // requestRebind is called only after the lock is released.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since no variable feeds executeBindings.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there are no cases and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The reset shares the lock with invalidateAll's write. After the pass, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    }

/*
 * Binds the activity_detail_result layout to its two variables. Setters store a value, set its bit
 * in mDirtyFlags under the lock and request a rebind. executeBindings later swaps the flags to
 * zero and uses masks to write answer into etContent and to turn isEditStatus into the visibility
 * of llSubmit. invalidateAll sets its own bit, which both masks include, so every bound view is
 * written.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.LightingAnimationView;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_detail_result: answer is written into its views; isEditStatus
 * shows or hides its view.
 */
public class ActivityDetailResultBindingImpl extends ActivityDetailResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent here because etContent and llSubmit are reached through binding
        // tags rather than ids; the named views start at 3.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.result_des, 4);
        sViewsWithIds.put(R.id.ns_scroll_view, 5);
        sViewsWithIds.put(R.id.words_tv, 6);
        sViewsWithIds.put(R.id.iv_flow_indicator, 7);
        sViewsWithIds.put(R.id.tv_copy, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
        sViewsWithIds.put(R.id.repeat_btn, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDetailResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDetailResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LightingAnimationView) bindings[7]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TitleBar) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags of the two views that expressions write to, as was done for the
        // root above.
        this.etContent.setTag(null);
        this.llSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; after construction it makes the first executeBindings
                // write both views.
                mDirtyFlags = 0x4L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id; an unknown id returns false and changes nothing.
        if (BR.answer == variableId) {
            setAnswer((String) variable);
        }
        else if (BR.isEditStatus == variableId) {
            setIsEditStatus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable String Answer) {
        // The value is stored before the bit is set, so the rebind that the bit triggers reads the
        // new value.
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that answer changed, then schedules the rebind.
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }

    @Override
    public void setIsEditStatus(@Nullable Boolean IsEditStatus) {
        this.mIsEditStatus = IsEditStatus;
        synchronized(this) {
            // Sets bit 0x2 only, so a later executeBindings skips etContent unless 0x1 or 0x4 is
            // also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEditStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String answer = mAnswer;
        Boolean isEditStatus = mIsEditStatus;
        // 0 equals View.VISIBLE, but it is only used after the 0x6 branch below assigns it.
        int llSubmitVisibility = 0;

        // 0x6 covers isEditStatus or invalidate. For example, after setIsEditStatus(true) alone
        // the flags are 0x2, so this branch and the visibility write run, while the 0x5 test fails
        // and etContent is untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so a null isEditStatus hides llSubmit with GONE.
            llSubmitVisibility = ViewDataBinding.safeUnbox(isEditStatus) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The library adapter leaves etContent alone when its text already equals answer.
            TextViewBindingAdapter.setText(this.etContent, answer);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llSubmit.setVisibility(llSubmitVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): isEditStatus
        flag 2 (0x4L): null
    flag mapping end*/
}

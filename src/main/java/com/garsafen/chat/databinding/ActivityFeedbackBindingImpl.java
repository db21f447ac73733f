/*
 * Wires activity_feedback's two variables to two views that only this class holds. The constructor
 * maps nine views, gives six to the base class, keeps the root, the order LinearLayout and the
 * hint TextView, then schedules a full rebind. Setters store the value, set a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and writes orderSelectHint into
 * the TextView and showOrderLayout's visibility onto the LinearLayout, each only when its own bits
 * are set.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_feedback: orderSelectHint is written into its views;
 * showOrderLayout shows or hides its view.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Named views take slots 3 to 8. Slots 0 to 2 are the root and the two views the bindings
        // write to, which are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback_content, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
        sViewsWithIds.put(R.id.recycle_view_upload, 6);
        sViewsWithIds.put(R.id.et_order, 7);
        sViewsWithIds.put(R.id.tv_btn, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Its visibility comes from showOrderLayout.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Its text comes from orderSelectHint.
     */
    @NonNull
    private final TextView mboundView2;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8. The size must be one more than tv_btn's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, to match onFieldChange returning false.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TitleBar) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // The tags of the root and the two bound views are set to null once they are in the array.
        this.mboundView2.setTag(null);
        // Links this binding to the root so that later lookups from the view return this instance.
        setRootTag(root);
        // Comes after every field is assigned, because the rebind touches mboundView1 and
        // mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x6 masks, so a full invalidation writes the
                // text and the visibility.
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
        // Unknown ids return false. A value of the wrong type throws at the cast.
        if (BR.orderSelectHint == variableId) {
            setOrderSelectHint((String) variable);
        }
        else if (BR.showOrderLayout == variableId) {
            setShowOrderLayout((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderSelectHint(@Nullable String OrderSelectHint) {
        this.mOrderSelectHint = OrderSelectHint;
        synchronized(this) {
            // Bits are ORed in, so pending changes add up to one binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderSelectHint);
        super.requestRebind();
    }

    @Override
    public void setShowOrderLayout(@Nullable Boolean ShowOrderLayout) {
        this.mShowOrderLayout = ShowOrderLayout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showOrderLayout);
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
            // Copy and clear under the setters' lock, so any update made while binding starts a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderSelectHint = mOrderSelectHint;
        Boolean showOrderLayout = mShowOrderLayout;
        int orderLayoutVisibility = 0;

        // 0x6 means showOrderLayout changed or everything was invalidated. For example, flags 0x1
        // from setOrderSelectHint alone fail this test (0x1 & 0x6 = 0) and pass the text test (0x1
        // & 0x5 = 1).
        if ((dirtyFlags & 0x6L) != 0) {
            // A null Boolean unboxes to false and gives View.GONE.
            orderLayoutVisibility = ViewDataBinding.safeUnbox(showOrderLayout) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, orderSelectHint);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applied only under the same mask that computed the value. Otherwise the default 0
            // (View.VISIBLE) would be written.
            this.mboundView1.setVisibility(orderLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderSelectHint
        flag 1 (0x2L): showOrderLayout
        flag 2 (0x4L): null
    flag mapping end*/
}

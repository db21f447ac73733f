/*
 * Keeps the title TextView of an adapter_item_creator_video row in step with a CategoryBean.
 * setBean, or a change notice for all of the bean's properties, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes the bits, reads the title and writes it to the
 * view. The bits are shared by those callers and the binding pass, so they are only touched under
 * the object's lock.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.CategoryBean;

/**
 * Binds the variables of adapter_item_creator_video: bean is written into its views.
 */
public class AdapterItemCreatorVideoBindingImpl extends AdapterItemCreatorVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public AdapterItemCreatorVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the title TextView, 2 the view with id
        // layout_view, which goes to the superclass as a LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterItemCreatorVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is kept for the bean.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs even if setBean is never called; that pass sets the title to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id but BR.bean returns false, and a value that is not a CategoryBean fails the cast.
        if (BR.bean == variableId) {
            setBean((CategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CategoryBean Bean) {
        // The new bean is tied to slot 0 before the field changes, so its change notices reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending full-refresh bit 0x2 alongside the bean bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((CategoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CategoryBean Bean, int fieldId) {
        // A notice for one named property returns false and leaves the title as it is; only
        // BR._all marks the bean dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a setBean made during the pass
            // leave a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryBean bean = mBean;
        String titleText = null;

        // After invalidateAll the bits are 0x2, and 0x2 & 0x3 is 2, so the title is read; a null
        // bean leaves titleText null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                titleText = bean.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

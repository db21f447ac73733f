/*
 * Fills the base view fields from item_subscribe_pay_model and applies wxSelected to the two pay
 * rows. setWxSelected, or setVariable with BR.wxSelected, stores the value and raises bit 0x1,
 * while invalidateAll raises 0x2. executeBindings takes and clears the bits under the instance
 * lock and updates both rows when either bit is set.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;

/**
 * Binds the variables of item_subscribe_pay_model: wxSelected sets the selected state.
 */
public class ItemSubscribePayModelBindingImpl extends ItemSubscribePayModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The check boxes are looked up by id into slots 3 and 4; slots 0 to 2, the root and the
        // two rows, come from the views the layout tags for binding, which is why those three get
        // setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ck_wx, 3);
        sViewsWithIds.put(R.id.ck_zfb, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSubscribePayModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubscribePayModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the check boxes at 3 and 4 come first, then the
        // rows at 1 and 2.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPayWx.setTag(null);
        this.rlPayZfb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which the 0x3 mask in executeBindings still
                // catches before wxSelected is ever set.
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
        if (BR.wxSelected == variableId) {
            // Any other id returns false; a value that is not a Boolean throws ClassCastException
            // in this cast.
            setWxSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWxSelected(@Nullable Boolean WxSelected) {
        this.mWxSelected = WxSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wxSelected);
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
        Boolean wxSelected = mWxSelected;

        // safeUnbox turns null into false, so exactly one row ends up selected: true selects
        // rlPayWx, while false or null selects rlPayZfb.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlPayWx.setSelected(ViewDataBinding.safeUnbox(wxSelected));
            this.rlPayZfb.setSelected(!ViewDataBinding.safeUnbox(wxSelected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wxSelected
        flag 1 (0x2L): null
    flag mapping end*/
}

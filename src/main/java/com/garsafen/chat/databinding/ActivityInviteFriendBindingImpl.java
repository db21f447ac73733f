/*
 * Wires the invite-friend screen's views into its binding. The constructor resolves the root
 * FrameLayout and nine views by key and passes them to the parent in slot order. setVariable
 * routes the bean id to setBean, but setBean only stores the value: it sets no dirty bit, sends no
 * notification and asks for no rebind. executeBindings writes no view, so the bean never changes
 * what is shown; screen code must fill these views itself.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.InviteFriendBean;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_invite_friend: bean is only stored.
 */
public class ActivityInviteFriendBindingImpl extends ActivityInviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys map to slots 1 to 9, in the same order as the parent constructor's view parameters;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_qr_code, 2);
        sViewsWithIds.put(R.id.fl_invite_code_copy, 3);
        sViewsWithIds.put(R.id.tv_invite_code, 4);
        sViewsWithIds.put(R.id.fl_invite_url_copy, 5);
        sViewsWithIds.put(R.id.tv_invite_url, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
        sViewsWithIds.put(R.id.fl_invite_record, 8);
        sViewsWithIds.put(R.id.fl_empty, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityInviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the bean is never registered; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared once its view has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists; it marks a pass that has nothing to write.
                mDirtyFlags = 0x1L;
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
        // Any id other than bean returns false, so asking for a variable from another layout
        // reports that it was not used.
        if (BR.bean == variableId) {
            // A value that is not an InviteFriendBean fails with ClassCastException here.
            setBean((InviteFriendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable InviteFriendBean Bean) {
        // Only assigns the field. No flag, notification or rebind follows, so views stay as they
        // were and getBean returns this value.
        this.mBean = Bean;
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
            // Zeroing the flags is the whole pass; the bean is not read.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

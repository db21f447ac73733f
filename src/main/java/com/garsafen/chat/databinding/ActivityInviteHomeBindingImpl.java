/*
 * Wires the invite-home screen's views into its binding. The constructor resolves the root
 * ConstraintLayout and fifteen views by key and passes them to the parent in slot order.
 * setVariable routes the bean id to setBean, which only stores the value: it sets no dirty bit,
 * sends no notification and asks for no rebind. executeBindings writes no view, so every count,
 * amount and visibility on this screen is set by screen code through the parent's fields.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.InviteHomeBean;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_invite_home: bean is only stored.
 */
public class ActivityInviteHomeBindingImpl extends ActivityInviteHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys map to slots 1 to 15 in the parent constructor's parameter order; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_barrage, 2);
        sViewsWithIds.put(R.id.fl_invite_record, 3);
        sViewsWithIds.put(R.id.tv_invite_people_num, 4);
        sViewsWithIds.put(R.id.tv_can_withdraw_money, 5);
        sViewsWithIds.put(R.id.tv_already_withdraw_money, 6);
        sViewsWithIds.put(R.id.tv_daily_money, 7);
        sViewsWithIds.put(R.id.tv_month_money, 8);
        sViewsWithIds.put(R.id.tv_up_month_money, 9);
        sViewsWithIds.put(R.id.tv_btn_invite, 10);
        sViewsWithIds.put(R.id.btn_withdraw, 11);
        sViewsWithIds.put(R.id.tv_withdraw_record, 12);
        sViewsWithIds.put(R.id.tv_invite_explain, 13);
        sViewsWithIds.put(R.id.gp_ids, 14);
        sViewsWithIds.put(R.id.fl_empty, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityInviteHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInviteHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the bean is never registered; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (AutoScrollVerticalTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (Group) bindings[14]
            , (FrameLayout) bindings[15]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once its view has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments; the pass it schedules only clears flag 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a pass is pending, even though that pass writes nothing.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than bean returns false, so a variable meant for another layout is reported
        // as unused.
        if (BR.bean == variableId) {
            // A value that is not an InviteHomeBean fails with ClassCastException at this cast.
            setBean((InviteHomeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable InviteHomeBean Bean) {
        // Only assigns the field. No flag, notification or rebind follows, so views keep their
        // current content and getBean returns this value.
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
            // Zeroing the flags is the whole pass; the bean is never read here.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

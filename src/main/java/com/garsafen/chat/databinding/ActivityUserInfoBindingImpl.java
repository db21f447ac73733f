/*
 * Shows a UserBean's user ID and mobile number in two TextViews, and refreshes them when the bean
 * is replaced or reports a change to all its properties. setUserInfoBean registers the bean in
 * observed slot 0, stores it, sets flag 0x1 and requests a rebind. onFieldChange routes
 * notifications from slot 0 to onChangeUserInfoBean, which sets the same flag. executeBindings
 * then reads both strings from the current bean and writes them with
 * TextViewBindingAdapter.setText. mapBindings fills seven slots: 0 is the root, 1 and 2 are the
 * two text views, and 3 to 6 are the IDs in sViewsWithIds.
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
import com.garsafen.chat.bean.UserBean;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_user_info: userInfoBean is written into its views.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.userinfo_id, 4);
        sViewsWithIds.put(R.id.fl_bind_phone, 5);
        sViewsWithIds.put(R.id.userinfo_wx, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the slot that updateRegistration uses for
        // userInfoBean.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (TitleBar) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserId.setTag(null);
        // Slot 2 has no ID and no public field; it is reachable only here and receives the mobile
        // number.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. executeBindings masks with 0x3, so this alone
                // rewrites both texts.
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
        if (BR.userInfoBean == variableId) {
            setUserInfoBean((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoBean(@Nullable UserBean UserInfoBean) {
        // Moves the slot-0 observation from the previous bean to this one before the value is
        // stored and the rebind is requested.
        updateRegistration(0, UserInfoBean);
        this.mUserInfoBean = UserInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfoBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoBean((UserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoBean(UserBean UserInfoBean, int fieldId) {
        // Only BR._all marks the binding dirty. A notification that names a single property
        // returns false and leaves the texts as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserBean userInfoBean = mUserInfoBean;
        String tvUserIdText = null;
        String mobileText = null;

        // If the bean is null, both reads are skipped and both strings stay null. For example, a
        // bean whose getMobile returns null still gets its ID written, and the mobile view
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (userInfoBean != null) {
                tvUserIdText = userInfoBean.getUserId();
            }
            if (userInfoBean != null) {
                mobileText = userInfoBean.getMobile();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the reads, so the views get exactly the strings computed
            // above, including null.
            TextViewBindingAdapter.setText(this.tvUserId, tvUserIdText);
            TextViewBindingAdapter.setText(this.mboundView2, mobileText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoBean
        flag 1 (0x2L): null
    flag mapping end*/
}

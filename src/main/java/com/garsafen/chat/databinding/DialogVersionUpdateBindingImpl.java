/*
 * Binds an AppUpdateBean to a version-update dialog: the bean's update text, its download progress
 * as a bar and as a label, and its version code behind a fixed prefix; tvBtnNo is hidden for
 * forced upgrades. setBean, or an observed change on the bean, sets bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. Either path then asks for a rebind. Later, executeBindings takes and
 * clears the flags under the lock and pushes fresh values into the views whenever they overlap
 * 0x3.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.AppUpdateBean;

import unnamed.StringIntConcat;

public class DialogVersionUpdateBindingImpl extends DialogVersionUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the views that carry no bound value fixed slots 6 to 10 of the bindings array, so
        // the constructor can take them by index next to the root and bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_main_people, 7);
        sViewsWithIds.put(R.id.scroll_view_deal, 8);
        sViewsWithIds.put(R.id.tv_btn, 9);
        sViewsWithIds.put(R.id.fl_update_progress, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogVersionUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has eleven slots, indices 0 to 10, filled by scanning the inflated
        // root; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setBean uses to register the
        // bean.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[4]
            , (ScrollView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and the five views that receive values have their tags cleared; the views
        // mapped by id keep theirs.
        this.mboundView0.setTag(null);
        this.progressBarH.setTag(null);
        this.tvBtnNo.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvProgress.setTag(null);
        this.tvUpdateContent.setTag(null);
        setRootTag(root);
        // Starting with a rebind fills every view before any bean is set: null texts, progress 0,
        // and tvBtnNo visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; 0x2 still
                // passes the 0x3 check in executeBindings, so a full pass runs either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setBean reports through
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (4 == variableId) {
            setBean((AppUpdateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable AppUpdateBean Bean) {
        // Registers the new bean as observed local field 0 before storing it, so later property
        // changes on it reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules a rebind rather than binding now; the views change only when executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean registered in setBean, and there are no other observed
                // fields, so every other id returns false.
                return onChangeBean((AppUpdateBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(AppUpdateBean Bean, int fieldId) {
        // Only field id 0 marks the bean dirty and returns true to ask for a rebind; a change
        // reported with any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setBean that lands while
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanUpdateContent = null;
        int beanProgress = 0;
        int beanVersionCode = 0;
        String versionText = null;
        AppUpdateBean Bean = mBean;
        int btnNoVisibility = 0;
        String progressText = null;
        int beanForceUpgrade = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay: null update text, progress 0, version code 0
                // and forceUpgrade 0.
                if (Bean != null) {
                    // read bean.updateContent
                    beanUpdateContent = Bean.getUpdateContent();
                    // read bean.progress
                    beanProgress = Bean.getProgress();
                    // read bean.versionCode
                    beanVersionCode = Bean.getVersionCode();
                    // read bean.forceUpgrade
                    beanForceUpgrade = Bean.getForceUpgrade();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanForceUpgrade == 1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.progress + (@string/update_progress_sign)
                progressText = beanProgress + tvProgress.getResources().getString(R.string.update_progress_sign);
                // read 最新版本：bean.versionCode
                versionText = StringIntConcat.concatWithInt("\u6700\u65b0\u7248\u672c\uff1a", beanVersionCode);
            // forced upgrades hide the "no" button
            btnNoVisibility = ((beanForceUpgrade == 1) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: progress 45, versionCode 120 and forceUpgrade 1 give a bar at 45, a label of 45
        // followed by the update_progress_sign string, the prefix joined to 120 by
        // StringIntConcat.concatWithInt, and a hidden tvBtnNo; forceUpgrade 0, or any value but 1,
        // shows it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBarH.setProgress(beanProgress);
            this.tvBtnNo.setVisibility(btnNoVisibility);
            TextViewBindingAdapter.setText(this.tvNewVersion, versionText);
            TextViewBindingAdapter.setText(this.tvProgress, progressText);
            TextViewBindingAdapter.setText(this.tvUpdateContent, beanUpdateContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.forceUpgrade != 1
        flag 3 (0x8L): bean.forceUpgrade == 1
    flag mapping end*/
}

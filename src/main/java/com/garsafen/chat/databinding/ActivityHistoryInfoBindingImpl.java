/*
 * Keeps the history-info screen in step with three variables and redraws only the views whose
 * inputs changed. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, then writes the content text
 * and two visibilities for whichever bits were set. The bean is also registered as observed field
 * 0, so a notification for all its properties marks it dirty again through onFieldChange. The
 * constructor ends with invalidateAll, so the first pass writes all three views even if no
 * variable was ever set.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.CreateHistoryBean;
import com.garsafen.chat.view.EmptyView;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_history_info: bean is written into its views; isEditStatus shows
 * or hides its view; showMakeVideo shows or hides its view.
 */
public class ActivityHistoryInfoBindingImpl extends ActivityHistoryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id key to its slot in the bindings array, 4 to 8. Slots 1 to 3 are not
        // listed here; they hold the three views the constructor later clears the tags of.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
        sViewsWithIds.put(R.id.submit_btn, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHistoryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: root at 0, three bound views at 1 to 3, and the five id views at 4
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the bean, registered in setBean
        // and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (EmptyView) bindings[6]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (ScrollView) bindings[5]
            , (View) bindings[8]
            , (TitleBar) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags the views were found by leaves the bound views with no leftover tag.
        this.mboundView0.setTag(null);
        this.etContent.setTag(null);
        this.llSubmit.setTag(null);
        this.clMakeVideo.setTag(null);
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules the pass that
        // writes those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which belongs to no variable. Every mask in executeBindings
                // contains it (0x9, 0xa, 0xc), so this one bit redraws all three views.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((CreateHistoryBean) variable);
        }
        else if (BR.isEditStatus == variableId) {
            setIsEditStatus((Boolean) variable);
        }
        else if (BR.showMakeVideo == variableId) {
            setShowMakeVideo((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CreateHistoryBean Bean) {
        // Registers the new bean as observed field 0 before storing it, so later notifications
        // from it reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0. Combined with flag 3 it forms mask 0x9, which guards the content text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setIsEditStatus(@Nullable Boolean IsEditStatus) {
        // Only stored, not observed. Bit 0x2 together with 0x8 forms mask 0xa, which guards the
        // submit row.
        this.mIsEditStatus = IsEditStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEditStatus);
        super.requestRebind();
    }

    @Override
    public void setShowMakeVideo(@Nullable Boolean ShowMakeVideo) {
        // Bit 0x4 together with 0x8 forms mask 0xc, which guards the make-video block.
        this.mShowMakeVideo = ShowMakeVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showMakeVideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((CreateHistoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CreateHistoryBean Bean, int fieldId) {
        // Only a change reported for every property (BR._all) marks the bean dirty. Any
        // single-property id returns false and triggers no redraw.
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
            // Copying and zeroing under the lock means a setter running meanwhile sets a fresh bit
            // for the next pass instead of having it wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateHistoryBean bean = mBean;
        Boolean isEditStatus = mIsEditStatus;
        Boolean showMakeVideo = mShowMakeVideo;
        String etContentText = null;
        // These defaults are only read when their mask bit is set, and in that case they have
        // already been replaced.
        int llSubmitVisibility = 0;
        int clMakeVideoVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null bean leaves etContentText null, and that null is still passed to the text
            // adapter below.
            if (bean != null) {
                etContentText = bean.getContent();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so null hides the row. Example: after
            // setIsEditStatus(true), dirty is 0x2, 0x2 & 0xa is nonzero, and the row becomes
            // VISIBLE.
            llSubmitVisibility = ViewDataBinding.safeUnbox(isEditStatus) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Same rule as above: null or false gives GONE, true gives VISIBLE.
            clMakeVideoVisibility = ViewDataBinding.safeUnbox(showMakeVideo) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Written only when bit 0x1 or 0x8 is set, so a change to either Boolean alone leaves
            // the typed text untouched.
            TextViewBindingAdapter.setText(this.etContent, etContentText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.llSubmit.setVisibility(llSubmitVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clMakeVideo.setVisibility(clMakeVideoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): isEditStatus
        flag 2 (0x4L): showMakeVideo
        flag 3 (0x8L): null
    flag mapping end*/
}

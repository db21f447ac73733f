/*
 * Keeps one dirty-flag word that records what the views still need. Bit 0x1 is set when
 * showSecondMakeVideo changes, and bit 0x2 is set when everything is invalidated. The setter and
 * invalidateAll set a bit under the object lock and ask ViewDataBinding for a rebind. Later,
 * executeBindings takes and clears all bits in one step. If either bit was set, it turns the
 * Boolean into VISIBLE or GONE on tvSecondMakeVideo. The other views are only located and are
 * never written.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.gsyvideo.PreViewGSYVideoPlayer;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_make_video_player: showSecondMakeVideo shows or hides its view.
 */
public class ActivityMakeVideoPlayerBindingImpl extends ActivityMakeVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, and slot 0 is the root. tvSecondMakeVideo
        // is not listed here, yet it takes slot 1 and has its tag cleared below, so mapBindings
        // finds it by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.gsy_video, 3);
        sViewsWithIds.put(R.id.rl_save, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMakeVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 5 slots: the root, the tagged
        // TextView and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMakeVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots, e.g. slot 3 holds gsy_video and goes to the player
        // parameter. A mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (PreViewGSYVideoPlayer) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TitleBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the TextView carried lookup tags. Clearing them frees the view tag, and
        // setRootTag then lets bind find this binding from root.
        this.mboundView0.setTag(null);
        this.tvSecondMakeVideo.setTag(null);
        setRootTag(root);
        // Forces the first rebind, so the TextView gets a visibility even if the variable is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. Bit 0x2 alone is enough because
                // executeBindings tests both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than showSecondMakeVideo. A value that is not a Boolean fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showSecondMakeVideo == variableId) {
            setShowSecondMakeVideo((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSecondMakeVideo(@Nullable Boolean ShowSecondMakeVideo) {
        // The field is written before the bit is set, so a rebind that sees bit 0x1 reads the new
        // value. notifyPropertyChanged then informs observers of this property.
        this.mShowSecondMakeVideo = ShowSecondMakeVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSecondMakeVideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // rebind sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showSecondMakeVideo = mShowSecondMakeVideo;
        int tvSecondMakeVideoVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so null and FALSE both give GONE. For example,
            // dirtyFlags 0x1 with TRUE gives VISIBLE.
            tvSecondMakeVideoVisibility = ViewDataBinding.safeUnbox(showSecondMakeVideo) ? View.VISIBLE : View.GONE;
        }
        // When neither bit is set, e.g. a pass with dirtyFlags 0, the view keeps its current
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSecondMakeVideo.setVisibility(tvSecondMakeVideoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSecondMakeVideo
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires fragment_ai_paint and keeps tvIntegral's visibility in step with hasPayIntegralPermission.
 * mapBindings fills an eight-slot array: slot 0 is the root LinearLayout, and slot 1 is
 * tvIntegral, which has no entry in sViewsWithIds and is found through its binding tag. Slots 2 to
 * 7 come from the id table. Bit 0x1 marks a changed variable and 0x2 a full invalidation. Setters
 * and invalidateAll raise bits and request a rebind, and executeBindings later takes the bits and
 * applies VISIBLE or GONE.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.SubscribeButton;
import com.garsafen.chat.view.TabLayoutWrap;

/**
 * Binds the variables of fragment_ai_paint: hasPayIntegralPermission shows or hides its view.
 */
public class FragmentAiPaintBindingImpl extends FragmentAiPaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slots 0 and 1 hold the root and tvIntegral.
        sViewsWithIds.put(R.id.iv_bg_top, 2);
        sViewsWithIds.put(R.id.tv_my_works, 3);
        sViewsWithIds.put(R.id.tv_completed_works, 4);
        sViewsWithIds.put(R.id.btn_subscribe, 5);
        sViewsWithIds.put(R.id.tab_layout_wrap, 6);
        sViewsWithIds.put(R.id.view_page, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAiPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, tvIntegral and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAiPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order (btnSubscribe is slot 5, tvIntegral slot 1),
        // so each cast must match the table above.
        super(bindingComponent, root, 0
            , (SubscribeButton) bindings[5]
            , (ImageView) bindings[2]
            , (TabLayoutWrap) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ViewPager) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvIntegral is the only view bound to an expression; its marker tag is cleared here, just
        // as the root's is.
        this.tvIntegral.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full first pass: executeBindings tests the mask 0x3, so
                // visibility is applied even if the variable was never set.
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
        // Any other id returns false and changes nothing; a non-Boolean value for this id fails
        // the cast with a ClassCastException.
        if (BR.hasPayIntegralPermission == variableId) {
            setHasPayIntegralPermission((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasPayIntegralPermission(@Nullable Boolean HasPayIntegralPermission) {
        // The value is stored before the flag is raised, so the pass that follows reads the new
        // value.
        this.mHasPayIntegralPermission = HasPayIntegralPermission;
        synchronized(this) {
            // Using OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change; it does not touch tvIntegral.
        notifyPropertyChanged(BR.hasPayIntegralPermission);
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
        // Read after the flags are cleared, so a set that races with this pass raises 0x1 again
        // and a later pass picks up the newest value.
        Boolean hasPayIntegralPermission = mHasPayIntegralPermission;
        int tvIntegralVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so null or FALSE gives GONE and TRUE gives VISIBLE.
            tvIntegralVisibility = ViewDataBinding.safeUnbox(hasPayIntegralPermission) ? View.VISIBLE : View.GONE;
        }
        // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so visibility is
        // written; with no bit set, the view keeps its current state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvIntegral.setVisibility(tvIntegralVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasPayIntegralPermission
        flag 1 (0x2L): null
    flag mapping end*/
}

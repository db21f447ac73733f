/*
 * Keeps one video category row in step with a SubscribeVideoCategory bean: its title, its position
 * number, and colors that switch between selected and unselected resources. Setting the bean, or
 * an observable change on the bean, raises bit 0x1 of mDirtyFlags and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings then copies and clears those flags under the
 * instance lock and, if either bit is set, reads the bean and pushes text and colors to the
 * triangle, name and position views. Every read and write of the flags happens inside synchronized
 * blocks, so a change that arrives during a binding pass sets fresh bits instead of being wiped.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.base.view.rounded.RoundedConstraintLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.SubscribeBean;
import com.garsafen.chat.view.TriangleView;

import unnamed.StringIntConcat;

public class AdapterSubscribeVideoCategoryBindingImpl extends AdapterSubscribeVideoCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RoundedConstraintLayout mboundView0;

    @NonNull
    private final TriangleView mboundView1;
    /**
     * Pending work as bits: 0x1 means the bean or one of its observed fields changed, and 0x2
     * means everything must be rebound; zero means the views are current.
     */
    private long mDirtyFlags;

    public AdapterSubscribeVideoCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is scanned into four slots: the root at 0, the triangle at 1, and the two
        // text views at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterSubscribeVideoCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[2]);
        // Starts with every bit set while the views are being wired up; invalidateAll at the end
        // replaces this with the full-rebind bit 0x2.
        this.mDirtyFlags = -1L;
        RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) bindings[0];
        this.mboundView0 = roundedConstraintLayout;
        // Clearing the tags removes the markers mapBindings used to find these views.
        roundedConstraintLayout.setTag(null);
        TriangleView triangleView = (TriangleView) bindings[1];
        this.mboundView1 = triangleView;
        triangleView.setTag(null);
        this.tvName.setTag(null);
        this.tvPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ID 4 is the bean, the same ID setBean passes to notifyPropertyChanged. Any
        // other ID returns false to show it was not handled, and a value that is not a
        // SubscribeVideoCategory throws ClassCastException.
        if (4 == variableId) {
            setBean((SubscribeBean.SubscribeVideoCategory) variable);
            return true;
        }
        return false;
    }

    @Override // com.garsafen.chat.databinding.AdapterSubscribeVideoCategoryBinding
    public void setBean(@Nullable SubscribeBean.SubscribeVideoCategory Bean) {
        // Registers the bean in observer slot 0, so later property changes on it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local ID is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBean((SubscribeBean.SubscribeVideoCategory) object, fieldId);
    }

    private boolean onChangeBean(SubscribeBean.SubscribeVideoCategory Bean, int fieldId) {
        // Only field ID 0 marks the bean dirty; a change reported with any other field ID returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock, so a setter that runs after this point raises new bits
        // and causes another pass instead of having its bits cleared by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubscribeBean.SubscribeVideoCategory bean = this.mBean;
        String name = null;
        int triangleColor = 0;
        int positionColor;
        int nameColor;
        String positionText;
        // bit 0x1: bean changed, bit 0x2: full rebind
        if ((dirtyFlags & 3) != 0) {
            boolean selected;
            int position;
            // With no bean, the row falls back to unselected colors, a null title and position 0.
            if (bean != null) {
                selected = bean.getSelected();
                name = bean.getTitle();
                position = bean.getPosition();
            } else {
                selected = false;
                position = 0;
            }
            if (selected) {
                dirtyFlags |= 8L | 32L | 128L;
            } else {
                dirtyFlags |= 4L | 16L | 64L;
            }
            // Each color is resolved against its own target view. For example, when selected is
            // true, the triangle and the position text both take
            // sub_category_position_select_color, and the name takes
            // sub_category_content_select_color.
            triangleColor = selected ? ViewDataBinding.getColorFromResource(this.mboundView1, R.color.sub_category_position_select_color) : ViewDataBinding.getColorFromResource(this.mboundView1, R.color.sub_category_position_unselect_color);
            positionColor = selected ? ViewDataBinding.getColorFromResource(this.tvPosition, R.color.sub_category_position_select_color) : ViewDataBinding.getColorFromResource(this.tvPosition, R.color.sub_category_position_unselect_color);
            nameColor = ViewDataBinding.getColorFromResource(this.tvName, selected ? R.color.sub_category_content_select_color : R.color.sub_category_content_unselect_color);
            // The integer position is turned into display text by StringIntConcat.concatWithInt
            // with an empty prefix.
            positionText = StringIntConcat.concatWithInt("", position);
        } else {
            positionColor = 0;
            nameColor = 0;
            positionText = null;
        }
        // Views are written only when bit 0x1 or 0x2 was pending, so a pass with no pending flags
        // changes nothing on screen.
        if ((dirtyFlags & 3) != 0) {
            TriangleView.triangleColor(this.mboundView1, triangleColor);
            TextViewBindingAdapter.setText(this.tvName, name);
            this.tvName.setTextColor(nameColor);
            TextViewBindingAdapter.setText(this.tvPosition, positionText);
            this.tvPosition.setTextColor(positionColor);
        }
    }
}

/*
 * Wires activity_chat and pushes its placeholder variable into the included send-message edit
 * binding. The two included layouts, at slots 4 and 5 under the root, become child bindings
 * registered as contained. Invalidation, pending checks, the lifecycle owner and rebinds are all
 * forwarded to them. Dirty flag 0x1 marks a new placeholder and 0x2 a full invalidation.
 * executeBindings copies placeholder into inSendEdit's hint when either flag is set, then runs the
 * children's bindings.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_chat: placeholder is written into its views.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root at 0, three id views at 1 to 3 and the two includes at 4 and
        // 5. mapBindings is given the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_send_msg_edit", "item_del_chat_record"},
            new int[] {4, 5},
            new int[] {R.layout.include_send_msg_edit, R.layout.item_del_chat_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_reset, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The includes arrive in slots 4 and 5 as bindings, not views, which is why they are cast
        // to binding types.
        super(bindingComponent, root, 0
            , (ItemDelChatRecordBinding) bindings[5]
            , (IncludeSendMsgEditBinding) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TitleBar) bindings[1]
            );
        // Registers each child under this binding, so a rebind the child requests is routed
        // through this one.
        setContainedBinding(this.inSendEdit);
        setContainedBinding(this.inDelLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh also rewrites the included layouts.
        inSendEdit.invalidateAll();
        inDelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inSendEdit.hasPendingBindings()) {
            return true;
        }
        if (inDelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.placeholder == variableId) {
            setPlaceholder((String) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceholder(@Nullable String Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.placeholder hear of the change at once, while the views only update when
        // the scheduled rebind runs.
        notifyPropertyChanged(BR.placeholder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inSendEdit.setLifecycleOwner(lifecycleOwner);
        inDelLayout.setLifecycleOwner(lifecycleOwner);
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
        String placeholder = mPlaceholder;

        // 0x3 covers both flags. After construction the flags are 0x2, so the hint is written once
        // even while placeholder is null. After setPlaceholder("Ask") the flags are 0x1, and the
        // hint becomes "Ask".
        if ((dirtyFlags & 0x3L) != 0) {
            this.inSendEdit.setHintText(placeholder);
        }
        // The children run after the hint is handed over, so inSendEdit can apply it in the same
        // pass.
        executeBindingsOn(inSendEdit);
        executeBindingsOn(inDelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): null
    flag mapping end*/
}

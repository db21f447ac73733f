/*
 * Keeps six views of activity_chat_subscribe in step with six bound values and with one included
 * pay-mode layout. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and rewrites only the
 * views whose bits are set. Bit 0x40 marks a full refresh and is part of every test mask, so
 * invalidateAll rewrites every view. The included includePayMode binding is invalidated, rebound,
 * checked for pending work and given the lifecycle owner together with this one.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.SubscribeBean;
import com.garsafen.chat.view.EmptyView;

import unnamed.StringIntConcat;

/**
 * Binds the variables of activity_chat_subscribe: bean is written into its views; payPrice is
 * written into its views; showCoupon shows or hides its view; time is written into its views; tips
 * is written into its views; userNameStr is written into its views.
 */
public class ActivityChatSubscribeBindingImpl extends ActivityChatSubscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, index 0, includes item_subscribe_pay_model, and that layout's binding fills
        // slot 13 of the 20-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"item_subscribe_pay_model"},
            new int[] {13},
            new int[] {R.layout.item_subscribe_pay_model});
        // Maps layout ids to slots for views that are only looked up by id. Slots 0 to 5 and 13
        // are not listed because they come from the root, the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.barrage_layout, 7);
        sViewsWithIds.put(R.id.view_pager2_play_controller, 8);
        sViewsWithIds.put(R.id.recycle_view_video_category, 9);
        sViewsWithIds.put(R.id.recycle_view_buy_option, 10);
        sViewsWithIds.put(R.id.gp_limit_discount, 11);
        sViewsWithIds.put(R.id.tv_limit_time_discount, 12);
        sViewsWithIds.put(R.id.submit_but, 14);
        sViewsWithIds.put(R.id.ck_agreement, 15);
        sViewsWithIds.put(R.id.tv_service, 16);
        sViewsWithIds.put(R.id.rl_vip_service, 17);
        sViewsWithIds.put(R.id.tv_vip_service, 18);
        sViewsWithIds.put(R.id.empty_view, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are private because only executeBindings writes them: 1 gets
     * userNameStr, 2 time, 3 the bean content, 4 tips, and 5 the price text and its visibility.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityChatSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 20 slots, one for each index used in
        // sIncludes and sViewsWithIds, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityChatSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only bean is observed, under id 0, which is
        // why onFieldChange handles only case 0. The slot order here must match the parameter
        // order of ActivityChatSubscribeBinding's constructor.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[7]
            , (CheckBox) bindings[15]
            , (EmptyView) bindings[19]
            , (Group) bindings[11]
            , (ItemSubscribePayModelBinding) bindings[13]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (ViewPager2) bindings[8]
            );
        // Links includePayMode to this binding as its container.
        setContainedBinding(this.includePayMode);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags are only needed while mapping, so they are cleared once each view has been
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all five text views even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone already matches every mask in
                // executeBindings, so it covers any single bits set earlier.
                mDirtyFlags = 0x40L;
        }
        // Invalidating includePayMode as well makes its next pass rewrite all of its own views.
        includePayMode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work if this binding has any dirty bit or, failing that, if the included
            // binding does. The lock is the same one the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePayMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the generated BR id. An id not handled here changes nothing and returns
        // false, and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.bean == variableId) {
            setBean((SubscribeBean.Broadcast) variable);
        }
        else if (BR.payPrice == variableId) {
            setPayPrice((Integer) variable);
        }
        else if (BR.showCoupon == variableId) {
            setShowCoupon((Boolean) variable);
        }
        else if (BR.time == variableId) {
            setTime((String) variable);
        }
        else if (BR.tips == variableId) {
            setTips((String) variable);
        }
        else if (BR.userNameStr == variableId) {
            setUserNameStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable SubscribeBean.Broadcast Bean) {
        // Moves the listener from the old bean to this one under local field 0, so later change
        // events from the bean reach onFieldChange. Passing null leaves nothing registered.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding about the new value, and
        // requestRebind schedules executeBindings instead of writing views at once.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setPayPrice(@Nullable Integer PayPrice) {
        // A null price is stored as is, and executeBindings unboxes it to 0.
        this.mPayPrice = PayPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payPrice);
        super.requestRebind();
    }

    @Override
    public void setShowCoupon(@Nullable Boolean ShowCoupon) {
        // null counts as false in executeBindings, which hides mboundView5.
        this.mShowCoupon = ShowCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showCoupon);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setTips(@Nullable String Tips) {
        this.mTips = Tips;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tips);
        super.requestRebind();
    }

    @Override
    public void setUserNameStr(@Nullable String UserNameStr) {
        this.mUserNameStr = UserNameStr;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userNameStr);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePayMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the bean, is ever registered, so every other id returns
                // false.
                return onChangeBean((SubscribeBean.Broadcast) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(SubscribeBean.Broadcast Bean, int fieldId) {
        // Only a change of the whole object (BR._all) marks the bean dirty. An event for a single
        // field returns false and redraws nothing.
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
        // Takes and clears the bits in one locked step. A setter that runs during the writes below
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the bits are taken. A value set between the copy and this read is
        // written now and again on the next pass, which is harmless.
        SubscribeBean.Broadcast bean = mBean;
        Integer payPrice = mPayPrice;
        Boolean showCoupon = mShowCoupon;
        String time = mTime;
        String tips = mTips;
        String userNameStr = mUserNameStr;
        String barrageText = null;
        String payPriceText = null;
        int payPriceVisibility = 0;

        // Mask 0x41 is the bean bit plus the full-refresh bit. A null bean leaves barrageText null
        // for mboundView3.
        if ((dirtyFlags & 0x41L) != 0) {
            if (bean != null) {
                barrageText = bean.getContent();
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null price into 0, so the text is built from the fixed prefix and
            // 0. A price of 30 gives the prefix and 30.
            payPriceText = StringIntConcat.concatWithInt("\u00a5", ViewDataBinding.safeUnbox(payPrice));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // With showCoupon true the price view is VISIBLE. false or null gives GONE, which also
            // frees its layout space.
            payPriceVisibility = ViewDataBinding.safeUnbox(showCoupon) ? View.VISIBLE : View.GONE;
        }
        // Views are written only after every value is computed, each under the same mask as its
        // value. For example, after setTime alone the bits are 0x8, so only the 0x48 test passes
        // and only mboundView2 is rewritten.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, barrageText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, payPriceText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView5.setVisibility(payPriceVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, tips);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userNameStr);
        }
        // Runs the included binding's pending work after this layout's own views are written.
        executeBindingsOn(includePayMode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): payPrice
        flag 2 (0x4L): showCoupon
        flag 3 (0x8L): time
        flag 4 (0x10L): tips
        flag 5 (0x20L): userNameStr
        flag 6 (0x40L): null
    flag mapping end*/
}

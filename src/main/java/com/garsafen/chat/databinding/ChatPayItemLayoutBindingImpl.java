/*
 * Binds one pay option item to a PriceTagsBean plus an isShowMark flag. The bean drives the title,
 * the description and price texts, and a selected or unselected style for the container
 * background, text colors and description sizes; isShowMark only decides whether the header text
 * view is shown. setBean, setIsShowMark and invalidateAll record bits 0x1, 0x2 and 0x40 in
 * mDirtyFlags. executeBindings takes those bits under the instance lock and updates the
 * bean-driven views for 0x41 and the header visibility for 0x42, each independently. The remaining
 * setters only store their values in fields.
 */
package com.garsafen.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.PriceTagsBean;
import com.garsafen.chat.view.ObliqueStrikeTextView;

import unnamed.StringIntConcat;

public class ChatPayItemLayoutBindingImpl extends ChatPayItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final TextView mboundView11;
    /**
     * Pending work as bits: 0x1 is the bean, 0x2 is isShowMark, 0x40 is a full rebind; the higher
     * bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vp_style1, 12);
        sViewsWithIds.put(R.id.vp_style2, 13);
    }

    public ChatPayItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root frame, 11 is the header text view, 12 and 13 are the
        // groups, and the rest are passed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChatPayItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[7], (ObliqueStrikeTextView) bindings[6], (ObliqueStrikeTextView) bindings[9], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[8], (Group) bindings[12], (Group) bindings[13]);
        // Every bit stays set while the views are wired up; invalidateAll at the end replaces this
        // with 0x40.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.layoutView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[11];
        this.mboundView11 = textView;
        textView.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDesc2.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvOriginalPrice2.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPrice2.setTag(null);
        this.tvPriceUnit.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUnit2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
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
        // Variable IDs: 22 is isShowMark, 17 is index, 20 is isSelected, 6 is countDown, 4 is the
        // bean and 52 is time; any other ID returns false. A value of the wrong type throws
        // ClassCastException, while null passes through.
        if (22 == variableId) {
            setIsShowMark((Boolean) variable);
            return true;
        } else if (17 == variableId) {
            setIndex((Integer) variable);
            return true;
        } else if (20 == variableId) {
            setIsSelected((Boolean) variable);
            return true;
        } else if (6 == variableId) {
            setCountDown((Long) variable);
            return true;
        } else {
            if (4 == variableId) {
                setBean((PriceTagsBean) variable);
            } else if (52 != variableId) {
                return false;
            } else {
                setTime((String) variable);
            }
            return true;
        }
    }

    @Override // com.garsafen.chat.databinding.ChatPayItemLayoutBinding
    public void setIsShowMark(@Nullable Boolean isShowMark) {
        this.mIsShowMark = isShowMark;
        synchronized (this) {
            // Bit 0x2 makes executeBindings redo only the header visibility, not the bean-driven
            // views.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // com.garsafen.chat.databinding.ChatPayItemLayoutBinding
    public void setIndex(@Nullable Integer Index) {
        // Only stores the value; it sets no dirty bit and requests no rebind, and the same holds
        // for setIsSelected, setTime and setCountDown.
        this.mIndex = Index;
    }

    @Override // com.garsafen.chat.databinding.ChatPayItemLayoutBinding
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    @Override // com.garsafen.chat.databinding.ChatPayItemLayoutBinding
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
    }

    @Override // com.garsafen.chat.databinding.ChatPayItemLayoutBinding
    public void setCountDown(@Nullable Long CountDown) {
        this.mCountDown = CountDown;
    }

    @Override // com.garsafen.chat.databinding.ChatPayItemLayoutBinding
    public void setBean(@Nullable PriceTagsBean Bean) {
        // Registers the bean in observer slot 0, so its property changes arrive at onFieldChange
        // with localFieldId 0.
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
        // Slot 0 is the only registered observable, so any other local ID is not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBean((PriceTagsBean) object, fieldId);
    }

    private boolean onChangeBean(PriceTagsBean Bean, int fieldId) {
        // Only field ID 0 marks the bean dirty; any other field ID returns false and causes no
        // rebind.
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
        // Copy and reset under the lock, so a setter that runs during this pass sets fresh bits
        // for the next pass instead of having them cleared here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isShowMark = this.mIsShowMark;
        PriceTagsBean priceTagsBean = this.mBean;
        int visibility;
        // bit 0x2: isShowMark changed, bit 0x40: full rebind
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox maps null to false, so a missing flag hides the header: true gives
            // View.VISIBLE (0), and false or null gives View.GONE (8).
            boolean safeUnboxBoolean = ViewDataBinding.safeUnbox(isShowMark);
            dirtyFlags |= safeUnboxBoolean ? 4096L : 2048L;
            visibility = safeUnboxBoolean ? 0 : 8;
        } else {
            // This placeholder is never applied, because setVisibility below runs only under the
            // same 0x42 condition.
            visibility = 0;
        }
        // Defaults for a pass where the bean is not pending; the views are written only under the
        // same 0x41 condition, so these values never reach a view.
        Drawable background = null;
        String headerImage = null;
        String descriptionWrap = null;
        String description = null;
        String title = null;
        String desc2Text = null;
        String priceText = null;
        String originalPriceText = null;
        int descColor = 0;
        int desc2Color = 0;
        int originalPriceColor = 0;
        int originalPriceDividerColor = 0;
        int originalPrice2Color = 0;
        int priceColor = 0;
        int price2Color = 0;
        int priceUnitColor = 0;
        int titleColor = 0;
        int unit2Color = 0;
        float descSize = 0.0f;
        float desc2Size = 0.0f;
        // bit 0x1: bean changed, bit 0x40: full rebind
        if ((dirtyFlags & 0x41L) != 0) {
            boolean isSelected;
            int price;
            int originalPrice;
            // With a null bean, price and originalPrice are 0, the item takes the unselected
            // style, and the title, the descriptions and the header text are set to null.
            if (priceTagsBean != null) {
                price = priceTagsBean.getPrice();
                descriptionWrap = priceTagsBean.getDescriptionWrap();
                isSelected = priceTagsBean.isSelected();
                description = priceTagsBean.getDescription();
                headerImage = priceTagsBean.getHeaderImage();
                originalPrice = priceTagsBean.getOriginalPrice();
                title = priceTagsBean.getTitle();
            } else {
                price = 0;
                originalPrice = 0;
                isSelected = false;
            }
            if (isSelected) {
                dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L
                        | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L;
            } else {
                dirtyFlags |= 0x80L | 0x200L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L
                        | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L;
            }
            desc2Text = StringIntConcat.concatWithInt("", price);
            priceText = StringIntConcat.concatWithInt("\u00a5", price);
            // The background drawable is chosen by selection state and resolved through
            // AppCompatResources against layoutView's context.
            background = AppCompatResources.getDrawable(this.layoutView.getContext(), isSelected ? R.drawable.chat_pay_item_shape : R.drawable.chat_pay_unsel_item_shape);
            descColor = isSelected ? ViewDataBinding.getColorFromResource(this.tvDesc, R.color.subscribe_buy_options_price_select_color) : ViewDataBinding.getColorFromResource(this.tvDesc, R.color.subscribe_buy_options_price_unselect_color);
            // Note the negated condition: when selected, tvPrice2 takes
            // subscribe_buy_options_original_price_color, and otherwise
            // subscribe_buy_options_description_unselect_color.
            price2Color = ViewDataBinding.getColorFromResource(this.tvPrice2, !isSelected ? R.color.subscribe_buy_options_description_unselect_color : R.color.subscribe_buy_options_original_price_color);
            // tvOriginalPrice has separate divider and text colors. When selected, both are
            // original_price_color; when unselected, the divider uses
            // original_price_unselect_color and the text uses description_unselect_color.
            originalPriceDividerColor = ViewDataBinding.getColorFromResource(this.tvOriginalPrice, isSelected ? R.color.subscribe_buy_options_original_price_color : R.color.subscribe_buy_options_original_price_unselect_color);
            originalPriceColor = ViewDataBinding.getColorFromResource(this.tvOriginalPrice, isSelected ? R.color.subscribe_buy_options_original_price_color : R.color.subscribe_buy_options_description_unselect_color);
            // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the
            // value as a pixel size, so no density conversion is needed.
            desc2Size = this.tvDesc2.getResources().getDimension(isSelected ? R.dimen.sub_item_price_select_size : R.dimen.sub_item_price_unselect_size);
            unit2Color = isSelected ? ViewDataBinding.getColorFromResource(this.tvUnit2, R.color.subscribe_buy_options_price_select_color) : ViewDataBinding.getColorFromResource(this.tvUnit2, R.color.subscribe_buy_options_price_unselect_color);
            originalPrice2Color = isSelected ? ViewDataBinding.getColorFromResource(this.tvOriginalPrice2, R.color.subscribe_buy_options_original_price_color) : ViewDataBinding.getColorFromResource(this.tvOriginalPrice2, R.color.subscribe_buy_options_original_price_unselect_color);
            descSize = isSelected ? this.tvDesc.getResources().getDimension(R.dimen.sub_item_price_select_size) : this.tvDesc.getResources().getDimension(R.dimen.sub_item_price_unselect_size);
            desc2Color = isSelected ? ViewDataBinding.getColorFromResource(this.tvDesc2, R.color.subscribe_buy_options_price_select_color) : ViewDataBinding.getColorFromResource(this.tvDesc2, R.color.subscribe_buy_options_price_unselect_color);
            titleColor = isSelected ? ViewDataBinding.getColorFromResource(this.tvTitle, R.color.subscribe_buy_options_title_color) : ViewDataBinding.getColorFromResource(this.tvTitle, R.color.subscribe_buy_options_title_unselect_color);
            priceUnitColor = isSelected ? ViewDataBinding.getColorFromResource(this.tvPriceUnit, R.color.subscribe_buy_options_price_description_color) : ViewDataBinding.getColorFromResource(this.tvPriceUnit, R.color.subscribe_buy_options_description_unselect_color);
            priceColor = ViewDataBinding.getColorFromResource(this.tvPrice, isSelected ? R.color.subscribe_buy_options_original_price_color : R.color.subscribe_buy_options_description_unselect_color);
            // One original price string is shared by tvOriginalPrice and tvOriginalPrice2.
            originalPriceText = StringIntConcat.concatWithInt("\u00a5", originalPrice);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // All bean-driven views are refreshed together whenever bit 0x1 or 0x40 was pending,
            // including resetting them to defaults when the bean is null.
            ViewBindingAdapter.setBackground(this.layoutView, background);
            // The header view shows the string returned by getHeaderImage as plain text.
            TextViewBindingAdapter.setText(this.mboundView11, headerImage);
            TextViewBindingAdapter.setText(this.tvDesc, descriptionWrap);
            this.tvDesc.setTextColor(descColor);
            TextViewBindingAdapter.setTextSize(this.tvDesc, descSize);
            TextViewBindingAdapter.setText(this.tvDesc2, desc2Text);
            this.tvDesc2.setTextColor(desc2Color);
            TextViewBindingAdapter.setTextSize(this.tvDesc2, desc2Size);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, originalPriceText);
            this.tvOriginalPrice.setTextColor(originalPriceColor);
            this.tvOriginalPrice.setDividerColor(originalPriceDividerColor);
            TextViewBindingAdapter.setText(this.tvOriginalPrice2, originalPriceText);
            this.tvOriginalPrice2.setTextColor(originalPrice2Color);
            // Unlike tvOriginalPrice, this view uses one color for both its text and its divider.
            this.tvOriginalPrice2.setDividerColor(originalPrice2Color);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            this.tvPrice.setTextColor(priceColor);
            // tvPrice2 displays the bean's description, while tvDesc displays descriptionWrap.
            TextViewBindingAdapter.setText(this.tvPrice2, description);
            this.tvPrice2.setTextColor(price2Color);
            // tvPriceUnit and tvUnit2 are only recolored here; their text is never set by this
            // binding.
            this.tvPriceUnit.setTextColor(priceUnitColor);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            this.tvTitle.setTextColor(titleColor);
            this.tvUnit2.setTextColor(unit2Color);
        }
        // Visibility is applied on its own condition, so toggling only isShowMark (bit 0x2) leaves
        // the bean-driven views untouched.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView11.setVisibility(visibility);
        }
    }
}

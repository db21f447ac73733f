/*
 * Holds the state of one creation form cell in plain fields with getters and setters, for a
 * multi-type list adapter. getItemType returns creationsType, so the adapter picks the cell's view
 * type from it. No field has a serialized name, so every value comes from whoever calls the
 * setters.
 */
package com.garsafen.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsafen.base.bean.BaseBean;

import org.jetbrains.annotations.Nullable;

/**
 * One cell of a creation form, built from the category detail. creationsType is the cell type:
 * 1 group title, 2 tag, 3 text input, 4 custom tag input, 5 number input, 6 footer. groupIndex is
 * the form item, itemIndex the place inside it (-1 for the title).
 */
public final class CreatorDetailBean extends BaseBean implements MultiItemEntity {

    private int creationsType;

    @Nullable
    private String title;

    private int groupIndex;

    private int itemIndex;

    /**
     * How many custom tags the cell takes; it is 0 until set, as int fields start at 0.
     */
    private int customTagLimit;

    private boolean required;

    private boolean select;

    private boolean canCustom;

    /**
     * Nullable like title, and null until a setter fills it.
     */
    @Nullable
    private String sampleText;

    /**
     * The adapter reads this to choose the layout, so set creationsType before the cell is added.
     * Otherwise it reports 0, which matches none of the types 1 to 6.
     */
    @Override
    public int getItemType() {
        return creationsType;
    }

    public final int getCreationsType() {
        return creationsType;
    }

    public final void setCreationsType(int creationsType) {
        this.creationsType = creationsType;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final int getGroupIndex() {
        return groupIndex;
    }

    public final void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public final int getItemIndex() {
        return itemIndex;
    }

    public final void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public final int getCustomTagLimit() {
        return customTagLimit;
    }

    public final void setCustomTagLimit(int customTagLimit) {
        this.customTagLimit = customTagLimit;
    }

    /**
     * getRequired and isRequired read the same field, so either name may be used; there is only
     * one setter.
     */
    public final boolean getRequired() {
        return required;
    }

    public final boolean isRequired() {
        return required;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * getSelect and isSelect return the same flag; setSelect is the only writer.
     */
    public final boolean getSelect() {
        return select;
    }

    public final boolean isSelect() {
        return select;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * getCanCustom and isCanCustom read the same field.
     */
    public final boolean getCanCustom() {
        return canCustom;
    }

    public final boolean isCanCustom() {
        return canCustom;
    }

    public final void setCanCustom(boolean canCustom) {
        this.canCustom = canCustom;
    }

    @Nullable
    public final String getSampleText() {
        return sampleText;
    }

    public final void setSampleText(@Nullable String sampleText) {
        this.sampleText = sampleText;
    }
}

package com.garsafen.chat.bean;

import com.google.gson.annotations.SerializedName;
import com.garsafen.base.bean.BaseBean;

/**
 * One VIP option on the subscription page. Prices are whole yuan. selected, descriptionWrap and
 * mIndex are the page's own state, not server fields.
 */
public class PriceTagsBean extends BaseBean {
    @SerializedName("type")
    private int type;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private int price;

    @SerializedName("original_price")
    private int originalPrice;

    @SerializedName("description")
    private String description;

    @SerializedName("header_image")
    private String headerImage;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_id_ali")
    private String productIdAli;

    @SerializedName("discount_id")
    private String discountId;

    @SerializedName("count_down")
    private long countDown;

    private boolean selected;

    private String descriptionWrap;

    private int mIndex;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIdAli() {
        return productIdAli;
    }

    public String getDiscountId() {
        return discountId;
    }

    public long getCountDown() {
        return countDown;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDescriptionWrap() {
        return descriptionWrap;
    }

    public void setDescriptionWrap(String descriptionWrap) {
        this.descriptionWrap = descriptionWrap;
    }

    public int getMIndex() {
        return mIndex;
    }

    public void setMIndex(int mIndex) {
        this.mIndex = mIndex;
    }
}

/*
 * Wraps one BottomAdPoolConfigItem in an object whose reference is fixed at construction; the
 * field and the getter return the same item.
 */
package com.talratra.guang.adcore.core.bean;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {

    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        return item;
    }


}

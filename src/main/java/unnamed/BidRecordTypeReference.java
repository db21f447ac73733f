/*
 * Captures the generic type Map<Integer, BidRecordBean> through subclassing so fastjson can
 * deserialize into it; the manager argument is not kept.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.talratra.guang.adcore.core.managers.BidRecordManager;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;

public class BidRecordTypeReference extends TypeReference<Map<Integer, BidRecordBean>> {
    public BidRecordTypeReference(final BidRecordManager manager) {
    }
}

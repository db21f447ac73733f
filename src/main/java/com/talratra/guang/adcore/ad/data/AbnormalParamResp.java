/*
 * Holds the risky ad platforms from an abnormality check; each entry carries only a platform name.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 异常检查的结果：有风险的广告平台
 */
public class AbnormalParamResp {

    public List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public static class AbnormalParam {
        public String platform;
    }
}

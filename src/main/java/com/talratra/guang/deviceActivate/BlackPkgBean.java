/*
 * Holds the package name lists from the risk-control response, filled by fastjson through the
 * public fields.
 */
package com.talratra.guang.deviceActivate;

import java.util.List;

/**
 * 风控包名名单
 */
public class BlackPkgBean {

    public List<String> pkgNames;
    public List<String> pkgNamesTest;
    public List<String> pkgNamesStore;
}

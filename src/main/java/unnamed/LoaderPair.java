/*
 * Holds two mutable AdLoader references with no behavior of its own.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderPair {
    public AdLoader primaryLoader;
    public AdLoader secondaryLoader;
}

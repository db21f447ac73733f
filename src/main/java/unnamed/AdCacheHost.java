package unnamed;

/**
 * Owner of an AdCachePoolManager.
 */
public interface AdCacheHost {
}

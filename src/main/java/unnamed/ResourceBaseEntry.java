package unnamed;

/**
 * Base of ResourceEntry; holds nothing.
 */
public class ResourceBaseEntry {
}

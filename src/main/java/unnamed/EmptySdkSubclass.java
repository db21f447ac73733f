package unnamed;

/**
 * Declares no constructor, so construction uses ResourceEntry's no-argument constructor.
 */
public class EmptySdkSubclass extends ResourceEntry {
    // This class extends the ResourceEntry class and does not override any methods
}

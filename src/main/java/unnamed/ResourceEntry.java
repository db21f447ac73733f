/*
 * Subclass of ResourceBaseEntry that adds nothing of its own.
 */
package unnamed;

public class ResourceEntry extends ResourceBaseEntry {
}

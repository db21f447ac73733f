/*
 * Empty subclass of EmptyHolder that adds no members or behavior.
 */
package unnamed;

public class UnitBridge extends EmptyHolder {
}

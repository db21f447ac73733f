/*
 * Holds a copy of an item list together with a count and an active flag. Equality and hashing use
 * only the items and the flag, so two snapshots that differ only in count compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemSnapshot {

	public final List<Item> items;
	public final int count;
	public final boolean active;

	public ItemSnapshot(List<Item> items, int count, boolean active) {
		this.items = new ArrayList<Item>(items);
		this.count = count;
		this.active = active;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemSnapshot)) {
			return false;
		}
		ItemSnapshot other = (ItemSnapshot) o;
		return items.equals(other.items)
				&& active == other.active;
	}

	@Override
	public int hashCode() {
		return items.hashCode() ^ Boolean.valueOf(active).hashCode();
	}

	@Override
	public String toString() {
		return "{ " + items + " }";
	}
}

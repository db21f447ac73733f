/*
 * Multimap that keeps an LRU order of keys, each key holding a list of values. Entries form a
 * circular doubly linked list around a sentinel head, and a HashMap finds a key's entry. get moves
 * an entry to the front, and put links new keys at the back. removeLast scans from the back, so it
 * takes a value from the least recently read key that still has one. Empty entries it passes are
 * unlinked and their keys released.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key; the list is empty when head links to itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap();

    public static class LinkedEntry<K, V> {
        public final K key;
        /**
         * A new entry links to itself until makeHead or makeTail splices it in.
         */
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;
        public List<V> values;

        public LinkedEntry() {
            this.key = null;
        }

        public LinkedEntry(K k) {
            this.key = k;
        }

        @Nullable
        public V removeLastValue() {
            int valueSize = getValueSize();
            if (valueSize > 0) {
                return this.values.remove(valueSize - 1);
            }
            return null;
        }

        private int getValueSize() {
            List<V> list = this.values;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
    }

    public void put(K k, V v) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(k);
        // Only new keys are added at the tail; a repeated put does not move an existing entry.
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(k);
            makeTail(linkedEntry);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            // The map keeps its original key object, so an equal key passed in is released back to
            // its pool.
            k.release();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(v);
    }

    @Nullable
    public V removeLast() {
        // Walks backward from the tail, stopping when it gets back to the sentinel; returns null
        // if no entry has a value.
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            V removeLastValue = linkedEntry.removeLastValue();
            if (removeLastValue != null) {
                return removeLastValue;
            }
            // An entry with no values is unlinked and its key dropped from the map and released
            // before the scan moves on.
            LinkedEntry<K, V> previous = linkedEntry.prev;
            previous.next = linkedEntry.next;
            linkedEntry.next.prev = previous;
            this.keyToEntry.remove(linkedEntry.key);
            ((Poolable) linkedEntry.key).release();
        }
        return null;
    }

    @Nullable
    public V get(K k) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(k);
        if (linkedEntry == null) {
            // A miss still creates an entry, so the key joins the LRU order and get returns null.
            linkedEntry = new LinkedEntry<>(k);
            this.keyToEntry.put(k, linkedEntry);
        } else {
            k.release();
        }
        // Reading a key marks it most recently used, even when no value is returned.
        makeHead(linkedEntry);
        return linkedEntry.removeLastValue();
    }

    private void makeHead(LinkedEntry<K, V> linkedEntry) {
        // Unlinks first, so an entry already in the list is moved rather than linked twice.
        removeEntry(linkedEntry);
        linkedEntry.prev = this.head;
        linkedEntry.next = this.head.next;
        updateEntry(linkedEntry);
    }

    private void makeTail(LinkedEntry<K, V> linkedEntry) {
        removeEntry(linkedEntry);
        linkedEntry.prev = this.head.prev;
        linkedEntry.next = this.head;
        updateEntry(linkedEntry);
    }

    private void removeEntry(LinkedEntry<K, V> linkedEntry) {
        linkedEntry.prev.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry.prev;
    }

    private void updateEntry(LinkedEntry<K, V> linkedEntry) {
        // Closes both neighbours' links onto the entry after its prev and next are set.
        linkedEntry.prev.next = linkedEntry;
        linkedEntry.next.prev = linkedEntry;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        LinkedEntry<K, V> linkedEntry = this.head.next;
        boolean hasEntries = false;
        while (true) {
            if (linkedEntry.equals(this.head)) {
                break;
            }
            hasEntries = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            // Example output: GroupedLinkedMap( {k1:2}, {k2:0} ).
            sb.append(linkedEntry.getValueSize());
            sb.append("}, ");
            linkedEntry = linkedEntry.next;
        }
        if (hasEntries) {
            // Removes the trailing ", " left after the last entry.
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}

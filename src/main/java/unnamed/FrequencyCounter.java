/*
 * Counts how often each integer is seen and reports the most frequent ones.
 */
package unnamed;

import com.google.zxing.pdf417.PDF417Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FrequencyCounter {
    public final Map<Integer, Integer> counts = new HashMap<>();

    public void increment(int port) {
        Integer currentCount = counts.get(port);
        if (currentCount == null) {
            currentCount = 0;
        }

        counts.put(port, currentCount + 1);
    }

    /**
     * Returns every key tied for the highest count, in HashMap iteration order. For example,
     * increments 3, 3, 5, 5, 7 give {3:2, 5:2, 7:1} and return 3 and 5. With no increments the
     * result is empty.
     */
    public int[] mostFrequent() {
        List<Integer> mostFrequentPorts = new ArrayList<>();
        int highestFrequency = -1;

        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > highestFrequency) {
                highestFrequency = entry.getValue();
                mostFrequentPorts.clear();
                mostFrequentPorts.add(entry.getKey());
            } else if (entry.getValue() == highestFrequency) {
                mostFrequentPorts.add(entry.getKey());
            }
        }

        return PDF417Common.toIntArray(mostFrequentPorts);
    }
}

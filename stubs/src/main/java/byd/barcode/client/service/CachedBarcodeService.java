// Stand-in for the barcode server client: a number is the type followed by a ten-digit running number of
// that type ("01" -> 010000000001, 010000000002, ...), counted in memory, so never repeated in one run.
package byd.barcode.client.service;

import byd.barcode.client.BarcodeService;

import java.util.HashMap;
import java.util.Map;

public class CachedBarcodeService implements BarcodeService {

    /** Last running number handed out, by type. Shared by every instance in the run. */
    private static final Map<String, Long> LAST = new HashMap<String, Long>();

    @Override
    public String[] getNumbers(String type, int n) {
        String[] numbers = new String[Math.max(n, 0)];
        synchronized (LAST) {
            long last = LAST.containsKey(type) ? LAST.get(type) : 0L;
            for (int i = 0; i < numbers.length; i++) {
                last++;
                numbers[i] = type + String.format("%010d", last);
            }
            LAST.put(type, last);
        }
        return numbers;
    }
}

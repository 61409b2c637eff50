// Stand-in for the WMS batch bean: a batch is the date as yyyyMMdd followed by that day's running number
// in four digits (20240105 -> 202401050001, 202401050002, ...), counted in memory for the run.
package byd.wms.interact;

import byd.wms.interact.exception.InteractException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CreateBatchBean implements CreateBatchBeanRemote {

    /** Last running number handed out, by day (yyyyMMdd). Shared by every bean in the run. */
    private static final Map<String, Integer> LAST = new HashMap<String, Integer>();

    @Override
    public String createBatchByDate(Date date) throws InteractException {
        if (date == null) {
            throw new InteractException("no date for the batch");
        }
        String day = new SimpleDateFormat("yyyyMMdd").format(date);
        int next;
        synchronized (LAST) {
            Integer last = LAST.get(day);
            next = last == null ? 1 : last + 1;
            LAST.put(day, next);
        }
        return day + String.format("%04d", next);
    }
}

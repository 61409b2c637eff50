/*
 * Declares one operation that turns a date into a batch string and may fail with
 * InteractException.
 */
package Common;

import byd.wms.interact.exception.InteractException;

import java.util.Date;

public interface BatchGenerator {

     public String createBatchByDate(Date prDate)throws InteractException;

}

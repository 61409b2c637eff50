// Stand-in for the WMS batch bean's remote interface; the bean is byd.wms.interact.CreateBatchBean.
package byd.wms.interact;

import byd.wms.interact.exception.InteractException;

import java.util.Date;

public interface CreateBatchBeanRemote {

    /** A new batch text for the given date. */
    String createBatchByDate(Date date) throws InteractException;
}

/*
 * synPO accepts a date range, a page size and a service, and its body performs no work.
 */
package Service.IMP.Syn;

import Service.Interface.IService;

public class NewSynFun {

    public void synPO(String fromdate, String todate, int intPageSize,
            IService service) throws Exception {
    }
}

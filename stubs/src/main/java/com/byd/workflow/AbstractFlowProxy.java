// Stand-in for the OA workflow engine's base class of a flow's callbacks: the engine builds the subclass
// registered for the flow with a FlowContext and calls the callback matching the action.
package com.byd.workflow;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractFlowProxy {

    /** The caller's form: each input value, a String[] by its first element. */
    protected Map formData = new HashMap();

    public AbstractFlowProxy(FlowContext flowContext) {
        Map input = flowContext.getInputData();
        for (Iterator it = input.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            if (value instanceof String[]) {
                String[] values = (String[]) value;
                value = values.length > 0 ? values[0] : null;
            }
            formData.put(entry.getKey(), value);
        }
    }

    /** approveTo: docId is the flow instance's document id. */
    public abstract void approveService(String docId) throws Exception;

    /** approveToMul: the document ids, one per next approver, the instance's own first. */
    public abstract void approveMulService(List docIds) throws Exception;

    public abstract void deliverService() throws Exception;

    public abstract void drawbackService() throws Exception;

    public abstract void rejectService() throws Exception;

    public abstract void terminateService() throws Exception;
}

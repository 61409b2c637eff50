// Stand-in for the OA workflow engine's call context, handed to a flow's registered proxy class:
// the document (flow instance) acted on, its flow name and the caller's input map.
package com.byd.workflow;

import java.util.Map;

public class FlowContext {

    private final String docId;
    private final String flowName;
    private final Map inputData;

    FlowContext(String docId, String flowName, Map inputData) {
        this.docId = docId;
        this.flowName = flowName;
        this.inputData = inputData;
    }

    public String getDocId() {
        return docId;
    }

    public String getFlowName() {
        return flowName;
    }

    public Map getInputData() {
        return inputData;
    }
}

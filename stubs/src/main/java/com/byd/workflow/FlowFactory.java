// Stand-in for the OA workflow engine's entry point: one FlowProxy per call, over the caller's input map.
package com.byd.workflow;

import java.util.Map;

public class FlowFactory {

    public static FlowProxy getInstance(Map inputData) {
        return new FlowProxy(inputData);
    }
}

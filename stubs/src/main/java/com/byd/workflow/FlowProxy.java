// Stand-in for the OA workflow engine: flow instances kept in memory for the run, one per document id.
// The engine reads these keys of the input map (a String[] value counts by its first element):
//   fm_strDocUID       the document (flow instance) acted on; initFlow makes one up when it is empty
//   fm_strFlowName     the flow's name (initFlow, searchInProcessedTPO)
//   fm_strFlowNo       the flow number (initFlow makes one up when it is empty)
//   fm_strCurApprover  the person acting (initFlow: the first holder; searchInProcessedTPO: the holder asked for)
//   fm_strNextApprover the next holder; for approveToMul several, separated by ";"
// The callbacks of a flow are the class registered for its name in workflow.properties on the classpath
// (flow name = class name), built with a FlowContext; its formData is the input map, a String[] value by its first element.
package com.byd.workflow;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class FlowProxy {

    /** Flow instances by document id, in the order they were opened. */
    private static final Map<String, Instance> INSTANCES = new LinkedHashMap<String, Instance>();
    private static long lastNumber = 0;
    private static Properties registry;

    private final Map inputData;

    FlowProxy(Map inputData) {
        this.inputData = inputData == null ? new HashMap() : inputData;
    }

    /**
     * Opens an instance for fm_strDocUID (replacing an earlier one of that document) in flow fm_strFlowName,
     * held by fm_strCurApprover. Returns its ids under fm_strDocUID and fm_strFlowNo.
     */
    public Map initFlow() {
        String docId = text("fm_strDocUID");
        String flowNo = text("fm_strFlowNo");
        String approver = text("fm_strCurApprover");
        Instance instance;
        synchronized (INSTANCES) {
            if (docId.length() == 0) {
                docId = newNumber("DOC");
            }
            if (flowNo.length() == 0) {
                flowNo = newNumber("FLOW");
            }
            instance = new Instance(docId, flowNo, text("fm_strFlowName"));
            instance.moveTo("initFlow", approver, approver);
            INSTANCES.put(docId, instance);
        }
        Map ids = new HashMap();
        ids.put("fm_strDocUID", docId);
        ids.put("fm_strFlowNo", flowNo);
        return ids;
    }

    /** Calls approveService(docId), then hands the instance to fm_strNextApprover, or closes it without one. */
    public void approveTo() {
        Instance instance = openInstance();
        try {
            callbacks(instance).approveService(instance.docId);
        } catch (Exception e) {
            throw failed("approveService", e);
        }
        forward("approveTo", instance, false);
    }

    /**
     * Hands the instance to each of the ";"-separated fm_strNextApprover: the first keeps the instance, each
     * further one gets a new instance (a copy, with a new document id). Calls approveMulService with the
     * document ids in that order. Without a next approver it is approveTo's close.
     */
    public void approveToMul() {
        Instance instance = openInstance();
        List<String> next = new ArrayList<String>();
        for (String name : text("fm_strNextApprover").split(";")) {
            if (name.trim().length() > 0) {
                next.add(name.trim());
            }
        }
        List docIds = new ArrayList();
        docIds.add(instance.docId);
        synchronized (INSTANCES) {
            for (int i = 1; i < next.size(); i++) {
                docIds.add(newNumber("DOC"));
            }
        }
        try {
            callbacks(instance).approveMulService(docIds);
        } catch (Exception e) {
            throw failed("approveMulService", e);
        }
        String actor = text("fm_strCurApprover");
        synchronized (INSTANCES) {
            if (next.isEmpty()) {
                instance.close("approveToMul", actor);
                return;
            }
            for (int i = 1; i < next.size(); i++) {
                Instance copy = instance.copy((String) docIds.get(i));
                copy.moveTo("approveToMul", actor, next.get(i));
                INSTANCES.put(copy.docId, copy);
            }
            instance.moveTo("approveToMul", actor, next.get(0));
        }
    }

    /** Calls deliverService(), then hands the instance to fm_strNextApprover, or closes it without one. */
    public void deliverTo() {
        Instance instance = openInstance();
        try {
            callbacks(instance).deliverService();
        } catch (Exception e) {
            throw failed("deliverService", e);
        }
        forward("deliverTo", instance, false);
    }

    /** Calls drawbackService(), then hands the instance to fm_strNextApprover, or back to its previous holder. */
    public void drawback() {
        Instance instance = openInstance();
        try {
            callbacks(instance).drawbackService();
        } catch (Exception e) {
            throw failed("drawbackService", e);
        }
        forward("drawback", instance, true);
    }

    /** Calls rejectService(), then hands the instance to fm_strNextApprover, or back to its previous holder. */
    public void reject() {
        Instance instance = openInstance();
        try {
            callbacks(instance).rejectService();
        } catch (Exception e) {
            throw failed("rejectService", e);
        }
        forward("reject", instance, true);
    }

    /** Calls terminateService(), then closes the instance. */
    public void terminate() {
        Instance instance = openInstance();
        try {
            callbacks(instance).terminateService();
        } catch (Exception e) {
            throw failed("terminateService", e);
        }
        synchronized (INSTANCES) {
            instance.close("terminate", text("fm_strCurApprover"));
        }
    }

    /** The document ids of the open instances of flow fm_strFlowName held by fm_strCurApprover. */
    public List<String> searchInProcessedTPO() {
        String flowName = text("fm_strFlowName");
        String approver = text("fm_strCurApprover");
        List<String> docIds = new ArrayList<String>();
        synchronized (INSTANCES) {
            for (Instance instance : INSTANCES.values()) {
                if (!instance.closed && instance.flowName.equals(flowName) && approver.equals(instance.holder())) {
                    docIds.add(instance.docId);
                }
            }
        }
        return docIds;
    }

    /**
     * A text picture of the instance fm_strDocUID: a title line, one line per step, and the holder now.
     * Empty for an unknown document.
     */
    public String[] lookPicture() {
        synchronized (INSTANCES) {
            Instance instance = INSTANCES.get(text("fm_strDocUID"));
            if (instance == null) {
                return new String[0];
            }
            List<String> lines = new ArrayList<String>();
            lines.add(instance.flowName + " " + instance.flowNo + " " + instance.docId);
            lines.addAll(instance.steps);
            lines.add(instance.closed ? "now: closed" : "now: " + instance.holder());
            return lines.toArray(new String[lines.size()]);
        }
    }

    // ---------------------------------------------------------------------------------------------

    private void forward(String action, Instance instance, boolean backWithoutNext) {
        String actor = text("fm_strCurApprover");
        String next = text("fm_strNextApprover");
        synchronized (INSTANCES) {
            if (next.length() > 0) {
                instance.moveTo(action, actor, next);
            } else if (backWithoutNext) {
                instance.moveTo(action, actor, instance.previousHolder());
            } else {
                instance.close(action, actor);
            }
        }
    }

    private Instance openInstance() {
        String docId = text("fm_strDocUID");
        synchronized (INSTANCES) {
            Instance instance = INSTANCES.get(docId);
            if (instance == null) {
                throw new IllegalArgumentException("workflow: no flow instance for document '" + docId + "'");
            }
            if (instance.closed) {
                throw new IllegalStateException("workflow: the flow instance of document '" + docId + "' is closed");
            }
            return instance;
        }
    }

    /** The flow's registered callback class, built with a FlowContext over this call's input. */
    private AbstractFlowProxy callbacks(Instance instance) throws Exception {
        String className = registry().getProperty(instance.flowName);
        if (className == null) {
            throw new IllegalStateException("workflow: no class registered for flow '" + instance.flowName
                    + "' in workflow.properties");
        }
        Class proxyClass = Class.forName(className.trim(), true, loader());
        FlowContext context = new FlowContext(instance.docId, instance.flowName, inputData);
        return (AbstractFlowProxy) proxyClass.getConstructor(FlowContext.class).newInstance(context);
    }

    private static synchronized Properties registry() throws IOException {
        if (registry == null) {
            Properties loaded = new Properties();
            InputStream in = loader().getResourceAsStream("workflow.properties");
            if (in != null) {
                try {
                    loaded.load(new InputStreamReader(in, "UTF-8"));
                } finally {
                    in.close();
                }
            }
            registry = loaded;
        }
        return registry;
    }

    private static ClassLoader loader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : FlowProxy.class.getClassLoader();
    }

    private static RuntimeException failed(String callback, Exception e) {
        return new RuntimeException("workflow: " + callback + " failed: " + e, e);
    }

    /** A new number with the prefix, unused as a document id; call holding INSTANCES. */
    private static String newNumber(String prefix) {
        String number;
        do {
            lastNumber++;
            number = prefix + String.format("%08d", lastNumber);
        } while (INSTANCES.containsKey(number));
        return number;
    }

    /** The input value of the key as text: a String[] by its first element, "" when missing. */
    private String text(String key) {
        Object value = inputData.get(key);
        if (value instanceof String[]) {
            String[] values = (String[]) value;
            value = values.length > 0 ? values[0] : null;
        }
        return value == null ? "" : value.toString();
    }

    private static class Instance {
        final String docId;
        final String flowNo;
        final String flowName;
        final List<String> holders = new ArrayList<String>();
        final List<String> steps = new ArrayList<String>();
        boolean closed;

        Instance(String docId, String flowNo, String flowName) {
            this.docId = docId;
            this.flowNo = flowNo;
            this.flowName = flowName;
        }

        String holder() {
            return holders.isEmpty() ? "" : holders.get(holders.size() - 1);
        }

        String previousHolder() {
            return holders.size() < 2 ? holder() : holders.get(holders.size() - 2);
        }

        void moveTo(String action, String actor, String next) {
            holders.add(next);
            step(action, actor, next);
        }

        void close(String action, String actor) {
            closed = true;
            step(action, actor, "(closed)");
        }

        private void step(String action, String actor, String result) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            steps.add((steps.size() + 1) + ". " + time + " " + action + " " + actor + " -> " + result);
        }

        Instance copy(String newDocId) {
            Instance copy = new Instance(newDocId, flowNo, flowName);
            copy.holders.addAll(holders);
            copy.steps.addAll(steps);
            return copy;
        }
    }
}

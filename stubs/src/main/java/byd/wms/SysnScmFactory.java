// Stand-in for the WMS client's factory of ASN query/update objects. An ASN's status comes from the file
// wms-asn.properties (asnNo=status, UTF-8) in the folder named by the system property "stubs.data"; updates
// are kept in memory for the run and win over the file. No property or file: every ASN is unknown (null).
package byd.wms;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SysnScmFactory implements IScmQuery, IScmUpdate {

    private static final SysnScmFactory INSTANCE = new SysnScmFactory();

    /** Statuses changed in this run, by ASN number. */
    private final Map<String, String> updated = new HashMap<String, String>();

    public static SysnScmFactory getInstance() {
        return INSTANCE;
    }

    public IScmQuery getQueryAsnDao() {
        return this;
    }

    public IScmUpdate getUpdateAsnDao() {
        return this;
    }

    @Override
    public synchronized String queryByAsnNoForScm(String asnNo) {
        if (updated.containsKey(asnNo)) {
            return updated.get(asnNo);
        }
        return asnNo == null ? null : fileStatuses().getProperty(asnNo);
    }

    @Override
    public synchronized void updateAsnStatusForScm(String asnNo, String status) {
        if (queryByAsnNoForScm(asnNo) != null) {
            updated.put(asnNo, status);
        }
    }

    private static Properties fileStatuses() {
        Properties statuses = new Properties();
        String folder = System.getProperty("stubs.data");
        if (folder == null) {
            return statuses;
        }
        File file = new File(folder, "wms-asn.properties");
        if (!file.isFile()) {
            return statuses;
        }
        try {
            Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try {
                statuses.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + file + ": " + e.getMessage(), e);
        }
        return statuses;
    }
}

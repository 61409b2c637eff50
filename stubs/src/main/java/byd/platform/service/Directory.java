// Stand-in for the corporate directory itself: people, organisation units, user groups and the signed-in
// user's popedom codes, read from CSV files (UTF-8, header row, comma-separated, no quoting) in the folder
// named by the system property "stubs.data". A missing property or file means no data.
//   directory-people.csv   workerId,firstName,lastName,email,orgId
//   directory-orgs.csv     id,code,name,parentId        (parentId empty: no parent)
//   directory-groups.csv   groupCode,workerId           (one row per member)
//   directory-granted.csv  popedomCode                  (codes granted to the signed-in user)
package byd.platform.service;

import byd.platform.IBeans.IOrganizationUnit;
import byd.platform.IBeans.IPersonalInfo;
import byd.platform.IControlledResources;
import byd.platform.IUserContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Directory implements IControlledResources, IUserContext {

    private final Map<String, Map<String, String>> people = new HashMap<String, Map<String, String>>();
    private final Map<String, Map<String, String>> orgs = new HashMap<String, Map<String, String>>();
    private final List<Map<String, String>> groups;
    private final Set<String> granted = new HashSet<String>();

    private Directory(List<Map<String, String>> peopleRows, List<Map<String, String>> orgRows,
                      List<Map<String, String>> groupRows, List<Map<String, String>> grantedRows) {
        for (Map<String, String> row : peopleRows) {
            people.put(row.get("workerId"), row);
        }
        for (Map<String, String> row : orgRows) {
            orgs.put(row.get("id"), row);
        }
        groups = groupRows;
        for (Map<String, String> row : grantedRows) {
            granted.add(row.get("popedomCode"));
        }
    }

    static Directory load() {
        return new Directory(read("directory-people.csv"), read("directory-orgs.csv"),
                read("directory-groups.csv"), read("directory-granted.csv"));
    }

    @Override
    public IPersonalInfo getUserByWorkerId(String workerId) {
        Map<String, String> row = people.get(workerId);
        return row == null ? null : new Person(row);
    }

    @Override
    public IOrganizationUnit getOrgByUserWorkerId(String workerId) {
        Map<String, String> row = people.get(workerId);
        return row == null ? null : unit(row.get("orgId"));
    }

    @Override
    public List<IPersonalInfo> getUsersUnderUserGroup(String groupCode) {
        List<IPersonalInfo> members = new ArrayList<IPersonalInfo>();
        for (Map<String, String> row : groups) {
            if (groupCode != null && groupCode.equals(row.get("groupCode"))) {
                IPersonalInfo person = getUserByWorkerId(row.get("workerId"));
                if (person != null) {
                    members.add(person);
                }
            }
        }
        return members;
    }

    @Override
    public boolean authorizedTo(String popedomCode) {
        return granted.contains(popedomCode);
    }

    private IOrganizationUnit unit(String id) {
        Map<String, String> row = orgs.get(id);
        return row == null ? null : new Unit(row);
    }

    /** Rows of a CSV file in the stubs.data folder, each a map from header name to value. */
    private static List<Map<String, String>> read(String fileName) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        String folder = System.getProperty("stubs.data");
        if (folder == null) {
            return rows;
        }
        File file = new File(folder, fileName);
        if (!file.isFile()) {
            return rows;
        }
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String[] header = null;
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().length() == 0) {
                        continue;
                    }
                    String[] cells = line.split(",", -1);
                    if (header == null) {
                        header = cells;
                        header[0] = header[0].replace("\uFEFF", "");
                        for (int i = 0; i < header.length; i++) {
                            header[i] = header[i].trim();
                        }
                        continue;
                    }
                    Map<String, String> row = new HashMap<String, String>();
                    for (int i = 0; i < header.length; i++) {
                        row.put(header[i], i < cells.length ? cells[i].trim() : "");
                    }
                    rows.add(row);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + file + ": " + e.getMessage(), e);
        }
        return rows;
    }

    private static String orNull(String value) {
        return value == null || value.length() == 0 ? null : value;
    }

    private static class Person implements IPersonalInfo {
        private final Map<String, String> row;

        Person(Map<String, String> row) {
            this.row = row;
        }

        public String getUserID() {
            return row.get("workerId");
        }

        public String getFirstName() {
            return orNull(row.get("firstName"));
        }

        public String getLastName() {
            return orNull(row.get("lastName"));
        }

        /** First and last name joined without a separator. */
        public String getFullName() {
            String first = row.get("firstName") == null ? "" : row.get("firstName");
            String last = row.get("lastName") == null ? "" : row.get("lastName");
            return first + last;
        }

        public String getEmail() {
            return orNull(row.get("email"));
        }
    }

    private class Unit implements IOrganizationUnit {
        private final Map<String, String> row;

        Unit(Map<String, String> row) {
            this.row = row;
        }

        public long getId() {
            return Long.parseLong(row.get("id"));
        }

        public String getCode() {
            return orNull(row.get("code"));
        }

        public String getName() {
            return orNull(row.get("name"));
        }

        public IOrganizationUnit getMainParent() {
            String parentId = row.get("parentId");
            return parentId == null || parentId.length() == 0 ? null : unit(parentId);
        }
    }
}

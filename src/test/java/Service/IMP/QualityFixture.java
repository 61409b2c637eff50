package Service.IMP;

import Common.Service_2;
import IxraNex.NoCascadeProvider;
import IxraNex.TMateriel;
import IxraNex.TProvider;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Data of group "quality" (issues 13, 14): codes start with QLT, directory worker ids with 913. */
class QualityFixture {

    private static final Set<String> made = new HashSet<String>();

    /** A provider row (once per run), as the TProvider reference the entities hold. */
    static TProvider provider(String code) {
        if (made.add("P" + code)) {
            NoCascadeProvider p = new NoCascadeProvider(code);
            p.setProviderName("name " + code);
            Service_2.getService().insert(p);
        }
        return new TProvider(code);
    }

    static TMateriel materiel(String no) {
        TMateriel m = new TMateriel(no);
        if (made.add("M" + no)) {
            m.setMaterielDepict("depict " + no);
            Service_2.getService().insert(m);
        }
        return m;
    }

    /**
     * Directory people "workerId,firstName,lastName" in org 91301 (parent 91300); appended to the shared
     * stand-in files when missing, right before use, as other groups write the same files.
     */
    static void people(String... rows) throws IOException {
        ensure("directory-orgs.csv", "id,code,name,parentId", "91300,QLT0,Quality,", "91301,QLT1,Quality lab,91300");
        String[] lines = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            lines[i] = rows[i] + "," + rows[i].split(",")[0] + "@qlt.test,91301";
        }
        ensure("directory-people.csv", "workerId,firstName,lastName,email,orgId", lines);
    }

    private static void ensure(String name, String header, String... lines) throws IOException {
        File dir = new File(System.getProperty("stubs.data", "target/stubs-data"));
        dir.mkdirs();
        File f = new File(dir, name);
        List<String> have = f.isFile() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : null;
        StringBuilder add = new StringBuilder(have == null || have.isEmpty() ? header + "\n" : "\n");
        for (String line : lines) {
            if (have == null || !have.contains(line)) {
                add.append(line).append("\n");
            }
        }
        Files.write(f.toPath(), add.toString().getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}

package Service.IMP;

import Common.Service_2;
import IxraNex.TOrganize;
import IxraNex.TPopedom;
import IxraNex.TUsers;
import Service.Interface.IService;
import Service.Interface.IServiceA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Data of the access group (codes start with ACC, card ids with 77, data roles 77xx). */
class AccessFixture {

    static IService s() {
        return Service_2.getService();
    }

    static IServiceA a() {
        return Service_2.getServiceImplA();
    }

    static TOrganize org(String name, String code, Integer parentId, Integer type, String isdis) {
        TOrganize o = new TOrganize();
        o.setDeptName(name);
        o.setDeptCode(code);
        o.setParentId(parentId);
        o.setType(type);
        o.setIsdis(isdis);
        return (TOrganize) s().insert(o);
    }

    /**
     * The company: an organisation without parent (the first one, made if there is none). getAllOrg and
     * getDeptList need it to be the only one.
     */
    static Integer companyId() throws Exception {
        XMLTrees all = s().genOrgXML(null, null, null);
        if (all == null) {
            return org("ACC公司", null, null, 0, null).getIdxID();
        }
        return Integer.valueOf(((Ielement) all.getTreeRoot().getchilds().get(0)).getAttrbite("uid"));
    }

    static TUsers user(String name, int cardId, String pwd, TOrganize dept) {
        TUsers u = new TUsers();
        u.setName(name);
        u.setCardId(cardId);
        u.setPwd(pwd);
        u.setDeptId(dept);
        return (TUsers) s().insert(u);
    }

    static TPopedom pop(String code, String model) {
        TPopedom p = new TPopedom();
        p.setPopedomCode(code);
        p.setPopedomName(code + "名");
        p.setModelName(model);
        return (TPopedom) s().insert(p);
    }

    /** Adds rows to a directory stand-in file in stubs.data, keeping what other tests put there. */
    static void dir(String file, String header, String... rows) throws IOException {
        File f = new File(System.getProperty("stubs.data"), file);
        f.getParentFile().mkdirs();
        String old = f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        Writer w = new OutputStreamWriter(new FileOutputStream(f, true), StandardCharsets.UTF_8);
        try {
            if (old.trim().isEmpty()) {
                w.write(header + "\n");
            } else if (!old.endsWith("\n")) {
                w.write("\n");
            }
            for (String r : rows) {
                w.write(r + "\n");
            }
        } finally {
            w.close();
        }
    }
}

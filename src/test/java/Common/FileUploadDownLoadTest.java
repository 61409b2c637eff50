package Common;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import org.junit.Test;

/** J52 (issue 12): supplier and help files through FileUpload.UploadLoad and the two FileDownLoad.DownLoad forms. */
public class FileUploadDownLoadTest {

    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    private final Map<String, String> headers = new HashMap<String, String>();

    /** The page's response: records the body and the headers. */
    private HttpServletResponse response() {
        final ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) {
                body.write(b);
            }
            public boolean isReady() {
                return true;
            }
            public void setWriteListener(WriteListener l) {
            }
        };
        return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HttpServletResponse.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("getOutputStream")) {
                            return out;
                        }
                        if (m.getName().startsWith("addHeader") || m.getName().equals("setContentType")) {
                            headers.put(args.length > 1 ? (String) args[0] : m.getName(), (String) args[args.length - 1]);
                        }
                        return null;
                    }
                });
    }

    @Test
    public void uploadThenDownloadBothForms() throws Exception {
        File dir = new File("target/m12-files/store");
        dir.mkdirs();
        String folder = dir.getPath() + File.separator;
        FileUpload.UploadLoad(folder, "M12-a.txt", "first".getBytes("UTF-8"));
        FileUpload.UploadLoad(folder, "M12-b.txt", "second".getBytes("UTF-8"));
        FileUpload.UploadLoad(folder, "M12-b.txt", "again".getBytes("UTF-8"));           // overwritten

        FileDownLoad.DownLoad(folder, "M12-a.txt", response());
        assertEquals("first", body.toString("UTF-8"));
        assertEquals("attachment; filename=\"M12-a.txt\"", headers.get("Content-Disposition"));
        assertEquals("application/x-download", headers.get("setContentType"));

        body.reset();
        FileDownLoad.DownLoad(dir.getPath(), "M12-b.txt", "offer.txt", response());     // folder without separator
        assertEquals("again", body.toString("UTF-8"));
        assertEquals("attachment; filename=\"offer.txt\"", headers.get("Content-Disposition"));
        body.reset();
        FileDownLoad.DownLoad(folder, "M12-a.txt", "offer-a.txt", response());
        assertEquals("first", body.toString("UTF-8"));

        try {
            FileDownLoad.DownLoad(folder, "M12-none.txt", response());
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void namesThatLeaveTheFolderAreRefused() throws Exception {
        File dir = new File("target/m12-files/jail");
        dir.mkdirs();
        String folder = dir.getPath() + File.separator;
        new File(dir.getParentFile(), "M12-secret.txt").createNewFile();
        String[] escapes = {"../M12-out.txt", "sub/../../M12-out.txt"};
        for (String name : escapes) {
            try {
                FileUpload.UploadLoad(folder, name, "x".getBytes());
                fail(name);
            } catch (FileNotFoundException expected) {
            }
        }
        assertFalse(new File(dir.getParentFile(), "M12-out.txt").exists());
        try {
            FileDownLoad.DownLoad(folder, "../M12-secret.txt", response());
            fail();
        } catch (FileNotFoundException expected) {
        }
        try {
            FileDownLoad.DownLoad(dir.getPath(), "../M12-secret.txt", "s.txt", response());
            fail();
        } catch (FileNotFoundException expected) {
        }
        assertEquals(0, body.size());
        assertTrue(headers.isEmpty());
    }
}

/*
 * Deletes one regular file by path and reports whether it was removed.
 */
package Common;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件，文件不存在时不做任何事
     */
    public static boolean deleteFile(String strFileName) {
        File file = new File(strFileName);
        // isFile short-circuits, so directories and missing paths return false and delete is never
        // tried.
        return file.isFile() && file.delete();
    }
}

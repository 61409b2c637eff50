/*
 * Writes a byte array to a file in a given folder, creating or replacing it, after fileInFolder
 * confirms that the combined path stays inside that folder.
 */
package Common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *文件上传
 *
 **/
public class FileUpload {

    public static void UploadLoad(String strFilePath,String strFileName,byte[] byteStream) throws FileNotFoundException, IOException {

		// The folder must already exist, or FileOutputStream throws FileNotFoundException; an
		// existing file is truncated and replaced.
		FileOutputStream out = new FileOutputStream(fileInFolder(strFilePath, strFileName));
	    try {

            out.write(byteStream);

	    } finally{
            if (out != null) {
                out.close();
            }
        }

    }

    private static File fileInFolder(String strFilePath, String strFileName) throws IOException {
        // Same check as in FileDownLoad: the folder part of strFilePath is found by adding "x" and
        // taking the parent, and the canonical target must start with that folder plus a
        // separator.
        File base = new File(strFilePath + "x").getAbsoluteFile().getParentFile().getCanonicalFile();
        File target = new File(strFilePath + strFileName).getCanonicalFile();
        String basePath = base.getPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().startsWith(prefix)) {
            throw new FileNotFoundException(strFileName);
        }
        return target;
    }

}

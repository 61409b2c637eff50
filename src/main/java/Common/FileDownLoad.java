/*
 * Sends stored content to the browser as an attachment. processRequest writes the bytes of a
 * Taccount looked up through IService. The two DownLoad methods stream a file from disk; the
 * second one lets the name shown to the user differ from the stored name. Both DownLoad methods
 * resolve the file through fileInFolder, which rejects names that resolve outside the given
 * folder, and both close their streams when done.
 */
package Common;

import IxraNex.Taccount;

import Service.Interface.IService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *文件下载类
 *
 **/
public class FileDownLoad {

	/** 
     * 按账户名取出账户文件并写入响应
     * @param ejb 业务服务
     * @param strFileName 账户名，同时作为下载文件名
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    public static void processRequest(IService ejb,String strFileName,HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
       // The output stream is taken before the lookup, so the finally block closes it even when
       // the lookup or the write fails.
       ServletOutputStream s = response.getOutputStream();
       try {
                    Taccount account = ejb.findTaccountByAccountName(strFileName);

                    // The header is added before any body bytes, because once content is written
                    // and flushed the response is committed and later headers are ignored. The
                    // name's bytes in the platform charset are reread as ISO-8859-1, so a
                    // non-ASCII name passes into the header byte for byte.
                    response.addHeader("Content-Disposition", "attachment; filename=" + "\"" + new String(strFileName.getBytes(), "ISO-8859-1") + "\"");
                    s.write(account.getAccountFile());

                    s.flush();

            } finally {
            if (s != null) {
                s.close();
            }
        }
    }

     /*
      *根据文件路径和文件名 开始下载
      * strFilePath + strFileName 需要检查存在否？？？
      */
    public static void DownLoad(String strFilePath,String strFileName, HttpServletResponse response)
            throws IOException {

	// strFilePath is joined to strFileName with no separator added, so it should end with one;
	// fileInFolder shows how a path without one resolves.
	ServletOutputStream s = null;
	FileInputStream in = null;
	byte[] b = new byte[5120];
	int len;

	try {

	        in = new FileInputStream(fileInFolder(strFilePath, strFileName));
                // The file is opened before the response stream is taken and the headers are set,
                // so a missing or rejected file throws while the response can still carry an
                // error.
                s = response.getOutputStream();
                response.setContentType("application/x-download");
                response.addHeader("Content-Disposition", "attachment; filename=" + "\"" + new String(strFileName.getBytes(), "ISO-8859-1") + "\"");
                // The file is copied in 5120-byte chunks until read returns -1 at end of file, so
                // a large file is never held in memory all at once.
                while ((len = in.read(b)) != -1) {
                  s.write(b, 0, len);
                }

                s.flush();

	} catch (IOException e) {
	        System.out.println("没找到文件或用户在页面上点击了取消");
                // The message is printed and the same exception is rethrown, so callers still see
                // the failure; finally then closes both streams.
                throw e;
	}finally{
            if (s != null) {
                s.close();
            }
            if (in != null) {
                in.close();
            }
        }
    }

     /*
      *根据文件路径和要下载的文件名,以及原文件名 开始下载
      * strFilePath + strFileName 需要检查存在否？？？
      */
    public static void DownLoad(String strFilePath,String strDownLoadFileName,String strOriginalFileName, HttpServletResponse response)
            throws IOException {

	ServletOutputStream s = null;
	FileInputStream in = null;
	byte[] b = new byte[5120];
	int len;

	try {

          // The platform's separator is added when missing. An empty path makes substring throw.
          if(!strFilePath.substring(strFilePath.length()-1, strFilePath.length()).equals(File.separator)){
            strFilePath = strFilePath + File.separator;
          }
           System.out.println("---" + strFilePath + strDownLoadFileName + "\\" + strOriginalFileName);

	  in = new FileInputStream(fileInFolder(strFilePath, strDownLoadFileName));
          s = response.getOutputStream();
          response.setContentType("application/x-download");
          // The file on disk is found by strDownLoadFileName, while the browser is offered
          // strOriginalFileName, so stored names can differ from the names users see.
          response.addHeader("Content-Disposition", "attachment; filename=" + "\"" + new String(strOriginalFileName.getBytes(), "ISO-8859-1") + "\"");
          while ((len = in.read(b)) != -1) {
            s.write(b, 0, len);
          }

            s.flush();
	} catch (IOException e) {
             System.out.println("没找到文件或用户在页面上点击了取消");
             throw e;
	}finally{
             if (s != null) {
                s.close();
             }
             if (in != null) {
                in.close();
             }
        }
    }

    private static File fileInFolder(String strFilePath, String strFileName) throws IOException {
        // Appending "x" and taking the parent yields the folder part of strFilePath: "/data/up/"
        // gives "/data/up", while "/data/up" without a slash gives "/data". Both paths are made
        // canonical, so ".." steps and symbolic links are resolved before the check.
        File base = new File(strFilePath + "x").getAbsoluteFile().getParentFile().getCanonicalFile();
        File target = new File(strFilePath + strFileName).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator keeps a sibling such as "/data/up2/a" from matching the base
        // "/data/up".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().startsWith(prefix)) {
            // Example: base "/data/up" and name "../etc/p" resolve to "/data/etc/p", which lacks
            // the prefix, so FileNotFoundException is thrown; as an IOException it passes through
            // the catch in DownLoad and is rethrown.
            throw new FileNotFoundException(strFileName);
        }
        return target;
    }
}

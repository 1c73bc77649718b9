/*
 * Appends timestamped log lines to files under the external landaro directory, one file per
 * prefix. Each line carries the file, method and line of the code that called saveLog. buildLogMsg
 * finds that caller by indexing into the current stack trace, so it must be reached through
 * saveLog directly. Failures to create the directory or file, or to write, are caught, so they do
 * not reach callers as exceptions.
 */
package com.jaldalio.vaccinemanager.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Writer;

public class CopLog {

    private static final String TAG = "VaccineManager";
    public static void saveLog(String logPrefix,String logStr) {
        // 저장할 디렉토리
        final String saveDir = Constant.EXTERNAL_PATH;
        // /mnt/sdcard/xxxx/.log 파일
        final String saveFilePath = saveDir + "/" + logPrefix + ".log";

        FileWriter fw = null;
        BufferedWriter bw = null;
        PrintWriter pw = null;

        try
        {
            // 파일을 생성
            // 파일이 이미 있으면 이 부분은 패스됨
            File dir = new File(saveDir);
            File file = new File(saveFilePath);
            boolean isSuccess = false;
            // Three cases can go ahead: the file already exists; the directory is missing and
            // mkdirs creates it before the file; or the directory exists and only the file is
            // created. If mkdirs fails, isSuccess stays false and the message is dropped.
            if (file.exists()) {
                 isSuccess = true;
            } else if (!dir.exists() && dir.mkdirs()) {
                isSuccess = file.createNewFile();;
            } else if (dir.exists()) {
                isSuccess = file.createNewFile();
            }

            if (!isSuccess)
            {
                return;
            }

            // 파일에 쓰기위한 객체 (append가 true)
            fw = new FileWriter(saveFilePath, true);
            bw = new BufferedWriter(fw);
            pw = new PrintWriter(bw);
            pw = new PrintWriter(new BufferedWriter(new FileWriter(saveFilePath, true))); // 파일을 이어씀
            // A written line looks like [time] [VaccineManager] : [Foo.java > run > #42] message.
            pw.println("["+CopUtil.getCurrentTime()+"] [" + TAG + "] : "+CopLog.buildLogMsg(logStr));
            pw.flush();
        }
        catch (Exception e)
        {

        }
        finally
        {
            // Closing runs in finally so that a failed write still releases the writers; errors
            // from close are ignored.
            try
            {
                if (pw != null)
                {
                    pw.close();
                }
                if (bw != null)
                {
                    bw.close();
                }
                if (fw != null)
                {
                    fw.close();
                }
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * 로그 생성
     */
    private static String buildLogMsg(String msg)
    {
        // The frame at index 4 lies past the stack-trace machinery, buildLogMsg and saveLog.
        // Inserting another call between the logging site and saveLog changes which frame is
        // reported.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        // ste.getClassName() 도 있지만 보기 편하게 파일 단위로 구성
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(ste.getFileName());
        sb.append(" > ");
        sb.append(ste.getMethodName());
        sb.append(" > #");
        sb.append(ste.getLineNumber());
        sb.append("] ");
        sb.append(msg);
        return sb.toString();
    }

    public static void v(String log){
    }

    public static void d(String log){
    }

    public static void i(String log){
    }

    public static void w(String log){
    }

    public static void e(String log){
    }
}

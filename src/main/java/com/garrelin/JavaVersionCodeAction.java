/*
 * Runs the Java executable chosen in the installer with "-version" and turns the quoted version it
 * prints into major and minor numbers, stored as installer variables. Standard output is drained
 * on a second thread while standard error is read on the calling thread. Setup failures set both
 * variables to marker strings instead.
 */
package com.garrelin;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JavaVersionCodeAction extends CustomCodeAction
{
    private final boolean debugOutput = false;
    public void install(InstallerProxy ip)
    {
        String sJavaExe = ip.substitute("$JAVA_EXECUTABLE$");
        String[] sCmd = {sJavaExe, "-version"};
        Process p;
        try {
            p = Runtime.getRuntime().exec(sCmd);
            // Reads standard output separately so a full output pipe cannot stall the child while
            // standard error is read below.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        InputStream is = p.getInputStream();
                        InputStreamReader isr = new InputStreamReader(is);
                        BufferedReader br = new BufferedReader(isr);
                        String line = br.readLine();
                        if (line != null) {
                            while ((line = br.readLine()) != null) {
                                // drain the process output so the process does not block
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            try {
                InputStream is = p.getErrorStream();
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                t.start();
                String line = br.readLine();
                // If standard error is empty, neither variable is set.
                if (line != null) {
                    StringBuffer sb = new StringBuffer(line);
                    // drain the rest of the error output so the process does not block
                    while ( (line = br.readLine()) != null) {
                        // The buffer holds the first line containing `version "`, or the last line
                        // if none does.
                        if (sb.indexOf("version \"") < 0) sb = new StringBuffer(line);
                    }
                    // Waiting only after standard error hits end of stream avoids a deadlock on a
                    // full pipe.
                    int rc = p.waitFor();
                    t.join(); // Ensure the output reader thread has terminated too
                    if (rc == 0) {
                        // the first two numbers of the quoted version of "java -version"
                        String[] sVersion = (sb.toString().split("\"")[1] + ".0").split("\\D+");
                        String sMajor = sVersion[0];
                        String sMinor = sVersion[1];
                        ip.setVariable("$QS_JVM_MAJOR_VERSION$", sMajor);
                        ip.setVariable("$QS_JVM_MINOR_VERSION$", sMinor);

                    } else {
                        ip.setVariable("$QS_JVM_MAJOR_VERSION$", "UNKNOWN_RC");
                        ip.setVariable("$QS_JVM_MINOR_VERSION$", "UNKNOWN_RC");
                    }
                }
            } catch (Exception e) {
                p.destroy();
                ip.setVariable("$QS_JVM_MAJOR_VERSION$", "UNKNOWN");
                ip.setVariable("$QS_JVM_MINOR_VERSION$", "UNKNOWN");
            }
        } catch (IOException ioe1) {
            // Reached when the process cannot be started.
            ip.setVariable("$QS_JVM_MAJOR_VERSION$", "UNKNOWN_PE");
            ip.setVariable("$QS_JVM_MINOR_VERSION$", "UNKNOWN_PE");
        }
    }

    public void uninstall(UninstallerProxy up)
    {
    }

    public String getInstallStatusMessage()
    {
        return "Determining chosen JVM version...";

    }

    public String getUninstallStatusMessage()
    {
        return "";
    }

}

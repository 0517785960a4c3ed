import com.garrelin.JavaVersionCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;

/**
 * Stands in for the InstallAnywhere installer: runs JavaVersionCodeAction on the java given as first argument.
 */
class Installer
{
    public static void main(String args[])
    {
        InstallerProxy ip = new InstallerProxy();
        ip.setVariable("$JAVA_EXECUTABLE$", args[0]);
        JavaVersionCodeAction action = new JavaVersionCodeAction();
        System.out.println(action.getInstallStatusMessage());
        action.install(ip);
        System.out.println(ip.getVariable("$QS_JVM_MAJOR_VERSION$"));
        System.out.println(ip.getVariable("$QS_JVM_MINOR_VERSION$"));
    }
}

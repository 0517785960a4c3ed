/*
 * Runs JavaVersionCodeAction on a fresh InstallerProxy whose $JAVA_EXECUTABLE$ names a shell
 * script in a temporary folder, then reads the major and minor version variables. Each script
 * prints version text to standard error and sets its exit code.
 */
package com.garrelin;

import static org.junit.Assert.assertEquals;

import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests JavaVersionCodeAction against stand-in java executables written as shell scripts.
 */
public class JavaVersionCodeActionTest
{
    private static final String VERSION_LINE = "echo 'java version \"1.6.0_45\"' >&2\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String install(String javaExecutable)
    {
        InstallerProxy ip = new InstallerProxy();
        ip.setVariable("$JAVA_EXECUTABLE$", javaExecutable);
        new JavaVersionCodeAction().install(ip);
        // Space-joined pair lets one assertEquals check both variables; an unset one appears as
        // null.
        return ip.getVariable("$QS_JVM_MAJOR_VERSION$") + " " + ip.getVariable("$QS_JVM_MINOR_VERSION$");
    }

    private String script(String body) throws Exception
    {
        File file = folder.newFile();
        Files.write(file.toPath(), ("#!/bin/sh\n" + body).getBytes("UTF-8"));
        // Needed so the script can be launched as a program.
        file.setExecutable(true);
        return file.getPath();
    }

    @Test
    public void setsMajorAndMinorVersion() throws Exception
    {
        assertEquals("1 6", install(script(VERSION_LINE + "echo 'Java(TM) SE Runtime Environment' >&2\nexit 0\n")));
        assertEquals("17 0", install(script("echo 'openjdk version \"17.0.2\" 2022-01-18' >&2\n")));
        // A non-version first line is expected to be passed over, giving 21 0.
        assertEquals("21 0", install(script("echo 'Picked up JAVA_TOOL_OPTIONS: -Xmx64m' >&2\necho 'openjdk version \"21\"' >&2\n")));
    }

    @Test
    public void setsUnknownOnFailure() throws Exception
    {
        // Exit status 1 yields UNKNOWN_RC even though a valid version line was printed.
        assertEquals("UNKNOWN_RC UNKNOWN_RC", install(script(VERSION_LINE + "exit 1\n")));
        assertEquals("UNKNOWN UNKNOWN", install(script("echo 'java 1.6' >&2\n")));
        assertEquals("UNKNOWN_PE UNKNOWN_PE", install(new File(folder.getRoot(), "none").getPath()));
    }
}

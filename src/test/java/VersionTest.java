/*
 * Captures what Version.main prints to standard output and expects exactly the java.version
 * property plus one line separator.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Tests that Version prints the running JVM's version.
 */
public class VersionTest
{
    @Test
    public void printsJavaVersion()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Version.main(new String[0]);
        } finally {
            // Restored in finally so a throwing main cannot leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        assertEquals(System.getProperty("java.version") + System.lineSeparator(), buffer.toString());
    }
}

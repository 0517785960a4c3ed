/**
 * Class which writes out to the console the Java version of the JVM.
 */
class Version
{
    public static void main(String args[])
    {
        // Prints just the property value, such as 17.0.2, and nothing else.
        System.out.println(System.getProperty("java.version"));
    }

}

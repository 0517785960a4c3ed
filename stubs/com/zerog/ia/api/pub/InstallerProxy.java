package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for InstallAnywhere's API: holds the installer's variables and substitutes their values into text.
 */
public class InstallerProxy
{
    private final Map<String, Object> variables = new HashMap<String, Object>();

    public void setVariable(String name, Object value)
    {
        variables.put(name, value);
    }

    public Object getVariable(String name)
    {
        return variables.get(name);
    }

    public String substitute(String text)
    {
        for (Map.Entry<String, Object> e : variables.entrySet()) {
            text = text.replace(e.getKey(), String.valueOf(e.getValue()));
        }
        return text;
    }
}

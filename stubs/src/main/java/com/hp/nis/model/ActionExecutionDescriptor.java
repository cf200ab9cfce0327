package com.hp.nis.model;

/**
 * Stand-in for the model's action execution descriptor: one run of an action
 * configuration, reading its properties.
 */
public class ActionExecutionDescriptor
{
    private ActionConfiguration m_config;

    public ActionExecutionDescriptor(ActionConfiguration config)
    {
        m_config = config;
    }

    public String getProperty(String category, String name)
    {
        return m_config.getProperty(category, name);
    }
}

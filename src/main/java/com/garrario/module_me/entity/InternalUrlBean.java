/*
 * Carries three web URL strings in public fields, with no accessors.
 */
package com.garrario.module_me.entity;

public class InternalUrlBean {
    public String webUrlActivity;
    public String webUrlExplainPolicy;
    public String webUrlExplainProtocol;
}

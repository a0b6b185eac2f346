/*
 * Filled from the init params by field name. Both fields are required; without one, init replies
 * missing params.
 */
package com.lt.plugin.ttad.model;

/**
 * Params of TTAd.init: {"appId": "...", "appName": "..."}.
 */
public class AppInitConfig {
    public String appId;
    public String appName;
}

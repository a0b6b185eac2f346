/*
 * With remove true, the other fields are ignored. A negative top counts as 0. At xhdpi, top 50
 * becomes a 100 px margin, and 300 by 200 becomes a 600 by 400 px ad.
 */
package com.lt.plugin.ttad.model;

/**
 * Params of TTAd.interactionExpressAd. expressWidth and expressHeight are in dp, top is the
 * overlay's top margin in dp; remove=true takes the overlay down instead of loading an ad.
 */
public class InteractionExpressConfig {
    public String codeId;
    public float expressWidth;
    public float expressHeight;
    public int top;
    public boolean remove;
}

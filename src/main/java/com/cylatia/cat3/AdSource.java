package com.cylatia.cat3;

/**
 * The lists of res/xml/ads.xml: each entry names its list in its source attribute.
 */
public enum AdSource {
	Node, NodeRce
}

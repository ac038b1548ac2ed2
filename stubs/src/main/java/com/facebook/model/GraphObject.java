// Stand-in for the Facebook SDK 3: a Graph API answer, read property by property.
package com.facebook.model;

public interface GraphObject {
    Object getProperty(String propertyName);
}

// Stand-in for the Facebook SDK 3: the signed-in user as the me request gives it.
package com.facebook.model;

public interface GraphUser extends GraphObject {
    String getId();

    String getName();

    String getBirthday();
}

// Stand-in for the Facebook SDK 3: an empty batch of requests (the launcher only makes one).
package com.facebook;

public class RequestBatch {
}

// Stand-in for the Tencent search SDK 1.x (not served): the base of every search response.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {

    public int status;
    public String message;
}

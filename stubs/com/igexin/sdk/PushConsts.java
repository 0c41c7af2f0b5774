// Stand-in for GeTui push SDK 2.x (com.igexin.sdk): keys and action codes of the broadcasts the SDK sends to the app's receiver.
package com.igexin.sdk;

public class PushConsts {

    /** int extra naming what the broadcast carries */
    public static final String CMD_ACTION = "action";
    /** pass-through message: byte[] extra "payload" */
    public static final int GET_MSG_DATA = 10001;
    /** client id: String extra "clientid" */
    public static final int GET_CLIENTID = 10002;
}
